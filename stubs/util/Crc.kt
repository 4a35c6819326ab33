// Stands in for the media-player library's general utility class (invariant formatting, time
// unit conversion, the platform version and its CRC-8 table).
package util

import android.os.Build
import java.util.Locale

object Crc {
    @JvmField
    val version: Int = Build.VERSION.SDK_INT

    /** CRC-8 lookup table for the polynomial 0x07. */
    @JvmField
    val table: IntArray = IntArray(256) { i ->
        var crc = i
        repeat(8) { crc = if (crc and 0x80 != 0) ((crc shl 1) xor 0x07) and 0xFF else (crc shl 1) and 0xFF }
        crc
    }

    @JvmStatic
    fun format(format: String, vararg args: Any?): String = String.format(Locale.US, format, *args)

    /** Keeps the unset marker (Long.MIN_VALUE + 1) and end-of-source marker (Long.MIN_VALUE). */
    @JvmStatic
    fun msToUs(timeMs: Long): Long =
        if (timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE) timeMs else timeMs * 1000
}
