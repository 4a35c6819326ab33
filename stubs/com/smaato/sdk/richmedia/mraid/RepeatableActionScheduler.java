// Stand-in for the Smaato ad SDK's RepeatableActionScheduler: runs an MRAID action again and again; actionRef holds it.
package com.smaato.sdk.richmedia.mraid;

import java.util.concurrent.atomic.AtomicReference;

public class RepeatableActionScheduler {
    public final AtomicReference<Runnable> actionRef = new AtomicReference<>();
}
