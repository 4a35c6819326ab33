// Stands in for an HTTP client's pooled connection: its socket and when it went idle.
package connection;

import java.net.Socket;

public class PooledConnection {
    public Socket socket;
    public long idleAtNanos = Long.MAX_VALUE;
    public int allocations;
}
