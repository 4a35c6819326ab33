// Stands in for the device's media store (the "media" content provider), which Robolectric lacks.
// It reads the image and video files under the folders it is pointed at into an SQLite table with
// the media store's columns, answers queries on content://media/... by running their projection,
// selection, arguments and sort order on that table, and deletes the file with its row. As the
// device's store indexes what apps write, it follows the files: before each answer, rows whose file
// is gone are dropped and files that appeared under its folders are added; other rows keep their ids.
// MediaStore.createDeleteRequest, createFavoriteRequest and createWriteRequest reach it through
// call(): as the device's provider does, it answers with a PendingIntent (bundle key "result") whose
// intent has the method as its action and carries the requested URIs (extra "clip_data", also set as
// its ClipData) and the values to set (extra "content_values"). The system's confirm dialog is the
// device's part; LocalMediaStore.answer(allow) plays the user's answer to the last request made:
// "Allow" deletes exactly the requested files and their rows, or sets their is_favorite, and returns
// Activity.RESULT_OK; "Deny" changes nothing and returns Activity.RESULT_CANCELED. The caller hands
// that code to the asking activity, e.g. under Robolectric:
//   val asked = shadowOf(activity).lastIntentSenderRequest
//   shadowOf(activity).callOnActivityResult(asked.requestCode, LocalMediaStore.answer(true), null)
// Point it at folders with LocalMediaStore.setFolders(File...) or the system property
// "mediastore.folders" (paths joined by File.pathSeparator), then register it for the authority
// "media", e.g. Robolectric.setupContentProvider(LocalMediaStore.class, "media").
package mediastore;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LocalMediaStore extends ContentProvider {

    private static File[] folders;

    private SQLiteDatabase db;

    /** The folders this store reads, fixed when it first answers. */
    private File[] roots;

    /** The last request made through call() and not yet answered, and the store that made it. */
    private static Intent request;
    private static LocalMediaStore requestStore;

    /** The folders whose files the next registered store reads, searched recursively. */
    public static void setFolders(File... roots) {
        folders = roots;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private synchronized SQLiteDatabase db() {
        if (db == null) {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT, title TEXT, media_type INTEGER, mime_type TEXT, date_added INTEGER, date_modified INTEGER, _size INTEGER, datetaken INTEGER, duration INTEGER, width INTEGER, height INTEGER, orientation INTEGER, is_favorite INTEGER DEFAULT 0, bucket_id INTEGER, bucket_display_name TEXT, relative_path TEXT)");
            roots = folders;
            if (roots == null) {
                String property = System.getProperty("mediastore.folders", "");
                List<File> list = new ArrayList<>();
                for (String path : property.split(File.pathSeparator)) {
                    if (!path.isEmpty()) {
                        list.add(new File(path));
                    }
                }
                roots = list.toArray(new File[0]);
            }
        }
        sync();
        return db;
    }

    /** Drops the rows whose file is gone and adds the files under the folders that have no row. */
    private void sync() {
        Set<String> known = new HashSet<>();
        try (Cursor cursor = db.query("files", new String[]{"_data"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                known.add(cursor.getString(0));
            }
        }
        for (String path : known.toArray(new String[0])) {
            if (!new File(path).exists()) {
                db.delete("files", "_data = ?", new String[]{path});
            }
        }
        for (File root : roots) {
            scan(root, known);
        }
    }

    private void scan(File file, Set<String> known) {
        File[] children = file.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                scan(child, known);
            }
            return;
        }
        if (known.contains(file.getAbsolutePath())) {
            return;
        }
        String mime = mimeType(file.getName());
        if (mime == null) {
            return;
        }
        boolean video = mime.startsWith("video/");
        File parent = file.getParentFile();
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        values.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        values.put("media_type", video ? 3 : 1);
        values.put("mime_type", mime);
        values.put("date_added", file.lastModified() / 1000);
        values.put("date_modified", file.lastModified() / 1000);
        values.put("_size", file.length());
        values.put("bucket_id", parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        values.put("bucket_display_name", parent.getName());
        values.put("relative_path", parent.getName() + "/");
        if (video) {
            readVideo(file, values);
        } else {
            readImage(file, values);
        }
        db.insert("files", null, values);
    }

    private static void readImage(File file, ContentValues values) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        values.put("width", Math.max(options.outWidth, 0));
        values.put("height", Math.max(options.outHeight, 0));
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            values.put("orientation", exif.getRotationDegrees());
            String taken = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
            if (taken != null) {
                values.put("datetaken", new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(taken).getTime());
            }
        } catch (Exception e) {
            // Files without readable EXIF keep no date taken, as on a device.
        }
    }

    private static void readVideo(File file, ContentValues values) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            values.put("duration", parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            values.put("width", parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
            values.put("height", parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
        } catch (Exception e) {
            // An unreadable video keeps no duration or size, as the device's scanner leaves them.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static long parseLong(String value) {
        return value == null ? 0 : Long.parseLong(value);
    }

    private static String mimeType(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (extension) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "bmp":
                return "image/bmp";
            case "heic":
                return "image/heic";
            case "svg":
                return "image/svg+xml";
            case "mp4":
                return "video/mp4";
            case "3gp":
                return "video/3gpp";
            case "webm":
                return "video/webm";
            case "mkv":
                return "video/x-matroska";
            case "mov":
                return "video/quicktime";
            default:
                return null;
        }
    }

    /**
     * The uri's own filter (images or video table, a row id at its end) joined with the caller's
     * selection; the filter's arguments come first, as its placeholders do.
     */
    private static String where(Uri uri, String selection, List<String> args) {
        List<String> segments = uri.getPathSegments();
        StringBuilder where = new StringBuilder();
        if (segments.contains("images")) {
            where.append("media_type = ?");
            args.add("1");
        } else if (segments.contains("video")) {
            where.append("media_type = ?");
            args.add("3");
        }
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        if (last.matches("\\d+")) {
            where.append(where.length() == 0 ? "" : " AND ").append("_id = ?");
            args.add(last);
        }
        if (selection != null && !selection.trim().isEmpty()) {
            where.append(where.length() == 0 ? "" : " AND ").append("(").append(selection).append(")");
        }
        return where.length() == 0 ? null : where.toString();
    }

    private static String[] args(List<String> own, String[] selectionArgs) {
        if (selectionArgs != null) {
            own.addAll(Arrays.asList(selectionArgs));
        }
        return own.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> own = new ArrayList<>();
        String where = where(uri, selection, own);
        return db().query("files", projection, where, args(own, selectionArgs), null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        List<String> own = new ArrayList<>();
        String where = where(uri, null, own);
        try (Cursor cursor = db().query("files", new String[]{"mime_type"}, where, args(own, null), null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db().insert("files", null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    /** Deletes each matching file from disk, then its row. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> own = new ArrayList<>();
        String where = where(uri, selection, own);
        String[] args = args(own, selectionArgs);
        SQLiteDatabase files = db();
        try (Cursor cursor = files.query("files", new String[]{"_data"}, where, args, null, null, null)) {
            while (cursor.moveToNext()) {
                new File(cursor.getString(0)).delete();
            }
        }
        return files.delete("files", where, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> own = new ArrayList<>();
        String where = where(uri, selection, own);
        return db().update("files", values, where, args(own, selectionArgs));
    }

    /**
     * MediaStore's create_delete_request, create_favorite_request and create_write_request: a
     * PendingIntent for the confirm dialog, whose intent carries the requested URIs and values.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!method.equals("create_delete_request") && !method.equals("create_favorite_request")
                && !method.equals("create_write_request")) {
            return super.call(method, arg, extras);
        }
        Intent intent = new Intent(method);
        intent.putExtras(extras);
        intent.setClipData((ClipData) extras.getParcelable("clip_data"));
        synchronized (LocalMediaStore.class) {
            request = intent;
            requestStore = this;
        }
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /**
     * Plays the user's answer to the system's confirm dialog for the last request made through
     * call(). Allow ({@code true}): a delete request deletes exactly the requested files and their
     * rows, a favourite request sets their is_favorite to the requested value, a write request
     * changes nothing; returns Activity.RESULT_OK. Deny ({@code false}): nothing changes; returns
     * Activity.RESULT_CANCELED. Hand the code to the asking activity's onActivityResult with the
     * request code it started the request with.
     */
    public static synchronized int answer(boolean allow) {
        Intent asked = request;
        LocalMediaStore store = requestStore;
        request = null;
        requestStore = null;
        if (asked == null) {
            throw new IllegalStateException("No media store request is waiting for an answer");
        }
        if (!allow) {
            return Activity.RESULT_CANCELED;
        }
        ClipData uris = asked.getClipData();
        ContentValues values = asked.getParcelableExtra("content_values");
        for (int i = 0; i < uris.getItemCount(); i++) {
            Uri uri = uris.getItemAt(i).getUri();
            if (asked.getAction().equals("create_delete_request")) {
                store.delete(uri, null, null);
            } else if (asked.getAction().equals("create_favorite_request")) {
                store.update(uri, values, null, null);
            }
        }
        return Activity.RESULT_OK;
    }
}
