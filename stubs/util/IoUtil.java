// Stands in for an HTTP client's I/O helper: closing a socket without throwing.
package util;

import java.io.IOException;
import java.net.Socket;

public final class IoUtil {
    private IoUtil() {
    }

    public static void closeQuietly(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
