// Stands in for the media player library's WAV chunk header (obfuscated name kept): the chunk id
// (a) and its size in bytes (b); c peeks the next header.
package com.google.android.gms.internal.ads

import common.ParsableByteArray
import extractor.ExtractorInput

class f1_2(@JvmField val a: Int, @JvmField val b: Long) {
    companion object {
        /** Peeks the eight header bytes: the big-endian id, then the little-endian size. */
        @JvmStatic
        fun c(input: ExtractorInput, scratch: ParsableByteArray): f1_2 {
            input.peekFully(scratch.data, 0, 8, false)
            scratch.setPosition(0)
            val id = scratch.readInt()
            val data = scratch.data
            val size = (data[4].toLong() and 0xFF) or ((data[5].toLong() and 0xFF) shl 8) or
                ((data[6].toLong() and 0xFF) shl 16) or ((data[7].toLong() and 0xFF) shl 24)
            return f1_2(id, size)
        }
    }
}
