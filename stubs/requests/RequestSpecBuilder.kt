// Stands in for a media library's data request builder (renamed).
package requests

class RequestSpecBuilder {
    var uri: String? = null
    var method: Int = 1
    var headers: Map<String, String> = emptyMap()
    var position: Long = 0L
    var length: Long = -1L
    private var key: String? = null
    private var flags: Int = 0

    fun setKey(key: String?): RequestSpecBuilder {
        this.key = key
        return this
    }

    fun setFlags(flags: Int): RequestSpecBuilder {
        this.flags = flags
        return this
    }

    /**
     * Builds even with a null uri, whereas the library's builder throws.
     */
    fun build(): RequestSpec = RequestSpec(uri, method, headers, position, length, key, flags)
}
