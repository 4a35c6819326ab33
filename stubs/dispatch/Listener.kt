// Stands in for an ad SDK's job listener: told when the job with this id failed.
package dispatch

interface Listener {
    fun onFailed(id: String)
}
