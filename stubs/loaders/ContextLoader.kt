// Stands in for the image loader's model loader factories that need a Context (renamed and
// merged): kind picks the factory the registry is given.
package loaders

import android.content.Context

class ContextLoader(val context: Context, val kind: Int)
