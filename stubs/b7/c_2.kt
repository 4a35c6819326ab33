// Stands in for the components library's component under its shortened name: the interface it
// provides, the dependencies it needs, its type and its factory; a builds one from a Builder.
package b7

class c_2(
    @JvmField val providedInterface: Class<*>,
    @JvmField val dependencies: List<k_2>,
    @JvmField val type: Int,
    @JvmField val factory: Any?
) {
    class Builder(private val providedInterface: Class<*>) {
        /** The component's type. */
        @JvmField
        var c = 0

        /** The component's factory. */
        @JvmField
        var g: Any? = null

        private val dependencies = ArrayList<k_2>()

        /** Adds a dependency. */
        fun a(dependency: k_2) {
            dependencies.add(dependency)
        }

        /** Builds the component. */
        fun b(): c_2 = c_2(providedInterface, dependencies, c, g)
    }

    companion object {
        @JvmStatic
        fun a(providedInterface: Class<*>): Builder = Builder(providedInterface)
    }
}
