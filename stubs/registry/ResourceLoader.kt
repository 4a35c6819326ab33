// Stands in for the image loader's resource-id model loader factories and its bitmap-to-drawable
// transcoder (renamed and merged): kind picks which the registry is given.
package registry

import android.content.res.Resources

class ResourceLoader(val resources: Resources, val kind: Int)
