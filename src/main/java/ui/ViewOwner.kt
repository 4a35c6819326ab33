package ui

/**
 * The screen a component is created for.
 */
typealias ViewOwner = android.app.Activity
