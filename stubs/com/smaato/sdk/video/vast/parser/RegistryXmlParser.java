// Stand-in for the Smaato ad SDK's RegistryXmlParser: the VAST parser registry. No VAST response is parsed here.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

public class RegistryXmlParser {
    /** Reports a parse error for element name to consumer. */
    public static void d(String name, Exception error, Consumer<?> consumer) {
    }
}
