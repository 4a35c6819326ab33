// Stands in for the media-player library's data source input stream (the stream a loadable's
// parser reads).
package stream

import java.io.FilterInputStream
import java.io.InputStream

class LoadInputStream(input: InputStream) : FilterInputStream(input)
