// Stands in for the media-player library's video frame processor input: the surface texture and
// surface it draws into, and the media players whose output follows that surface.
package surface

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import java.util.concurrent.CopyOnWriteArrayList

class SeedSource {
    @JvmField
    var surfaceTexture: SurfaceTexture? = null
    @JvmField
    var surface: Surface? = null
    @JvmField
    val listeners = CopyOnWriteArrayList<Output>()

    class Output(@JvmField val output: MediaPlayer)
}
