// Stands in for the image loader's URL model loader factory, also used as the ByteBuffer frame
// source initializer (renamed and merged).
package parser

class UrlLoader
