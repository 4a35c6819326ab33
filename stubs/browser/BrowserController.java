// Stand-in for the Smaato ad SDK's in-app browser presenter.
package browser;

public class BrowserController {
    public final BrowserComponents components;

    public BrowserController(BrowserComponents components) {
        this.components = components;
    }
}
