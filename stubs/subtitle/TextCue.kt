// Stands in for the media-player library's text cue (the text and its size, with the size type).
package subtitle

class TextCue(@JvmField var text: CharSequence?) {
    @JvmField
    var textSize = -Float.MAX_VALUE
    @JvmField
    var textSizeType = Int.MIN_VALUE
}
