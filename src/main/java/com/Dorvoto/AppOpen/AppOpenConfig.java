package com.Dorvoto.AppOpen;

/**
 * The app-open format's settings: adFormatCap caps the ads shown per session (-1 for none) and
 * sequential makes placements load one after another instead of all at once.
 */
public class AppOpenConfig {
    public int adFormatCap;
    public boolean sequential;
}
