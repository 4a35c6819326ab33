// Stands in for a shortened-name library item that callers order by its key a.c.
package x3

class j_2(@JvmField val a: Key) {
    class Key(@JvmField val c: Long)
}
