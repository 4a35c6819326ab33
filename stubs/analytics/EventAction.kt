// Stands in for the media-player library's analytics event carrying one value (a name or an
// error) with its event time; kind says which event it is.
package analytics

class EventAction(val eventTime: EventTime?, val value: Any?, val kind: Int)
