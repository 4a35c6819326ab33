package completion

/** Told a new value and whether a feature is switched on. */
interface CompletionListener {
    fun onValue(value: Int)
    fun onToggle(enabled: Boolean)
}
