// Stands in for an outside library's constraint tracker, whose current state is handed to its
// listeners.
package common

abstract class SimilarPreviewAdapter {
    abstract fun currentState(): Any?
}
