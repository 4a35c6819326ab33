// Stand-in for the Smaato ad SDK's Callback: what a network call reports to.
package com.smaato.sdk.core.network;

import java.io.IOException;

import network.NetworkCall;
import network.NetworkResponse;

public interface Callback {
    void onResponse(NetworkCall call, NetworkResponse response);

    void onFailure(NetworkCall call, IOException error);
}
