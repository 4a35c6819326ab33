// Stands in for the media-player library's analytics media period queue: the periods the player
// holds, and which is first, selected and playing.
package tracking

import collect.FrozenList
import media.MediaId
import player.PlayerImpl
import player.PlayerSnapshot

class PeriodQueue {
    @JvmField
    var periods: FrozenList? = null
    @JvmField
    var firstPeriod: MediaId? = null
    @JvmField
    var selectedPeriod: MediaId? = null
    @JvmField
    var currentPeriod: MediaId? = null
    @JvmField
    var snapshot: PlayerSnapshot? = null

    fun refresh(snapshot: PlayerSnapshot) {
        this.snapshot = snapshot
    }

    companion object {
        /** The queued period the player is playing: the first one, unless none is queued. */
        @JvmStatic
        fun resolveCurrent(player: PlayerImpl, periods: FrozenList?, firstPeriod: MediaId?, snapshot: PlayerSnapshot?): MediaId? {
            if (periods == null || periods.isEmpty()) return null
            return firstPeriod ?: periods[0] as MediaId
        }
    }
}
