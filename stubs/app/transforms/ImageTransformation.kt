// Stands in for the image loader's rotate transformation (renamed): Glide's Rotate, which turns the
// bitmap by the given number of degrees.
package app.transforms

typealias ImageTransformation = com.bumptech.glide.load.resource.bitmap.Rotate
