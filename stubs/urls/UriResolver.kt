// Stands in for a library's URI helper (renamed): resolves a reference against a base URI.
package urls

import java.net.URI

object UriResolver {
    @JvmStatic
    fun resolve(baseUri: String, referenceUri: String): String = URI(baseUri).resolve(referenceUri).toString()
}
