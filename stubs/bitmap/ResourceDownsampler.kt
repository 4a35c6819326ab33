// Stands in for the image loader's downsampler under a renamed package: Glide's Downsampler.
package bitmap

typealias ResourceDownsampler = com.bumptech.glide.load.resource.bitmap.Downsampler
