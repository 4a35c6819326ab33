// Stands in for a library's provider module (renamed), which suppliers hand out by kind.
package module

class Module(val kind: Int)
