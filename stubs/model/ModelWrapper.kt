// Stands in for the image loader's URL model under a renamed package: Glide's GlideUrl.
package model

typealias ModelWrapper = com.bumptech.glide.load.model.GlideUrl
