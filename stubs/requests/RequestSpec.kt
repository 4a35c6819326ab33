// Stands in for a media library's data request description (renamed): what to read, from where,
// how much, under which cache key and flags.
package requests

class RequestSpec(
    @JvmField val uri: String?,
    @JvmField val method: Int,
    @JvmField val headers: Map<String, String>,
    @JvmField val position: Long,
    @JvmField val length: Long,
    @JvmField val key: String?,
    @JvmField val flags: Int
)
