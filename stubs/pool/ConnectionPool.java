// Stands in for an HTTP client's connection pool: idle connections kept up to a limit and a
// keep-alive time.
package pool;

import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;

import connection.PooledConnection;

public class ConnectionPool {
    public final ArrayDeque<PooledConnection> connections = new ArrayDeque<>();
    public final int maxIdleConnections;
    public final long keepAliveNanos;
    public boolean cleanupRunning;

    public ConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveNanos = timeUnit.toNanos(keepAliveDuration);
    }

    public int inUseCount(PooledConnection connection, long now) {
        return connection.allocations;
    }
}
