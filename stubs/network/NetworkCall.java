// Stand-in for the Smaato ad SDK's network call: runs a request and gives its response.
package network;

import java.io.IOException;

public interface NetworkCall {
    NetworkResponse call() throws IOException;
}
