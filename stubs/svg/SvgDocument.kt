// Stands in for the parsed SVG document of an SVG library (renamed): parsing and drawing are handed
// on to AndroidSVG (com.caverock.androidsvg); the root element gives the document's size in pixels
// (unit 0) and its viewBox.
package svg

import com.caverock.androidsvg.SVGParseException
import android.graphics.Picture
import com.caverock.androidsvg.SVG
import java.io.InputStream

class SvgDocument private constructor(private val svg: SVG) {

    class Length(private val pixels: Float, @JvmField val unit: Int) {
        /** The length at [dpi] dots per inch; AndroidSVG measures at 96. */
        fun floatValue(dpi: Float): Float = pixels * dpi / 96f
    }

    class Box(@JvmField val width: Float, @JvmField val height: Float)

    class Root(svg: SVG) {
        // AndroidSVG answers -1 for a size that is missing or given in percent.
        @JvmField
        val width: Length? = svg.documentWidth.let { if (it < 0f) null else Length(it, 0) }

        @JvmField
        val height: Length? = svg.documentHeight.let { if (it < 0f) null else Length(it, 0) }

        @JvmField
        val viewBox: Box? = svg.documentViewBox?.let { Box(it.width(), it.height()) }
    }

    val rootElement: Root
        get() = Root(svg)

    fun renderToPicture(width: Int, height: Int): Picture = svg.renderToPicture(width, height)

    companion object {
        @JvmStatic
        @Throws(SVGParseException::class)
        fun fromStream(stream: InputStream): SvgDocument = SvgDocument(SVG.getFromInputStream(stream))
    }
}
