package app.tasks;

import com.smaato.sdk.core.util.fi.Consumer;

/** Runs the runnable it is handed; kind 19 is the scheduler's repeated action. */
public final class ConsumerAction implements Consumer {
    public final Object owner;
    public final int kind;

    public ConsumerAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ((Runnable) value).run();
    }
}
