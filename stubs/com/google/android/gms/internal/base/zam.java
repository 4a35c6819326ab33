// Stand-in for a piece of Google Play services (obfuscated name kept): a handler callback of the base client library.
package com.google.android.gms.internal.base;

public interface zam {
    void onDownscaled();
}
