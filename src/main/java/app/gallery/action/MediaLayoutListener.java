/*
 * Media-screen layout callback that runs once. On the next layout pass it hands the stored list to
 * updateScrollerHeight on the activity, then unregisters itself from the RecyclerView's observer.
 * Both switch branches run identical steps, so the mode value does not change the behaviour.
 */
package app.gallery.action;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.BelmeNex.activity.Activity_G_AlbumMedia;

import java.util.ArrayList;

public final class MediaLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0: {
                ArrayList items = this.items;
                Activity_G_AlbumMedia media = this.media;
                media.updateScrollerHeight(items);
                // Without this removal, every later layout pass would call updateScrollerHeight
                // again.
                media.getBinding().getRecyclerView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            }
            default: {
                ArrayList items = this.items;
                Activity_G_AlbumMedia media = this.media;
                media.updateScrollerHeight(items);
                media.getBinding().getRecyclerView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            }
        }
    }

    public final int mode;
    public final Activity_G_AlbumMedia media;
    public final ArrayList items;

    public MediaLayoutListener(final Activity_G_AlbumMedia activity, final ArrayList arrayList, int mode) {
        this.mode = mode;
        this.media = activity;
        this.items = arrayList;
    }
}
