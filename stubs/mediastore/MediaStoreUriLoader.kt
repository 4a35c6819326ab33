// Stands in for the image loader's media store Uri model loader factory (renamed): it opens media
// store Uris as [dataClass].
package mediastore

import android.content.Context

class MediaStoreUriLoader(val context: Context, val dataClass: Class<*>)
