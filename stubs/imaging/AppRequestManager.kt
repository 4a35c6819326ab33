// Stands in for the image loader's generated request manager (renamed): Glide's RequestManager for
// the app.
package imaging

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerTreeNode

class AppRequestManager(glide: Glide, lifecycle: Lifecycle, treeNode: RequestManagerTreeNode, context: Context) :
    RequestManager(glide, lifecycle, treeNode, context)
