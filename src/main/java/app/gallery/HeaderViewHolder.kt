package app.gallery

import androidx.recyclerview.widget.RecyclerView
import app.header.DialogHolder

/**
 * Date header row of a media grid.
 */
class HeaderViewHolder(val binding: DialogHolder) : RecyclerView.ViewHolder(binding.root)
