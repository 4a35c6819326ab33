/*
 * Runs AppHelpers.queryMediaFiles against LocalMediaStore registered as the media provider, over
 * sibling folders holding small PNGs and one MP4. Type 0 with an empty path returns every file,
 * while type 4 with a folder path returns only that folder's direct files.
 */
package gallery.util

import android.graphics.Bitmap
import mediastore.LocalMediaStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class QueryMediaFilesTest {

    @Test
    fun queriesTheMediaOfTheFoldersAndKeepsTheFolderFilter() {
        val app = RuntimeEnvironment.getApplication()
        val camera = File(app.cacheDir, "store/Camera")
        val other = File(app.cacheDir, "store/Other")
        // A sibling whose path begins with the Camera folder's path.
        val camera2 = File(app.cacheDir, "store/Camera2")
        File(camera, "sub").mkdirs()
        other.mkdirs()
        camera2.mkdirs()
        for (file in listOf(File(camera, "a.png"), File(camera, "sub/b.png"), File(other, "c.png"), File(camera2, "e.png"))) {
            file.outputStream().use { Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The test only checks that d.mp4 is listed by name, so 16 zero bytes suffice.
        File(camera, "d.mp4").writeBytes(ByteArray(16))
        LocalMediaStore.setFolders(camera, other, camera2)
        Robolectric.setupContentProvider(LocalMediaStore::class.java, "media")

        val all = AppHelpers.queryMediaFiles(app, 0, "")
        assertEquals(setOf("a.png", "b.png", "c.png", "d.mp4", "e.png"), all.map { it.name }.toSet())
        // The width comes from the 3 by 2 bitmap written above.
        assertEquals(3, all.first { it.name == "a.png" }.width)

        // Type 4 keeps only the files directly inside the folder: the subfolder's, the other
        // folder's and the Camera2 sibling's pictures are left out.
        val inCamera = AppHelpers.queryMediaFiles(app, 4, camera.path)
        assertEquals(setOf("a.png", "d.mp4"), inCamera.map { it.name }.toSet())
        // For type 4, parent equals the queried folder path.
        assertEquals(camera.path, inCamera.first().parent)
    }
}
