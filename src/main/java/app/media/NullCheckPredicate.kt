/*
 * Predicate that returns true exactly when its argument is null, shared through one INSTANCE.
 */
package app.media

import kotlin.jvm.internal.Lambda

class NullCheckPredicate(arity: Int) : Lambda<Boolean>(arity), (Any?) -> Boolean {

    override fun invoke(value: Any?): Boolean {
        return value == null
    }

    companion object {

        @JvmField
        val INSTANCE = NullCheckPredicate(1)
    }
}
