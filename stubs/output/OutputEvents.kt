// Stands in for the media-player library's renderer event dispatcher that forwards decoder events
// to its listener's player.
package output

import player.PlayerImpl

class OutputEvents(@JvmField val listener: Listener) {
    class Listener(@JvmField val player: PlayerImpl)
}
