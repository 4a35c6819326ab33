// Stands in for the image loader's file model loader factory (renamed): it opens files through the
// given opener factory.
package model

class FileLoader(val opener: Any)
