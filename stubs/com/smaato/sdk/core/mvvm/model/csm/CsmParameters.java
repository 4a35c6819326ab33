// Stand-in for the Smaato ad SDK's CsmParameters: the parameters of a mediated ad request.
package com.smaato.sdk.core.mvvm.model.csm;

public class CsmParameters {
}
