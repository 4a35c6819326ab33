// Stands in for an ad SDK's request dispatcher as the merged ad-SDK task reaches it: it hands a
// job's outcome, by id, to the job's listener and callback. There is no ad network here, so no
// request was made and the outcome is always a failure.
package dispatch

class DispatchQueue {
    fun deliver(id: String, listener: Listener?, callback: Callback?) {
        listener?.onFailed(id)
        callback?.onComplete(id, false)
    }
}
