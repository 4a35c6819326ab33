// Stands in for the gesture library's view state under a renamed package: gesture-views' State,
// read into a matrix by toMatrix.
package gesture

import android.graphics.Matrix
import com.alexvasilkov.gestures.State

open class IteratorState : State() {
    fun toMatrix(matrix: Matrix) = get(matrix)
}
