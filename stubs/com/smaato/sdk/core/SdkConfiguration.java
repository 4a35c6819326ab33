// Stand-in for the Smaato ad SDK's SdkConfiguration: the SDK's configuration.
package com.smaato.sdk.core;

public class SdkConfiguration {
}
