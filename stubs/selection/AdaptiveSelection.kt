// Stands in for the media-player library's adaptive track selection (its tracks, bandwidth meter,
// switching durations and bandwidth checkpoints).
package selection

import bandwidth.BandwidthMeter
import collect.ImmutableList
import collect.ListBuilder

class AdaptiveSelection(
    group: SelectionGroup,
    tracks: IntArray,
    val type: Int,
    val bandwidthMeter: BandwidthMeter,
    val minDurationForQualityIncreaseMs: Long,
    val maxDurationForQualityDecreaseMs: Long,
    val minDurationToRetainAfterDiscardMs: Long,
    val checkpoints: ImmutableList<Checkpoint>,
) : BaseSelection(group, tracks) {

    companion object {
        /** Adds (total of all bitrates, own bitrate) to each definition's checkpoint builder. */
        @JvmStatic
        fun addCheckpoints(builders: List<ListBuilder<Checkpoint>?>, bitrates: LongArray) {
            val total = bitrates.sum()
            for (i in builders.indices) {
                builders[i]?.add(Checkpoint(total, bitrates[i]))
            }
        }
    }
}
