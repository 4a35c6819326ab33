// Stands in for the media-player library's audio event info (the value carried by an
// audio-attributes or session change event).
package event

class EventInfo
