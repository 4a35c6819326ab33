// Stand-in for the Smaato ad SDK's ParseResult: what a parser produced, with the errors it met.
package com.smaato.sdk.video.vast.parser;

public class ParseResult<T> {
}
