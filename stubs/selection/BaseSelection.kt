// Stands in for the media-player library's base track selection.
package selection

abstract class BaseSelection(override val group: SelectionGroup, override val tracks: IntArray) : TrackSelection
