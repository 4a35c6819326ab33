// Stands in for the analytics event receiver that waits for one event (told of each analytics
// event by name with its parameters).
package analytics

import android.os.Bundle

interface EventReceiver {
    fun onEvent(eventName: String, bundle: Bundle)
}
