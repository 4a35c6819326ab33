// Stand-in for the Smaato ad SDK's rich media ad controller: its MRAID presenter.
package richmedia;

import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;

public class RichMediaController {
    public final MraidPresenterImpl presenter;

    public RichMediaController(MraidPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
