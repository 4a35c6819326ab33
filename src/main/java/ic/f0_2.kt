package ic

object f0_2 {

    /** Initial capacity of a hash map or set meant to hold [expectedSize] entries without growing. */
    @JvmStatic
    fun s(expectedSize: Int): Int {
        return when {
            expectedSize < 0 -> expectedSize
            expectedSize < 3 -> expectedSize + 1
            expectedSize < (1 shl 30) -> (expectedSize / 0.75f + 1.0f).toInt()
            else -> Int.MAX_VALUE
        }
    }
}
