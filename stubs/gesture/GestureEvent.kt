// Stands in for the gesture library's view position event (renamed): the base of what a position
// listener is handed.
package gesture

open class GestureEvent
