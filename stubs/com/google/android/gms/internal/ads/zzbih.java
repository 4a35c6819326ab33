// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): the registry of pending javascript replies (o), keyed by call id.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class zzbih {
    public static final Registry o = new Registry();

    private zzbih() {
    }

    public static final class Registry {
        private final Map<String, h3_2> pending = new ConcurrentHashMap<>();

        public void b(String id, h3_2 reply) {
            pending.put(id, reply);
        }
    }
}
