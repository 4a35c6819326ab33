// Stands in for the RIFF reader's input stream: reads big- and little-endian values and counts
// what is left.
package streams

import java.io.DataInputStream
import java.io.InputStream

class CountingReader(input: InputStream) : DataInputStream(input)
