package app.gallery.action

/**
 * Answer to the extra media permissions the album screen asks for once storage access is granted
 * (PRIMARY media location, SECONDARY videos). Nothing waits on them, so the answer is only taken.
 */
class PermissionResultCallback private constructor(private val kind: Int) : (Any) -> Any? {
    override fun invoke(result: Any): Any? = Unit

    companion object {
        @JvmField
        val PRIMARY = PermissionResultCallback(0)

        @JvmField
        val SECONDARY = PermissionResultCallback(1)
    }
}
