// Stands in for the media-player library's listener event: what a player event is (its kind)
// and the value it carries, as sent to listener sets and analytics collectors.
package player

import event.EventInfo

class ListenerEvent(val kind: Int, val value: Any?) {
    constructor(kind: Int) : this(kind, null)
    constructor(info: EventInfo?) : this(-1, info)
}
