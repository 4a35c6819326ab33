// Stand-in for Google's data transport schedule callback: told how scheduling an event went.
package callbacks;

public interface TaskCallback {
    /** error is null when the event was scheduled. */
    void onComplete(Exception error);
}
