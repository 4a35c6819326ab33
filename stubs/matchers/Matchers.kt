// Stands in for a bundled library's group of matchers (renamed): other groups are added to it in
// order.
package matchers

class Matchers {
    val groups = ArrayList<Matchers?>()

    fun add(other: Matchers?) {
        groups.add(other)
    }
}
