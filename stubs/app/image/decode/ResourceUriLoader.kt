// Stands in for the image loader's decoder of android.resource Uris to drawables (renamed): Glide's
// ResourceDrawableDecoder.
package app.image.decode

import android.content.Context
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder

class ResourceUriLoader(context: Context) : ResourceDrawableDecoder(context)
