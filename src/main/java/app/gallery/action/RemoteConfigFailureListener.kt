package app.gallery.action

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** Failure listener of a task; kind 22: the album screen's remote config could not be activated, so its defaults stay. */
class RemoteConfigFailureListener(private val kind: Int) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Log.w("RemoteConfig", "Activation failed", exception)
    }
}
