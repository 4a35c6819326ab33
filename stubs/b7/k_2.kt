// Stands in for the components library's dependency under its shortened name: the interface a
// component needs; a makes a required one.
package b7

class k_2(@JvmField val anInterface: Class<*>, @JvmField val required: Boolean) {
    companion object {
        @JvmStatic
        fun a(anInterface: Class<*>): k_2 = k_2(anInterface, true)
    }
}
