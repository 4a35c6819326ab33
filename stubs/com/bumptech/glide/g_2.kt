// Stands in for the image loader's experiments builder under its shortened name
// (GlideExperiments.Builder): the map of enabled experiments by class.
package com.bumptech.glide

class g_2 {
    @JvmField
    val a: MutableMap<Class<*>, Any> = HashMap()
}
