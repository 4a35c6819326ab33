// The media-player library's seek map, under the name some callers use for it.
package extractor

typealias VideoFragment = SeekInfo
