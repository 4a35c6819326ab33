// Stands in for the media-player library's media load data (what kind of data a load brought).
package media

class MediaData(val dataType: Int, val trackType: Int)
