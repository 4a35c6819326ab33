package app.gallery

import androidx.recyclerview.widget.RecyclerView
import app.header.DialogHolder

/**
 * Date header row of the tag media grid.
 */
class HeaderHolder(val binding: DialogHolder) : RecyclerView.ViewHolder(binding.root)
