/*
 * Suspend-lambda base with a fixed arity of two, combining the intercepting continuation with
 * lambda function metadata.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

@Suppress("LeakingThis")
abstract class BinaryLambda(completion: Continuation<Any?>?) :
    InterceptingContinuation(completion), FunctionBase<Any?> {

    override val arity = 2

    override fun toString(): String {
        // A null completion selects the reflective lambda rendering.
        return if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
    }
}
