// Stands in for the media-player library's loadable parser (turns a loaded stream into a result).
package stream

import android.net.Uri
import java.io.IOException

interface ResponseParser {
    @Throws(IOException::class)
    fun parseFeed(uri: Uri, stream: LoadInputStream): Any?
}
