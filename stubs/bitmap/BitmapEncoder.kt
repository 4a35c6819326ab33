// Stands in for the image loader's bitmap encoder under a renamed package: Glide's BitmapEncoder.
package bitmap

typealias BitmapEncoder = com.bumptech.glide.load.resource.bitmap.BitmapEncoder
