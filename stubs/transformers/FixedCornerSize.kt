// Stands in for the material library's absolute corner size (renamed): the same size, in pixels, for
// any bounds.
package transformers

import android.graphics.RectF
import com.google.android.material.shape.CornerSize

class FixedCornerSize(private val size: Int) : CornerSize {
    override fun getCornerSize(bounds: RectF): Float = size.toFloat()
}
