// Stands in for the animated image library's file input source (android-gif-drawable's
// InputSource.FileSource, renamed): the path of the file to decode.
package app.image.source

class FileSource(@JvmField val path: String)
