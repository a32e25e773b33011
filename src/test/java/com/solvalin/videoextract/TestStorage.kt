/*
 * Gives tests a device-like shared storage and media store, adds media files with their rows, and
 * lets tests wait for main-looper work to settle. install belongs at the start of a test, since
 * Robolectric replaces storage and providers for every test. After it, every media call from the
 * app's resolver goes through the wrapping Store. add then inserts a row, reads back the path the
 * store gave it, and writes the bytes there. waitFor drives the looper until a condition holds and
 * fails the test if it never does.
 */
package com.solvalin.videoextract

import java.time.Instant
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.huawei.hms.videoeditor.ui.misc.AppPaths
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/**
 * Shared storage for the tests as a device has it: kept where AppPaths points (AppPaths is fixed
 * when first loaded, while Robolectric moves the storage for every test), with a volume for the
 * all-files-access check, and a media store that is Robolectric's FakeMediaProvider except that a
 * delete by selection on a collection (which the fake reads as an item id and refuses) removes the
 * matching rows, as MediaProvider does.
 */
object TestStorage {
    /** Lets the main looper run (50 ms of its clock a step) until [ok] holds, for at most 20 s. */
    fun waitFor(ok: () -> Boolean) {
        // The deadline is wall-clock time, while idleFor moves the looper's own clock, so one real
        // second can cover many 50 ms looper steps.
        val end = Instant.now().toEpochMilli() + 20_000
        while (!ok() && Instant.now().toEpochMilli() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The short real sleep gives background threads, such as network calls, time to post
            // their results between looper steps.
            Thread.sleep(10)
        }
        // Checking once more after the loop turns a timeout into a test failure instead of a
        // silent return.
        assertTrue(ok())
    }

    fun install() {
        // Points Robolectric's external storage at AppPaths.ROOT_DIR, so paths built from AppPaths
        // and from Environment name the same place.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppPaths.ROOT_DIR))
        ShadowEnvironment.addExternalDir("emulated")
        // Takes the fake provider Robolectric already registered under "media" and registers it
        // again wrapped in Store, so the delete override below sees every media call.
        ShadowContentResolver.registerProviderInternal("media", Store(ShadowContentResolver.getProvider(Uri.parse("content://media"))))
    }

    /** A file under dir (relative to shared storage) with its media row, as the device's scanner adds it. */
    fun add(collection: Uri, dir: String, name: String, bytes: ByteArray): File {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "$dir/")
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        values.put(MediaStore.MediaColumns.SIZE, bytes.size)
        values.put(MediaStore.MediaColumns.DURATION, 1000)
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // The insert answers the new row's uri; the !! fails the test if the store refused the
        // row.
        val row = resolver.insert(collection, values)!!
        // The _data column holds the absolute path the store derived from RELATIVE_PATH and
        // DISPLAY_NAME; the store records the path but does not create the file.
        val file = resolver.query(row, arrayOf("_data"), null, null, null)!!.use { it.moveToFirst(); File(it.getString(0)) }
        // The parent directories are made here because the store creates none before the bytes are
        // written.
        file.parentFile!!.mkdirs()
        return file.apply { writeBytes(bytes) }
    }

    /**
     * Passes every call straight to the fake except delete.
     */
    private class Store(private val fake: ContentProvider) : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = fake.getType(uri)
        override fun insert(uri: Uri, values: ContentValues?) = fake.insert(uri, values)
        override fun update(uri: Uri, values: ContentValues?, where: String?, args: Array<String>?) =
            fake.update(uri, values, where, args)

        override fun query(uri: Uri, columns: Array<String>?, where: String?, args: Array<String>?, order: String?) =
            fake.query(uri, columns, where, args, order)

        override fun delete(uri: Uri, where: String?, args: Array<String>?): Int {
            // Without a selection the uri goes through unchanged, so deleting one item by its own
            // uri still works.
            if (where == null) return fake.delete(uri, null, null)
            var count = 0
            // With a selection, the matching ids are queried first and each row is deleted by its
            // item uri, which the fake accepts. The result is the sum of those deletes, so it is 0
            // when nothing matches.
            fake.query(uri, arrayOf("_id"), where, args, null)?.use {
                while (it.moveToNext()) count += fake.delete(ContentUris.withAppendedId(uri, it.getLong(0)), null, null)
            }
            return count
        }
    }
}
