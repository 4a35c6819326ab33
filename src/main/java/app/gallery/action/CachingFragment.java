/*
 * Abstract fragment with a view map that is emptied whenever its view is destroyed. Subclasses
 * also receive visibility changes through onVisibilityChanged.
 */
package app.gallery.action;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;

public abstract class CachingFragment extends Fragment {
    public final LinkedHashMap cachedViews = new LinkedHashMap();

    public abstract void onVisibilityChanged(boolean z);

    public void clearCache() {
        this.cachedViews.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }
}
