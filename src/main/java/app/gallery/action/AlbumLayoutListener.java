/*
 * Album-screen layout callback that runs once. On the first layout pass after it is registered, it
 * passes the stored list to updateContentHeight on the activity. It then removes itself from the
 * RecyclerView's view tree observer. Every mode value runs the same two steps.
 */
package app.gallery.action;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.BelmeNex.activity.Activity_G_Album;

import java.util.ArrayList;

public final class AlbumLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0:{
            ArrayList items = this.items;
            Activity_G_Album album = this.album;
                album.updateContentHeight(items);
                ((RecyclerView) album.getBinding().getRecyclerview()).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            }
            case 1: {
                ArrayList items = this.items;
                Activity_G_Album album = this.album;
                album.updateContentHeight(items);
                ((RecyclerView) album.getBinding().getRecyclerview()).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            }
            default: {
                ArrayList items = this.items;
                Activity_G_Album album = this.album;
                album.updateContentHeight(items);
                ((RecyclerView) album.getBinding().getRecyclerview()).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            }
        }
    }

    public final int mode;
    public final Activity_G_Album album;
    public final ArrayList items;

    /**
     * Holds the activity and list by reference, so the height is computed from whatever the list
     * contains when layout happens, not when the listener is built.
     */
    public AlbumLayoutListener(final Activity_G_Album activity, final ArrayList arrayList, int mode) {
        this.mode = mode;
        this.album = activity;
        this.items = arrayList;
    }
}
