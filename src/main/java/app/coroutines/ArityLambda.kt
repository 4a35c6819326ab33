/*
 * Base for suspend lambdas whose arity comes from the constructor, joining the intercepting
 * continuation with lambda function metadata.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

@Suppress("LeakingThis")
abstract class ArityLambda(
    override val arity: Int, completion: Continuation<Any?>?
) : InterceptingContinuation(completion), FunctionBase<Any?> {
    override fun toString(): String {
        // With no completion it prints like a plain lambda through reflection; otherwise the
        // inherited continuation text is used.
        return if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
    }
}
