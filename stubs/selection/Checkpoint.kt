// Stands in for the media-player library's adaptation checkpoint: at this total bandwidth, this
// allocated bandwidth.
package selection

class Checkpoint(@JvmField val totalBandwidth: Long, @JvmField val allocatedBandwidth: Long)
