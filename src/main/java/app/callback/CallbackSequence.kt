package app.callback

import app.media.MediaViewHolder

/** A sequence whose values come from a callback. */
interface CallbackSequence : MediaViewHolder
