// Stands in for the media-player library's fixed track selection (always the one track).
package selection

class FixedSelection(group: SelectionGroup, tracks: IntArray) : BaseSelection(group, tracks)
