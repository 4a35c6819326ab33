package app.gallery.action

/**
 * The screens that pick, copy, move and delete media all share BaseFileActivity; some files name
 * it MediaSelectionActivity.
 */
typealias MediaSelectionActivity = BaseFileActivity
