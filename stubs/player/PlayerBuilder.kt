// Stands in for the renamed media-player library's player builder; builds the
// MediaPlayer-backed [Player].
package player

import android.content.Context

class PlayerBuilder(val context: Context) {
    fun build(): Player = Player(context)
}
