// Stand-in for the Smaato ad SDK's CsmRemoteSource: where mediated ads are loaded from.
package com.smaato.sdk.core.mvvm.model.csm;

import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest;
import com.smaato.sdk.core.util.fi.Consumer;

public abstract class CsmRemoteSource {
    public abstract void loadAd(String adSpaceId, SomaAdRequest request, Consumer onSuccess, Consumer onError, CsmParameters parameters);

    /** Orders networks by priority. */
    public static int a(Network first, Network second) {
        return Integer.compare(first.priority, second.priority);
    }
}
