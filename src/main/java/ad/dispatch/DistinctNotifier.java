/*
 * Passes a value to the parent only when it is not equal to the current one; a null new value
 * throws.
 */
package ad.dispatch;

public final class DistinctNotifier extends com.smaato.sdk.core.util.notifier.a_2 {
    public DistinctNotifier(Object obj) {
        super(obj);
    }

    @Override
    public final void newValue(Object newValue) {
        if (!newValue.equals(getValue())) {
            super.newValue(newValue);
        }
    }
}
