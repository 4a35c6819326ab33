// Stands in for the dependency-injection provider interface of the data transport / components
// library (renamed by the shrinker): each call hands out the provided value.
package supply

interface Supplier2 {
    fun get(): Any?
}
