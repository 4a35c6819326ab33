// Stands in for the gesture library's drawing callback interface (renamed); callers only name it.
package drawing

interface DrawCallback
