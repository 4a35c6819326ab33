// Stands in for the image loader's asset Uri model loader factories (renamed and merged): kind picks
// a stream or a file descriptor.
package model

import android.content.res.AssetManager

class AssetUriLoader(val assets: AssetManager, val kind: Int)
