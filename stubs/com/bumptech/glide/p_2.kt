// Stands in for the image loader's request manager under its shortened name: Glide's
// RequestManager, with its lifecycle reachable as e.
package com.bumptech.glide

import android.content.Context
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerTreeNode

class p_2(glide: Glide, @JvmField val e: Lifecycle, treeNode: RequestManagerTreeNode, context: Context) :
    RequestManager(glide, e, treeNode, context)
