// Stand-in for the Smaato ad SDK's in-app browser parts: its logger and model.
package browser;

import com.smaato.sdk.core.log.Logger;

public class BrowserComponents {
    public final Logger logger;
    public final BrowserModel browserModel;

    public BrowserComponents(Logger logger, BrowserModel browserModel) {
        this.logger = logger;
        this.browserModel = browserModel;
    }
}
