package util

import android.os.Build
import java.util.Locale

/** CRC-8 table and small number and text helpers of the media parsers. */
object Crc {

    /** CRC-8 (polynomial 0x07) of every byte value. */
    @JvmField
    val table: IntArray = IntArray(256) { value ->
        var crc = value
        repeat(8) {
            crc = if (crc and 0x80 != 0) ((crc shl 1) xor 0x07) and 0xFF else (crc shl 1) and 0xFF
        }
        crc
    }

    @JvmField
    val version: Int = Build.VERSION.SDK_INT

    /** [format] filled with [args], the same in every locale. */
    @JvmStatic
    fun format(format: String, vararg args: Any?): String {
        return String.format(Locale.US, format, *args)
    }

    /** Milliseconds to microseconds; the unset time (Long.MIN_VALUE + 1) and end of source (Long.MIN_VALUE) stay as they are. */
    @JvmStatic
    fun msToUs(timeMs: Long): Long {
        return if (timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE) timeMs else timeMs * 1000
    }
}
