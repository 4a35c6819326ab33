// Stands in for the media-player library's track selection (the selected tracks of a group).
package selection

interface TrackSelection {
    val group: SelectionGroup
    val tracks: IntArray
}
