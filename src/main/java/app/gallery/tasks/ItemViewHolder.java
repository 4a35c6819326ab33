/*
 * A RecyclerView holder for an item view, carrying a GroupBinding that callers assign after
 * construction.
 */
package app.gallery.tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.groups.GroupBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public GroupBinding binding;

    public ItemViewHolder(View view) {
        super(view);
    }

}
