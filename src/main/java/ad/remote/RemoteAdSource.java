/*
 * Overrides the remote ad loading hook with an empty body, so a call sends no request and calls
 * neither consumer.
 */
package ad.remote;

import com.smaato.sdk.core.mvvm.model.csm.CsmParameters;
import com.smaato.sdk.core.mvvm.model.csm.CsmRemoteSource;
import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest;
import com.smaato.sdk.core.util.fi.Consumer;

public final class RemoteAdSource extends CsmRemoteSource {
    @Override
    public final void loadAd(String str, SomaAdRequest somaAdRequest, Consumer consumer, Consumer consumer2, CsmParameters csmParameters) {
    }
}
