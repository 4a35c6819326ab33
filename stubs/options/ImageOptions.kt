// Stands in for the image loader's request options under a renamed package: Glide's RequestOptions.
package options

typealias ImageOptions = com.bumptech.glide.request.RequestOptions
