/*
 * Cancellation exception that records which flow collector was stopped early. It extends
 * CancellationException, so coroutine machinery treats it as cancellation, not failure. The
 * collector field is transient, so Java serialization leaves it out.
 */
package flow.internal;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowAbortException extends CancellationException {
    public final transient FlowCollector collector;

    public FlowAbortException(FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    // Used for control flow only, so no stack trace is collected.
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
