// Stands in for a merged image loader piece (renamed): kind 27 is the BitmapDrawable encoder,
// which writes a drawable's bitmap, taken from the pool, with the bitmap encoder.
package dialogs

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

class DialogHolder(val kind: Int, val bitmapPool: BitmapPool, val encoder: Any)
