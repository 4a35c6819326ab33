// Stands in for a library's response task, which answers for its owner's session state.
package stream

class ResponseTask(@JvmField val owner: Owner) {
    class Owner(@JvmField val state: Any?)
}
