// Stands in for a library's numbered response: its number and the payload it carries, if any.
package stream

class Response(private val number: Int, private val payload: Any?) {
    fun number(): Int = number
    fun payload(): Any? = payload
}
