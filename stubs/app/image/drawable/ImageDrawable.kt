// Stands in for the animated image library's drawable (android-gif-drawable's GifDrawable, renamed)
// as the app holds it: it draws the drawable it wraps, and decoder sets how often an animation
// repeats (0 for ever).
package app.image.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import pl.droidsonroids.gif.GifDrawable

open class ImageDrawable(drawable: Drawable) : DrawableWrapper(drawable) {
    @JvmField
    val decoder = Playback(drawable as? GifDrawable)

    class Playback(private val gif: GifDrawable?) {
        var loopCount: Int?
            get() = gif?.loopCount
            set(value) {
                if (gif != null && value != null) {
                    gif.loopCount = value
                }
            }
    }
}
