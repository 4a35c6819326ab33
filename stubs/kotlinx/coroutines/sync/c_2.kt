// Stands in for the coroutine library's mutex waiter as the shrunk name c_2: it carries the lock's owner.
package kotlinx.coroutines.sync

class c_2(@JvmField val f: Any?)
