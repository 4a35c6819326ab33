// Stands in for the gesture library's view state (gesture-views' State, renamed): a matrix and the
// position, zoom and rotation read from it.
package state

import android.graphics.Matrix
import kotlin.math.atan2
import kotlin.math.hypot

class GestureState {
    @JvmField val matrix = Matrix()
    private val values = FloatArray(9)
    @JvmField var x = 0f
    @JvmField var y = 0f
    @JvmField var zoom = 1f
    @JvmField var rotation = 0f

    fun set(other: GestureState) {
        x = other.x
        y = other.y
        zoom = other.zoom
        rotation = other.rotation
        matrix.set(other.matrix)
    }

    /** Zooms to [zoom] about the pivot ([pivotX], [pivotY]). */
    fun zoomTo(zoom: Float, pivotX: Float, pivotY: Float) {
        validate(zoom)
        matrix.postScale(zoom / this.zoom, zoom / this.zoom, pivotX, pivotY)
        updateFromMatrix(true, false)
    }

    /** Reads the position again from the matrix, and the zoom and rotation where asked. */
    fun updateFromMatrix(updateZoom: Boolean, updateRotation: Boolean) {
        matrix.getValues(values)
        x = values[Matrix.MTRANS_X]
        y = values[Matrix.MTRANS_Y]
        if (updateZoom) {
            zoom = hypot(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_Y])
        }
        if (updateRotation) {
            rotation = Math.toDegrees(atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_Y]).toDouble()).toFloat()
        }
    }

    companion object {
        private const val EPSILON = 0.001f

        @JvmStatic
        fun isEqual(first: Float, second: Float): Boolean = first >= second - EPSILON && first <= second + EPSILON

        @JvmStatic
        fun validate(value: Float) {
            if (value.isNaN()) {
                throw IllegalArgumentException("Provided float is NaN")
            }
        }
    }
}
