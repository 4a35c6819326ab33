package app.gallery.similar

import functions.Action
import kotlin.jvm.internal.Lambda

/**
 * invoke does nothing. kind only tells the two shared instances apart, and arity 0 matches invoke
 * taking no arguments.
 */
class EmptyCallback(arity: Int, private val kind: Int) : Lambda<Unit?>(arity), Action {
    override fun invoke() {

    }

    companion object {
        /**
         * Shared no-op callback.
         */
        val emptyAction: EmptyCallback = EmptyCallback(0, 0)

        /**
         * Second shared no-op callback.
         */
        val alternateEmptyAction: EmptyCallback = EmptyCallback(0, 1)
    }
}
