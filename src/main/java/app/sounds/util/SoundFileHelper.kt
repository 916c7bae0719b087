/*
 * Manages the sound files themselves. copyRawSoundToCache copies a raw resource into a sounds
 * folder under the cache directory, and getCachedSoundFile builds the same path so callers can
 * find the copy afterwards. The copy has to happen before the file is read, as RingtoneSetter
 * does. shareSoundFile sends a file URI to other apps.
 */
package app.sounds.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.calnovex.elizabeth.R
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object SoundFileHelper {
    fun shareSoundFile(savedFilePath: Uri, activity: Activity, forceWhatsApp: Boolean) {
        // Without forceWhatsApp, any app that accepts audio can answer; with it, the intent is
        // limited to the com.whatsapp package.
        val intent = if (!forceWhatsApp) {
            Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_STREAM, savedFilePath)
                    .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_string))
                    .apply {
                        if (forceWhatsApp) {
                            setPackage("com.whatsapp")
                        }
                    }
                    .setType("audio/*")
                    .apply {
                        if (forceWhatsApp) this.type = "*/*"
                    }
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                setPackage("com.whatsapp")
                putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_string))
                putExtra(Intent.EXTRA_STREAM, savedFilePath)
                type = "audio/*"
                // The read grant lets the receiving app open the content URI, which belongs to
                // this app.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
        activity.startActivity(intent)
    }

    fun copyRawSoundToCache(activity: Activity, rawResId: Int, fileName: String) {
        // Open the raw resource file
        val inputStream: InputStream? = activity.resources?.openRawResource(rawResId)

        // Open a storage file in write mode
        File(activity.cacheDir, "sounds").mkdirs()
        // FileOutputStream truncates an existing file of the same name, so a new copy replaces the
        // old one.
        val outputStream = FileOutputStream(File(File(activity.cacheDir, "sounds"), fileName))

        // Copy the raw file data to the storage file
        val buffer = ByteArray(1024)
        try {
            // A null stream reads as -1, so the loop is skipped and the file stays empty; each
            // read fills at most 1024 bytes, and the loop ends at end of stream.
            var bytesRead = inputStream?.read(buffer) ?: -1
            while (bytesRead > 0) {
                outputStream.write(buffer, 0, bytesRead)
                bytesRead = inputStream?.read(buffer) ?: -1
            }
        } finally {
            // Close the streams
            inputStream?.close()
            outputStream.close()
        }
    }

    fun getCachedSoundFile(activity: Activity, fileName: String) = File(File(activity.cacheDir, "sounds"), fileName)
}
