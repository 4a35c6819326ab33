// Stands in for the media-player library's audio sink listener, which forwards sink events to
// the owning sink's player.
package audio

class AudioSinkListener(@JvmField val owner: AudioSinkImpl)
