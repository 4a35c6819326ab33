package listeners

/** Told when the soft keyboard shows, when a layout grows past its threshold or back, and when it is done. */
interface ChangeListener {
    fun onShowKeyboard(i: Int)
    fun onHighChanged(high: Boolean)
    fun onFinished()
}
