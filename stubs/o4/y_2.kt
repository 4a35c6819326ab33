// Stands in for the media player library's utility class under its shortened name: scaling a
// timestamp by multiplier / divisor without overflowing where either divides the other.
package o4

object y_2 {
    @JvmStatic
    fun P(timestamp: Long, multiplier: Long, divisor: Long): Long {
        return if (divisor >= multiplier && divisor % multiplier == 0L) {
            timestamp / (divisor / multiplier)
        } else if (divisor < multiplier && multiplier % divisor == 0L) {
            timestamp * (multiplier / divisor)
        } else {
            (timestamp.toDouble() * multiplier / divisor).toLong()
        }
    }
}
