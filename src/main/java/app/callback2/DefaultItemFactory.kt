/*
 * Each call returns the result of e_2 with fixed arguments.
 */
package app.callback2

import com.ironsource.environment.e.e_2

object DefaultItemFactory : () -> Any {
    override fun invoke(): Any = e_2(0, null, null, 7)
}
