// Stands in for an HTTP client library's URL value (renamed): the full URL text, its scheme and
// its encoded query (the text after '?' up to any '#', or null without one).
package http

class HttpUrl(val url: String) {
    val scheme: String = url.substringBefore(':')

    fun encodedQuery(): String? {
        val start = url.indexOf('?')
        if (start < 0) return null
        val end = url.indexOf('#', start).let { if (it < 0) url.length else it }
        return url.substring(start + 1, end)
    }
}
