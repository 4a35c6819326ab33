// Stands in for the image loader's video frame source initializers (renamed and merged): kind picks
// which file descriptor kind the frame decoder is set up for.
package stats

class IntFactory(val kind: Int)
