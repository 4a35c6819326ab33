// Stands in for the media-player library's track selection definition (a group, the chosen
// tracks in it and the selection type).
package selection

class Definition(@JvmField val group: SelectionGroup, @JvmField val tracks: IntArray, @JvmField val type: Int)
