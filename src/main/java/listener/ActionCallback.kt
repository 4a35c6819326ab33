package listener

/** Runs [callback] when invoked; kind 4: the media access dialog was dismissed without granting. */
class ActionCallback(private val callback: () -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
