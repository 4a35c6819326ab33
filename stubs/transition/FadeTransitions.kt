// Stands in for the image loader's drawable transition options under a renamed package: Glide's
// DrawableTransitionOptions.
package transition

typealias FadeTransitions = com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
