// Stands in for a library's session state: the session id and the controller whose registry
// stores response payloads by number and that is refreshed on each response.
package stream

class SessionState(@JvmField val controller: Controller) {
    @JvmField
    var id: String? = null

    class Controller(@JvmField val registry: Registry, private val onRefresh: Runnable) {
        @JvmField
        var updated = false

        fun refresh() = onRefresh.run()
    }

    class Registry {
        @JvmField
        val store = Store()
    }

    class Store {
        @JvmField
        val entries = HashMap<Int, Any?>()
    }
}
