// Stand-in for the InMobi ad SDK's initialization listener: told null on success, else the error.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
