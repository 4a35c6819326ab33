// Stands in for the image loader's component registry under its shortened name (Glide's Registry):
// it keeps every registration in the order made, by kind.
package com.bumptech.glide

import com.bumptech.glide.load.ImageHeaderParser
import registry.HeaderMap

class j_2 {
    /** One registration: the kind of component, its bucket (or null), the classes it joins, and the component. */
    class Entry(val kind: String, val bucket: String?, val from: Class<*>?, val to: Class<*>?, val component: Any)

    @JvmField
    val g = HeaderMap()

    val entries = ArrayList<Entry>()

    /** The image header parsers registered so far. */
    fun e(): List<ImageHeaderParser> = synchronized(g) { ArrayList(g.listeners) }

    /** Appends a model loader factory from [modelClass] to [dataClass]. */
    fun a(modelClass: Class<*>, dataClass: Class<*>, factory: Any) {
        entries.add(Entry("modelLoader", null, modelClass, dataClass, factory))
    }

    /** Appends an encoder for data of [dataClass]. */
    fun b(dataClass: Class<*>, encoder: Any) {
        entries.add(Entry("encoder", null, dataClass, null, encoder))
    }

    /** Appends an encoder for resources of [resourceClass]. */
    fun c(resourceClass: Class<*>, encoder: Any) {
        entries.add(Entry("resourceEncoder", null, resourceClass, null, encoder))
    }

    /** Appends a decoder from [dataClass] to [resourceClass] in [bucket]. */
    fun d(bucket: String, dataClass: Class<*>, resourceClass: Class<*>, decoder: Any) {
        entries.add(Entry("decoder", bucket, dataClass, resourceClass, decoder))
    }

    /** Registers a data rewinder factory. */
    fun h(factory: Any) {
        entries.add(Entry("rewinder", null, null, null, factory))
    }

    /** Registers a transcoder from [resourceClass] to [transcodeClass]. */
    fun i(resourceClass: Class<*>, transcodeClass: Class<*>, transcoder: Any) {
        entries.add(Entry("transcoder", null, resourceClass, transcodeClass, transcoder))
    }
}
