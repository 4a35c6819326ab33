// Stand-in for the Smaato ad SDK's VideoProps: a video ad's properties for viewability measurement.
package com.smaato.sdk.core.openmeasurement;

public class VideoProps {
}
