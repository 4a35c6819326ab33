package com.google.android.gms.internal.ads;

/**
 * The app-open format's settings: b caps the ads shown per session (-1 for none) and c makes
 * placements load one after another instead of all at once.
 */
public class s_2 {
    public int b;
    public boolean c;
}
