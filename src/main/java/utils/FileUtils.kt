/*
 * Resolves a picked content URI to a readable file path in two ways. getPath looks the path up
 * from the URI itself or from a MediaStore DATA column, while getFilePathForN copies the content
 * into app storage. Both accept null arguments and return null instead of throwing. queryData
 * serves every getPath branch and accepts a path only when that file exists.
 */
package utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream

/**
 * Turns picked content URIs into file paths for the note editor's gallery picks.
 */
object FileUtils {

    /** The file path behind a file:, MediaStore or documents URI, or null when none can be read. */
    @JvmStatic
    fun getPath(context: Context?, uri: Uri?): String? {
        if (context == null || uri == null) return null
        try {
            // A file URI already carries the path.
            if ("file".equals(uri.scheme, ignoreCase = true)) return uri.path
            if (DocumentsContract.isDocumentUri(context, uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                when (uri.authority) {
                    "com.android.externalstorage.documents" -> {
                        // An id such as "primary:DCIM/a.jpg" gives the external storage folder
                        // plus "/DCIM/a.jpg"; ids for other volumes fall through to null.
                        val parts = docId.split(":")
                        if ("primary".equals(parts[0], ignoreCase = true) && parts.size > 1) {
                            return Environment.getExternalStorageDirectory().toString() + "/" + parts[1]
                        }
                    }
                    "com.android.providers.downloads.documents" -> {
                        // A "raw:" id carries the path itself. A numeric id such as "42" is looked
                        // up as public download 42, and any other id gives null.
                        if (docId.startsWith("raw:")) return docId.removePrefix("raw:")
                        docId.toLongOrNull()?.let {
                            val contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), it
                            )
                            return queryData(context, contentUri, null, null)
                        }
                    }
                    "com.android.providers.media.documents" -> {
                        val parts = docId.split(":")
                        // An id such as "image:17" selects the images table and row _id 17; other
                        // types, or an id without ":", give null.
                        val contentUri = when (parts[0]) {
                            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            else -> null
                        }
                        if (contentUri != null && parts.size > 1) {
                            return queryData(context, contentUri, "_id=?", arrayOf(parts[1]))
                        }
                    }
                }
                // A document URI never reaches the plain content lookup below, even when its
                // provider is not one of those handled above.
                return null
            }
            if ("content".equals(uri.scheme, ignoreCase = true)) {
                return queryData(context, uri, null, null)
            }
        } catch (_: Exception) {
        }
        // Reached for other schemes and after any exception in the lookups above, which is
        // swallowed.
        return null
    }

    private fun queryData(context: Context, uri: Uri, selection: String?, args: Array<String>?): String? {
        // Only the DATA column is asked for; a null cursor, an empty result or a missing column
        // gives null, and use closes the cursor.
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, args, null)?.use {
            if (it.moveToFirst()) {
                val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0) {
                    val path = it.getString(index)
                    // A stored path is returned only if that file exists, so a stale row gives
                    // null.
                    if (path != null && File(path).exists()) return path
                }
            }
        }
        return null
    }

    /**
     * Copies the content behind uri into the app's "Temp" files folder and returns the copy's
     * path, or null when the content cannot be read.
     */
    @JvmStatic
    fun getFilePathForN(context: Context?, uri: Uri?): String? {
        if (context == null || uri == null) return null
        return try {
            // Fallback name for when the provider reports no display name: "picked" followed by
            // the current millis.
            var name = "picked" + System.currentTimeMillis()
            context.contentResolver.query(uri, null, null, null, null)?.use {
                val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && it.moveToFirst()) {
                    // The millis prefix keeps repeated picks of one file apart, and
                    // File(display).name drops any folder parts of the display name.
                    it.getString(index)?.let { display -> name = System.currentTimeMillis().toString() + "_" + File(display).name }
                }
            }
            // Uses the internal files folder when external storage is unavailable.
            val dir = context.getExternalFilesDir("Temp") ?: context.filesDir
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, name)
            // A null stream returns null before any file is created.
            val input = context.contentResolver.openInputStream(uri) ?: return null
            // An existing file of the same name is overwritten, and both streams are closed even
            // if the copy fails.
            input.use { source -> FileOutputStream(file).use { source.copyTo(it) } }
            file.path
        } catch (_: Exception) {
            // Any failure in the query, the folder or the copy gives null.
            null
        }
    }
}
