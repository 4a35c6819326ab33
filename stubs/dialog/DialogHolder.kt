// Stands in for the media-player library's playlist event forwarder as the merged app task reaches
// into it: the playlist (delegate) whose analytics collector gets the forwarded load errors.
package dialog

class DialogHolder(@JvmField val delegate: Any?)
