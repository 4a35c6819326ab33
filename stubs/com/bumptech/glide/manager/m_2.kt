// Stands in for the image loader's request manager tree node under its shortened name (Glide's
// RequestManagerTreeNode); a node that names no descendants has none.
package com.bumptech.glide.manager

import com.bumptech.glide.RequestManager

interface m_2 : RequestManagerTreeNode {
    override fun getDescendants(): Set<RequestManager> = emptySet()
}
