// Stands in for the media-player library's analytics event carrying a text value (such as a
// decoder name) with its event time; kind says which event it is.
package player

import analytics.EventTime

class PlayerEvent(val eventTime: EventTime?, val value: String?, val kind: Int)
