// Stand-in for the Smaato ad SDK's DateFormatUtils: date formatting for VAST macros.
package com.smaato.sdk.video.utils;

public class DateFormatUtils {
}
