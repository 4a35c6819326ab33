// Stands in for the media player library's base URL of a stream (renamed): the URL text.
package media

class Candidate(val url: String)
