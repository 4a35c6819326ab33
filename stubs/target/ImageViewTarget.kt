// Stands in for the image loader's image view target (renamed): the ImageView a load is shown in.
package target

import android.widget.ImageView

open class ImageViewTarget<Z>(view: ImageView) : ViewTarget<ImageView>(view)
