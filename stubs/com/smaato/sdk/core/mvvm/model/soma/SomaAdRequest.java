// Stand-in for the Smaato ad SDK's SomaAdRequest: an ad request.
package com.smaato.sdk.core.mvvm.model.soma;

public class SomaAdRequest {
}
