// Stands in for the media-player library's analytics event time (when an event happened, in
// elapsed real time).
package analytics

class EventTime(val realtimeMs: Long)
