// Stands in for a collection library's list view of part of an int array under its shortened name:
// the array c from index d up to, not including, e.
package s6

class a_2(@JvmField val c: IntArray, @JvmField val d: Int, @JvmField val e: Int) : AbstractList<Int>() {
    override val size: Int get() = e - d

    override fun get(index: Int): Int = c[d + index]
}
