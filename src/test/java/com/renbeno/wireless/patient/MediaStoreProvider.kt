package com.renbeno.wireless.patient

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import org.robolectric.Robolectric
import java.io.File

/**
 * Stand-in for the device's media store (Android's MediaProvider, which Robolectric does not have): a table of
 * the pictures and videos on the device, which the pickers query as on a phone. [add] copies files into the
 * device's Pictures folder and lists them; inserted rows (a saved picture) get a file there too.
 */
class MediaStoreProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, ${COLUMNS.joinToString(", ")})")
        return true
    }

    /** The values of the table's columns only (a saving app may give more). */
    private fun known(values: ContentValues?) = ContentValues().also { v ->
        values?.keySet()?.filter { k -> COLUMNS.any { it.startsWith("$k ") } }?.forEach { v.put(it, values.getAsString(it)) }
    }

    /** Puts copies of [files] on the device and in the table. */
    fun add(files: List<File>) = files.forEach { file ->
        val copy = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }, file.name)
        file.copyTo(copy, overwrite = true)
        insert(MediaStore.Files.getContentUri("external"), ContentValues().apply { put("_data", copy.path) })
    }

    /** The rows of the uri's kind (images, video, or any file), and its one row when it ends with an id. */
    private fun where(uri: Uri, selection: String?, args: Array<out String>?): Pair<String?, Array<String>?> {
        val parts = listOfNotNull(selection?.takeIf { it.isNotBlank() }?.let { "($it)" },
            when (uri.pathSegments.getOrNull(1)) { "images" -> "media_type=1"; "video" -> "media_type=3"; else -> null },
            uri.lastPathSegment?.toLongOrNull()?.let { "_id=?" })
        val all = (args?.toList().orEmpty() + listOfNotNull(uri.lastPathSegment?.toLongOrNull()?.toString())).toTypedArray()
        return parts.joinToString(" AND ").ifEmpty { null } to all.takeIf { it.isNotEmpty() }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        where(uri, selection, args).let { (w, a) -> db.query("files", projection, w, a, null, null, sort) }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val v = known(values)
        val name = v.getAsString("_display_name") ?: v.getAsString("_data")?.let { File(it).name } ?: "IMG_${System.currentTimeMillis()}.jpg"
        val path = v.getAsString("_data") ?: File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .apply { mkdirs() }, name).path.also { File(it).createNewFile() }
        val mime = v.getAsString("mime_type") ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(path).extension.lowercase()) ?: "image/jpeg"
        val now = System.currentTimeMillis() / 1000
        v.put("_data", path); v.put("_display_name", name); v.put("mime_type", mime); v.put("_size", File(path).length())
        v.put("media_type", if (mime.startsWith("video")) 3 else 1); v.put("date_added", now); v.put("date_modified", now)
        val base = if (mime.startsWith("video")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        return ContentUris.withAppendedId(base, db.insert("files", null, v))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) =
        where(uri, selection, args).let { (w, a) -> db.update("files", known(values), w, a) }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) =
        where(uri, selection, args).let { (w, a) -> db.delete("files", w, a) }

    override fun getType(uri: Uri): String? = query(uri, arrayOf("mime_type"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val path = query(uri, arrayOf("_data"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }
            ?: throw java.io.FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }

    companion object {
        private val COLUMNS = listOf("_data TEXT", "_display_name TEXT", "title TEXT", "description TEXT", "mime_type TEXT", "_size INTEGER",
            "duration INTEGER", "media_type INTEGER", "date_added INTEGER", "date_modified INTEGER", "is_pending INTEGER")

        /** Registers the media store for the "media" authority, with [files] on the device. */
        fun install(files: List<File> = emptyList()): MediaStoreProvider =
            Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY).apply { add(files) }
    }
}
