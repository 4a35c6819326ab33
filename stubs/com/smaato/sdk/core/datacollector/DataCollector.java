// Stand-in for the Smaato ad SDK's DataCollector: what the SDK collects about the device.
package com.smaato.sdk.core.datacollector;

public class DataCollector {
}
