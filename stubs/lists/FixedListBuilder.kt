// Stands in for the media-player library's shaded immutable list builder, as the RTSP code uses
// it for message lines.
package lists

class FixedListBuilder {
    private val lines = ArrayList<String>()

    fun add(line: String): FixedListBuilder {
        lines.add(line)
        return this
    }

    fun build(): FixedList<String> = FixedList(lines)
}
