// Stands in for the components library's constant factory under its shortened name: it always
// gives the value it was made with.
package b7

class a_2(@JvmField val value: Any?) {
    fun create(): Any? = value
}
