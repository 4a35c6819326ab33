// Stands in for the components library's library-version value under its shortened name: a
// library's name and version.
package g8

class a_2(@JvmField val name: String, @JvmField val version: String)
