// Stands in for an I/O library's sink helpers: only their logger is used.
package sinks;

import java.util.logging.Logger;

public final class Sinks {
    public static final Logger logger = Logger.getLogger("sinks.Sinks");

    private Sinks() {
    }
}
