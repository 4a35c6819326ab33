// Stands in for the media player library's stream representation (renamed): its cache key (null
// when it has none) and its candidate base URLs, best first.
package media

class Response(private val cacheKey: String?, val candidates: List<Candidate>) {
    fun key(): String? = cacheKey
}
