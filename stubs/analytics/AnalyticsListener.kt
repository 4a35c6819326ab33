// Stands in for the analytics event receiver: told of each analytics event by name with its
// parameters.
package analytics

import android.os.Bundle

interface AnalyticsListener {
    fun onEvent(eventName: String, bundle: Bundle)
}
