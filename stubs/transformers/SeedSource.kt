// Stands in for the material library's shape appearance model (renamed): built from a shape
// appearance style and its overlay by the material library's own builder.
package transformers

import android.content.Context
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel

class SeedSource(@JvmField val model: ShapeAppearanceModel) {
    class Builder(private val builder: ShapeAppearanceModel.Builder) {
        fun build(): SeedSource = SeedSource(builder.build())
    }

    companion object {
        /** Corners the styles leave unset take [defaultCornerSize]. */
        @JvmStatic
        fun builder(context: Context, shapeAppearanceResId: Int, shapeAppearanceOverlayResId: Int, defaultCornerSize: CornerSize): Builder {
            if (shapeAppearanceResId == 0 && shapeAppearanceOverlayResId == 0) {
                return Builder(ShapeAppearanceModel.builder().setAllCornerSizes(defaultCornerSize))
            }
            return Builder(ShapeAppearanceModel.builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId))
        }
    }
}
