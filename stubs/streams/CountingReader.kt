// Stands in for a library's data input stream (renamed): bytes read off the stream it wraps.
package streams

import java.io.DataInputStream
import java.io.InputStream

open class CountingReader(input: InputStream) : DataInputStream(input)
