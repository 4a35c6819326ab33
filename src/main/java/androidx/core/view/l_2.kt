package androidx.core.view

import android.app.PendingIntent
import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import androidx.annotation.RequiresApi

/** Media store requests that mark media as favourite or not; the user confirms each. */
object l_2 {

    @JvmStatic
    @RequiresApi(30)
    fun f(resolver: ContentResolver, uris: Collection<Uri>): PendingIntent {
        return MediaStore.createFavoriteRequest(resolver, uris, true)
    }

    @JvmStatic
    @RequiresApi(30)
    fun y(resolver: ContentResolver, uris: Collection<Uri>): PendingIntent {
        return MediaStore.createFavoriteRequest(resolver, uris, false)
    }
}
