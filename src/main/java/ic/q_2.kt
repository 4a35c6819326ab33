package ic

object q_2 {
    /** Whether membership checks may copy a list into a hash set first; off. */
    @JvmField
    val a: Boolean = false
}
