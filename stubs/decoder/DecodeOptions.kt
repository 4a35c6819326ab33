// Stands in for the image loader's decode options under a renamed package: Glide's Options.
package decoder

typealias DecodeOptions = com.bumptech.glide.load.Options
