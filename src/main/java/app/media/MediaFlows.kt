package app.media

abstract class MediaFlows : com.bumptech.glide.c_2() {
    companion object {
        // Empty for a null seed, otherwise generated from the seed by nextFunction
        @JvmStatic
        fun fromNullable(value: Any?, nextFunction: (Any) -> Any?): MediaViewHolder {
            // MediaActionTask kind 0 returns the value unchanged, so it supplies the seed.
            return if (value == null) EmptySequence.INSTANCE else TransformingSequence(MediaActionTask(value, 0), nextFunction)
        }
    }
}
