// Stand-in for the Smaato ad SDK's network response, closed once read.
package network;

import java.io.Closeable;

public interface NetworkResponse extends Closeable {
}
