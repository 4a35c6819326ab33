// Stands in for the shape drawable of the material library (renamed): it holds its state and
// redraws when told.
package transformers

import android.graphics.drawable.Drawable

abstract class TransformState(@JvmField val config: TransformConfig) : Drawable() {
    fun invalidate() = invalidateSelf()
}
