// Stand-in for the Smaato ad SDK's AppMetaData: what the app's manifest declares.
package com.smaato.sdk.core.util;

public class AppMetaData {
}
