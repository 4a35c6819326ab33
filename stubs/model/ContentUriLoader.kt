// Stands in for the image loader's content Uri model loader factories (renamed and merged): kind
// picks an asset file descriptor, a parcel file descriptor or a stream.
package model

import android.content.ContentResolver

class ContentUriLoader(val contentResolver: ContentResolver, val kind: Int)
