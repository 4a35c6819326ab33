/*
 * Wraps an Action as a Runnable whose run method picks a branch by the integer type and calls the
 * callback exactly once in every branch. The secondary constructor picks a no-op callback from the
 * same type, so an instance can be handed to anything that takes a Runnable.
 */
package app.dialog

import app.gallery.similar.EmptyCallback

import app.similar.EmptyAction

import com.BelmeNex.similar.ui.ActivitySimilarDisplay
import com.BelmeNex.similar.ui.ActivitySimilarPreview
import com.BelmeNex.similarExact.ui.ActivityDuplicatePhotos
import com.BelmeNex.similarExact.ui.ActivityExactSimilarPreview

import functions.Action

class CallbackRunnable(private val callback: Action, private val type: Int) : Runnable {
    /**
     * The type-only constructor fills in a no-op callback. Types 4 to 7 each get their own, and
     * any other type gets NoOpCallback.
     */
    constructor(type: Int) : this(
        when(type) {
            4 -> EmptyCallback.emptyAction
            5 -> EmptyCallback.alternateEmptyAction
            6 -> EmptyAction.NO_OP
            7 -> EmptyAction.NO_OP_DEFAULT
            else -> NoOpCallback
        },
        type
    )

    override fun run() {
        when(type) {
            // Types 0 to 3 go straight to the callback. Type 7, any type above it and any negative
            // type fall to the last branch, which also calls it once.
            0, 1, 2, 3 -> callback()
            4 -> {
                val v = ActivitySimilarDisplay.similarGroups
                callback()
            }
            5 -> {
                val v = ActivitySimilarPreview.DEFAULT_MODE
                callback()
            }
            6 -> {
                val v = ActivityDuplicatePhotos.duplicateGroups
                callback()
            }
            else -> {
                val v = ActivityExactSimilarPreview.DEFAULT_INDEX
                callback()
            }
        }
    }
}
