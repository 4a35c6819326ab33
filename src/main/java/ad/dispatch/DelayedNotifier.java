/*
 * Delays each new value by delayMillis on the given Handler, so a value that arrives before the
 * previous one has run replaces it. newValue cancels the pending DispatchRunnable through
 * flushConsumer (kind 0 of ForwardingConsumer, which removes the callback and clears pendingTask)
 * and posts a fresh one. forwardNewValue reaches the parent's newValue directly and skips the
 * delay override.
 */
package ad.dispatch;

import android.os.Handler;

import com.smaato.sdk.core.util.Objects;

public final class DelayedNotifier extends com.smaato.sdk.core.util.notifier.a_2 {
    public final Handler handler;
    public final ForwardingConsumer flushConsumer;
    public final long delayMillis;

    /**
     * Holds the most recently posted runnable; kind 0 of ForwardingConsumer sets it back to null
     * when it cancels it.
     */
    public DispatchRunnable pendingTask;

    public DelayedNotifier(Object initialValue, long delayMillis, Handler handler) {
        super(initialValue);
        this.handler = Objects.requireNonNull(handler);
        this.delayMillis = delayMillis;
        this.flushConsumer = new ForwardingConsumer(0, this, handler);
    }

    public static void forwardNewValue(DelayedNotifier notifier, Object obj) {
        notifier.superNewValue(obj);
    }

    @Override
    public final void newValue(Object obj) {
        synchronized (a) {
            // Cancel the delivery still pending before scheduling the new one.
            Objects.onNotNull(this.pendingTask, this.flushConsumer);
            this.pendingTask = new DispatchRunnable(0, this, obj);
            this.handler.postDelayed(this.pendingTask, this.delayMillis);
        }
    }

    private void superNewValue(Object obj) {
        super.newValue(obj);
    }
}
