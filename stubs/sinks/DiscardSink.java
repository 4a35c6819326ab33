// Stands in for an I/O library's sink that drops everything written to it.
package sinks;

import java.io.OutputStream;

public class DiscardSink extends OutputStream {
    @Override
    public void write(int b) {
    }
}
