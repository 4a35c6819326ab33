// Stand-in for the Smaato ad SDK's SmaatoSdkRepository: loads ads. There is no ad server here: every request fails with no ad.
package com.smaato.sdk.core.mvvm.repository;

import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest;
import com.smaato.sdk.core.util.fi.Consumer;

public class SmaatoSdkRepository {
    /** Loads an ad for request; with no ad to serve, onError is told. */
    @SuppressWarnings("unchecked")
    public static void b(SmaatoSdkRepository repository, SomaAdRequest request, Consumer onSuccess, Consumer onError) {
        onError.accept(new IllegalStateException("No ad available"));
    }

    /** Hands the repository's answer for key to consumer; there is none without an ad. */
    public static void o(SmaatoSdkRepository repository, String key, Consumer consumer) {
    }
}
