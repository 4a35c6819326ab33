// Stands in for the image loader's model loader factories (renamed and merged): kind picks the
// factory the registry is given; identity is Glide's factory that hands a model on unchanged.
package model

import com.bumptech.glide.load.model.UnitModelLoader

class ModelLoaderFactory(val kind: Int) {
    companion object {
        @JvmField
        val identity: UnitModelLoader.Factory<Any> = UnitModelLoader.Factory.getInstance()
    }
}
