/*
 * Makes a bundled sound the device ringtone, notification tone or alarm. On API 23 and up,
 * setAsRingtoneOrNotification first needs the write-settings permission; if it is missing, it
 * shows a dialog whose listener gets this object, the sound and the type, and the flow stops.
 * onWriteSettingsResult later reads pendingSound and pendingRingtoneType, clears them and runs the
 * flow again as a retry. With permission, the sound is copied to the cache, registered with
 * MediaStore and made the default for its type, and then a confirmation dialog is shown.
 */
package app.sounds.util

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.media.RingtoneManager
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.webkit.MimeTypeMap
import app.sounds.model.Sound
import com.calnovex.elizabeth.R
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.IOException

object RingtoneSetter {
    /**
     * Must be set together with pendingRingtoneType; onWriteSettingsResult does nothing unless both
     * are non-null.
     */
    @JvmField
    var pendingSound: Sound? = null
    /**
     * Holds the RingtoneManager type that onWriteSettingsResult passes back into
     * setAsRingtoneOrNotification.
     */
    @JvmField
    var pendingRingtoneType: Int? = null

    /**
     * isRetry only changes the permission message and adds a cancel button; the permission check
     * still runs on every call.
     */
    fun setAsRingtoneOrNotification(activity: Activity, sound: Sound, ringtoneType: Int, isRetry: Boolean) {
        var requestedPermissionForWriteSettings = false

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below API 23 no runtime check is made, and the flow goes straight to the copy.
            if (!Settings.System.canWrite(activity)) {
                // Ask the user to allow modifying the system settings first
                @Suppress("DEPRECATION")
                AlertDialog.Builder(activity)
                        .setTitle(R.string.new_sound_options_request_access_title)
                        .setMessage(if (isRetry) R.string.new_sound_options_request_access_message_retry else R.string.new_sound_options_request_access_message)
                        .setCancelable(false)
                        .setPositiveButton("OK", WriteSettingsDialogListener(this, sound, ringtoneType, activity))
                        .apply {
                            if (isRetry)
                                // Only a retry offers a cancel button; because the dialog is not
                                // cancelable, a first request can only be closed through OK.
                                setNegativeButton(R.string.new_sound_options_request_access_cancel, CloseDialogListener.instance)
                        }
                        .show()
                requestedPermissionForWriteSettings = true
            }
        }
        // Returning here leaves the rest to the dialog's listener, so nothing is copied or changed
        // until a later call comes back in with permission granted.
        if (requestedPermissionForWriteSettings) return

        // Each known type gets its own cache file name, so copying one type does not overwrite the
        // file another type was set from; any other type falls back to temp.mp3.
        val fileName = when (ringtoneType) {
            RingtoneManager.TYPE_RINGTONE -> "temp_ringtone.mp3"
            RingtoneManager.TYPE_NOTIFICATION -> "temp_notification.mp3"
            RingtoneManager.TYPE_ALARM -> "temp_alarm.mp3"
            else -> "temp.mp3"
        }

        SoundFileHelper.copyRawSoundToCache(activity, sound.resource, fileName)
        val file = SoundFileHelper.getCachedSoundFile(activity, fileName)

        Log.e("POTATO", "About to call setAsRingtoneOrNotification()")

            val values = ContentValues()
            values.put(MediaStore.MediaColumns.TITLE, file.name)

            // For these .mp3 names the extension is mp3; the MIME type stays null when the
            // extension or its mapping is unknown.
            val extension = MimeTypeMap.getFileExtensionFromUrl(file.toURI().toString())
            val mimeType = if (extension != null)
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            else
                null
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)

            // Any other type sets no flag column, so the entry is not marked as any kind of tone.
            when (ringtoneType) {
                RingtoneManager.TYPE_RINGTONE -> values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
                RingtoneManager.TYPE_NOTIFICATION -> values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
                RingtoneManager.TYPE_ALARM -> values.put(MediaStore.Audio.Media.IS_ALARM, true)
            }

            // On API 29 and up the entry gets no DATA path; instead the bytes are written into the
            // URI that insert returns.
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                // Android Q
                val uri = activity.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)

                // The default sound is only changed once the file was copied without an error
                val written = try {
                    // A null uri from insert fails the !! and is caught below as false, so no
                    // default is changed.
                    val stream = activity.contentResolver.openOutputStream(uri!!)
                    stream.use {
                        // The whole cached file is held in memory in one array sized from the
                        // file's length.
                        val size = file.length().toInt()
                        val bytes = ByteArray(size)
                        try {
                            val input = BufferedInputStream(FileInputStream(file))
                            input.read(bytes, 0, size)
                            input.close()
                            stream?.write(bytes)
                            stream?.close()
                            stream?.flush()
                            true
                        } catch (e: IOException) {
                            false
                        }
                    }
                } catch (e: Exception) {
                    false
                }

                if (written) {
                    RingtoneManager.setActualDefaultRingtoneUri(activity, ringtoneType, uri)

                    // Only an alarm tone changes the alarm setting.
                    if (ringtoneType == RingtoneManager.TYPE_ALARM)
                        Settings.System.putString(activity.contentResolver, "alarm_alert", uri.toString())
                } else {
                    // Nothing was stored, so no confirmation is shown.
                    return
                }
            } else {
                // Before Android Q
                values.put(MediaStore.MediaColumns.DATA, file.absolutePath)


                // The content URI is picked from the path, and any earlier row with the same path
                // is deleted first, so repeated calls with the same cache file do not leave
                // duplicate entries.
                val contentUri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
                activity.contentResolver.delete(contentUri!!, MediaStore.MediaColumns.DATA + "=\"" + file.absolutePath + "\"", null)

                val uri = activity.contentResolver.insert(contentUri, values)

                RingtoneManager.setActualDefaultRingtoneUri(activity, ringtoneType, uri)

                if (ringtoneType == RingtoneManager.TYPE_ALARM)
                    Settings.System.putString(activity.contentResolver, "alarm_alert", uri.toString())
            }

        // The confirmation is shown after either branch, unless the copy on API 29 and up failed.
        androidx.appcompat.app.AlertDialog.Builder(activity)
                .setMessage(
                        when (ringtoneType) {
                            // Each known type gets its own message, and any other type falls back
                            // to the ringtone message.
                            RingtoneManager.TYPE_RINGTONE -> R.string.new_sound_options_set_ringtone_message
                            RingtoneManager.TYPE_NOTIFICATION -> R.string.new_sound_options_set_notification_tone_message
                            RingtoneManager.TYPE_ALARM -> R.string.new_sound_options_set_alarm_message
                            else -> R.string.new_sound_options_set_ringtone_message
                        }
                )
                .setPositiveButton("OK", DismissDialogListener.instance)
                .show()
    }

    /**
     * Only this request code is handled, and both pending values must be set; they are cleared
     * before the retry, so a second result for the same request does nothing.
     */
    fun onWriteSettingsResult(activity: Activity, requestCode: Int) {
        if (requestCode == 9582) {
            val sound = pendingSound ?: return
            val ringtoneType = pendingRingtoneType ?: return
            Log.e("POTATO", "setPending will be called " + ringtoneType + " sound = " + sound)
            pendingSound = null
            pendingRingtoneType = null
            // isRetry is true, so if permission is still missing the retry dialog is shown.
            setAsRingtoneOrNotification(activity, sound, ringtoneType, true)
        }
    }
}
