// Stand-in for Google's data transport event store: it keeps no events.
package storage;

import actions.ScheduledAction;

public class EventStore {
    /** Runs action while holding the store's lock. */
    public synchronized void runGuarded(ScheduledAction action) {
        action.run();
    }
}
