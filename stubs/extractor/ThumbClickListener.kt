// The media-player library's unseekable seek map, under the name some callers use for it.
package extractor

typealias ThumbClickListener = UnseekableSeekInfo
