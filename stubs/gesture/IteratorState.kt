// Stands in for the gesture library's view state under a renamed package: gesture-views' State.
package gesture

import com.alexvasilkov.gestures.State

open class IteratorState : State()
