// Stand-in for Google Play's in-app update manager interface.
package update;

public interface UpdateManager {
}
