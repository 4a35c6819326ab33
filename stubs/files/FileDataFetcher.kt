// Stands in for the image loader's file resource under a renamed package: Glide's FileResource.
package files

typealias FileDataFetcher = com.bumptech.glide.load.resource.file.FileResource
