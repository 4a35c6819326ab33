// Stands in for an outside library's constraint listener, told each new state of the tracker it
// watches.
package observer

interface StateListener {
    fun onStateChanged(state: Any?)
}
