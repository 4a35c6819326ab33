// Stands in for the media player library's ranged URI of a stream segment (renamed): a reference
// resolved against a base URL, with the byte range start and length (-1 for unbounded).
package media

import urls.UriResolver

class Request(val path: String, val start: Long, val length: Long) {
    fun resolve(baseUri: String): String = UriResolver.resolve(baseUri, path)
}
