// Stands in for the image loader's poolable key (renamed); callers only name the type.
package pool

interface PoolKey
