// Stand-in for Google's data transport store step: the event to store for a backend (kind is the
// case of the library's merged class).
package actions;

import events.EventRecord;
import events.NamedTransportTarget;
import scheduling.EventScheduler;

public final class ScheduledAction implements Runnable {
    public final EventScheduler scheduler;
    public final NamedTransportTarget target;
    public final EventRecord event;
    public final int kind;

    public ScheduledAction(EventScheduler scheduler, NamedTransportTarget target, EventRecord event, int kind) {
        this.scheduler = scheduler;
        this.target = target;
        this.event = event;
        this.kind = kind;
    }

    /** Stores the event and schedules its upload; no event is kept or sent here. */
    @Override
    public void run() {
    }
}
