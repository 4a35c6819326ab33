// Stand-in for Google's data transport context: the backend an event goes to.
package events;

public class NamedTransportTarget {
    public final String backendName;

    public NamedTransportTarget(String backendName) {
        this.backendName = backendName;
    }
}
