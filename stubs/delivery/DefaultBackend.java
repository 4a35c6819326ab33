// Stand-in for Google's data transport backend. Nothing is sent here.
package delivery;

import events.EventRecord;

public class DefaultBackend {
    /** Adds the backend's own fields to the event; this backend adds none. */
    public EventRecord decorate(EventRecord event) {
        return event;
    }
}
