// Stands in for an I/O library's buffered sink over another sink.
package sinks;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public class BufferingSink extends BufferedOutputStream {
    public BufferingSink(OutputStream sink) {
        super(sink);
    }
}
