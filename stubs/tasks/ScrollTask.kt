// Stands in for merged image loader registry pieces (renamed): kind 6 is the InputStream encoder
// that copies through the array pool's buffers, kinds 4 and 12 are model loader factories; kind
// picks the piece the registry is given.
package tasks

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool

class ScrollTask(val kind: Int) {
    var arrayPool: ArrayPool? = null

    constructor(arrayPool: ArrayPool, kind: Int) : this(kind) {
        this.arrayPool = arrayPool
    }
}
