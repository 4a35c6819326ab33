// Stands in for the Kotlin runtime's base of compiled suspend blocks under its shortened name: a
// block that makes its own started continuation for a receiver and a completion.
package nc

import lc.d_2

abstract class a_2 : d_2 {
    abstract fun create(receiver: Any?, completion: d_2): d_2
}
