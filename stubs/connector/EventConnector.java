// Stand-in for the Firebase Analytics connector: the way into analytics. There is no analytics here.
package connector;

public interface EventConnector {
}
