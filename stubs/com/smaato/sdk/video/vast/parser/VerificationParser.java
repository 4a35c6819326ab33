// Stand-in for the Smaato ad SDK's VerificationParser: a VAST verification parser. No VAST response is parsed here.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Verification;

import java.util.List;

public class VerificationParser {
    public static void b(Verification.Builder builder, List<?> errors, ParseResult<?> result) {
    }

    public static void g(List<?> verifications, List<?> errors, ParseResult<?> result) {
    }
}
