/*
 * Shared flow collector that ignores every emitted value and returns UnitValue.INSTANCE at once,
 * without suspending.
 */
package flow.internal;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import util.lazy.UnitValue;

public final class NoOpCollector implements FlowCollector {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return UnitValue.INSTANCE;
    }
}
