// Stands in for the animated image library's file-decoding drawable (renamed): android-gif-drawable
// decodes the file; a file it cannot decode gives an empty drawable of width 0.
package app.image.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import app.image.source.FileSource
import pl.droidsonroids.gif.GifDrawable
import java.io.IOException

class ImageDecoderDrawable(source: FileSource, val kind: Int) : ImageDrawable(decode(source)) {
    private companion object {
        fun decode(source: FileSource): Drawable =
            try {
                GifDrawable(source.path)
            } catch (e: IOException) {
                ShapeDrawable()
            }
    }
}
