package app.holder

import android.os.Handler

/**
 * Holds the handler a runnable was posted to, so a cancellation can take it back off.
 */
class HandlerHolder(@JvmField val handler: Handler)
