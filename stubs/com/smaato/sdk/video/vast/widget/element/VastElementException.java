// Stand-in for the Smaato ad SDK's VastElementException: an error of a VAST element view.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementException extends Exception {
    public VastElementException(String message) {
        super(message);
    }
}
