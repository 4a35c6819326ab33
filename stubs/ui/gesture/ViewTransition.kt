// Stands in for the gesture library's view position animator (renamed): the states it moves from
// and to, applied to the gesture view's controller.
package ui.gesture

import com.alexvasilkov.gestures.GestureController
import com.alexvasilkov.gestures.State
import com.alexvasilkov.gestures.views.interfaces.GestureView
import gesture.IteratorState

class ViewTransition(view: GestureView, @JvmField val fromState: IteratorState, @JvmField val toState: IteratorState) {
    @JvmField
    val owner = Owner(view.controller)

    class Owner(controller: GestureController) {
        @JvmField
        val stateController = StateApplier(controller)
    }

    class StateApplier(private val controller: GestureController) {
        fun applyState(state: State) {
            controller.state.set(state)
            controller.updateState()
        }
    }
}
