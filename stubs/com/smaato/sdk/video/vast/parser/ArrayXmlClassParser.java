// Stand-in for the Smaato ad SDK's ArrayXmlClassParser: a VAST list parser. No VAST response is parsed here.
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;

public class ArrayXmlClassParser {
    /** Records an error met while parsing a list entry. */
    public static void a(ArrayXmlClassParser parser, ArrayList<?> errors, Exception error) {
    }
}
