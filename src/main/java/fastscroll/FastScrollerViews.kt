package fastscroll

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.qtalk.recyclerviewfastscroller.R
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller

/** The scroller's handle, the thumb view it inflates from its own layout. */
val RecyclerViewFastScroller.handleImageView: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.thumbIV)!!

/** The list the scroller wraps: the RecyclerView it holds as a child. */
val RecyclerViewFastScroller.recyclerView: RecyclerView
    get() = children.first { it is RecyclerView } as RecyclerView
