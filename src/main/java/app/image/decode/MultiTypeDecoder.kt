/*
 * Picks one of four decode paths by a kind fixed at construction: a Drawable is wrapped in a
 * DrawableResource, an InputStream is parsed as SVG, a File becomes a FileResource, and any other
 * kind treats the source as a Bitmap. handles() accepts every source for every kind, so callers
 * must give each instance only sources of its matching type, or decode fails with
 * ClassCastException.
 */
package app.image.decode

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.Options
import decoder.ResourceDecoder
import com.bumptech.glide.load.resource.file.FileResource
import com.bumptech.glide.load.engine.Resource
import svg.SvgDocument
import com.caverock.androidsvg.SVGParseException
import java.io.File
import java.io.IOException
import java.io.InputStream

/** Decodes a drawable, an SVG stream, a file or a bitmap, depending on [kind]. */
class MultiTypeDecoder(
    val kind: Int
) : ResourceDecoder<Any, Resource<*>> {

    override fun handles(source: Any, options: Options): Boolean {
        return when (kind) {
            0 -> true
            1 -> true
            2 -> true
            else -> true
        }
    }

    override fun decode(
        source: Any,
        srcWidth: Int,
        srcHeight: Int,
        options: Options
    ): Resource<*>? {
        return when (kind) {
            0 -> {
                // A null drawable gives a null resource rather than an error; no branch uses
                // srcWidth, srcHeight or options.
                val drawable = source as Drawable?
                drawable?.let { DrawableResource(it, 0) }
            }

            1 -> {
                val stream = source as InputStream
                try {
                    val svg = SvgDocument.fromStream(stream)
                    SvgOrBitmapResource(svg)
                } catch (exception: SVGParseException) {
                    // SVG parse failures surface as IOException, with the SVGParseException kept
                    // as the cause.
                    throw IOException("Cannot load SVG from stream", exception)
                }
            }

            2 -> {
                val file = source as File
                FileResource(file)
            }

            else -> {
                val bitmap = source as Bitmap
                SvgOrBitmapResource(bitmap, 2)
            }
        }
    }
}
