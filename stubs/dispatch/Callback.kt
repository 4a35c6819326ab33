// Stands in for an ad SDK's job callback: told when the job with this id is over, and whether it
// succeeded.
package dispatch

interface Callback {
    fun onComplete(id: String, success: Boolean)
}
