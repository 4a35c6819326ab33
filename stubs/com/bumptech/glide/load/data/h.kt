// Stands in for the image loader's other data rewinder factories under a shortened name (merged):
// kind 1 rewinds a ParcelFileDescriptor and any other kind a ByteBuffer, through Glide's own.
package com.bumptech.glide.load.data

import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder

class h(val kind: Int) : DataRewinder.Factory<Any> {
    @Suppress("UNCHECKED_CAST")
    private val factory: DataRewinder.Factory<Any> =
        (if (kind == 1) ParcelFileDescriptorRewinder.Factory() else ByteBufferRewinder.Factory()) as DataRewinder.Factory<Any>

    override fun build(data: Any): DataRewinder<Any> = factory.build(data)

    override fun getDataClass(): Class<Any> = factory.dataClass
}
