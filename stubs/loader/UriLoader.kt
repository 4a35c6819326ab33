// Stands in for an outside library's Uri loader, which loads one Uri at a time and says whether a
// load is under way.
package loader

import android.net.Uri

abstract class UriLoader {
    @JvmField
    var loading = false

    abstract fun load(uri: Uri?)
}
