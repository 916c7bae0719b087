/*
 * Handles what happens when a user acts on one sound: playing it, sharing it with any app or with
 * WhatsApp, and opening a dialog of tone options. Each play or share action first tracks an
 * analytics event built from the sound's title, id and noisemakerId, then does the work. Playback
 * goes to the injected SoundPlayerApi and reports back through the callback lambdas. Both share
 * paths copy the sound's raw resource into a cached file and pass a FileProvider content URI to
 * SoundFileHelper. Any work that needs a context is skipped when activity is null.
 */
package com.fensavo.android.fram.presentation.media

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import app.settings.FavoritesStore
import app.analytics.events.ShareGeneralClickEvent
import app.analytics.events.ShareWhatsappClickEvent
import app.analytics.events.SoundClickEvent
import app.sounds.model.Sound
import app.audio.AlarmToneClickListener
import app.audio.NotificationToneClickListener
import app.audio.RingToneClickListener
import app.audio.SoundPlayerApi
import app.sounds.util.SoundFileHelper
import app.sounds.util.logError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.fensavo.android.fram.data.favorites.FavoritesRepository
import com.fensavo.android.fram.data.favorites.FavoritesRepositoryImpl
import com.calnovex.elizabeth.R

/**
 * Every callback defaults to a no-op, so callers pass only the ones they care about.
 */
class SoundClickHandler(
        val mediaHandler: SoundPlayerApi,
        val activity: Activity?,
        val onSoundRemovedFromFavorites: (Sound) -> Unit = {},
        val onSoundPlayed: () -> Unit = {},
        val onSoundClick: () -> Unit = {},
        val onSoundStartPlaying: () -> Unit = {}
) {
    // Each handler builds its own repository from a new Gson instance and the shared
    // FavoritesStore.store.
    val favoritesRepository: FavoritesRepository =
            FavoritesRepositoryImpl(Gson(), FavoritesStore.store)


    fun showSoundOptions(sound: Sound) {
        activity?.apply {
            // The root of the content frame is used only as the parent for layout params. Because
            // attachToRoot is false, the inflated layout belongs to the dialog and is not added to
            // the activity's view tree.
            val view = findViewById<ViewGroup>(android.R.id.content)?.rootView
            // If no ViewGroup root is found, no dialog is shown.
            if (view is ViewGroup) {
                layoutInflater.inflate(R.layout.dialog_sound_options, view, false)
                        .let { customLayout ->
                            val dialog =
                                    AlertDialog.Builder(this, R.style.SimpleAlertDialog).setView(
                                            customLayout
                                    ).show()
                            customLayout.findViewById<TextView>(R.id.sound_text)?.text = sound.title
                            // The dialog is already shown when the listeners are attached, and
                            // each tone listener receives that dialog instance, the sound and the
                            // activity.
                            customLayout.findViewById<View>(R.id.sound_options_notification_tone)
                                    .setOnClickListener(
                                            NotificationToneClickListener(
                                                    dialog,
                                                    sound,
                                                    this
                                            )
                                    )
                            customLayout.findViewById<View>(R.id.sound_options_ringtone)
                                    .setOnClickListener(RingToneClickListener(dialog, sound, this))
                            customLayout.findViewById<View>(R.id.sound_options_alarm_tone)
                                    .setOnClickListener(AlarmToneClickListener(dialog, sound, this))
                        }
            }
        }
    }

    fun shareGeneral(sound: Sound) {
        ShareGeneralClickEvent(sound.title, sound.id, sound.noisemakerId).track()
        shareSound(sound.resource, isWhatsAppOption = false)
    }

    fun playSound(sound: Sound) {
        SoundClickEvent(sound.title, sound.id, sound.noisemakerId).track()

        // Both lambdas go to the player, which decides when to call them. onSoundClick runs as
        // soon as play returns, whether or not either callback has fired.
        mediaHandler.play(sound.resource, { onSoundStartPlaying() }) { onSoundPlayed() }
        onSoundClick()
    }

    fun shareWhatsApp(sound: Sound) {
        ShareWhatsappClickEvent(sound.title, sound.id, sound.noisemakerId).track()
        shareSound(sound.resource, isWhatsAppOption = true)
    }

    // Copies the raw sound into a cached file and shares it through the FileProvider.
    fun shareSound(resource: Int, isWhatsAppOption: Boolean) {
        try {
            // Without an activity there is no context for the cache or the provider, so the share
            // ends here and nothing is logged.
            val activity = activity ?: return
            // Every share, general or WhatsApp, uses this same cached file name.
            val fileName = "temp.mp3"
            SoundFileHelper.copyRawSoundToCache(activity, resource, fileName)
            val file = SoundFileHelper.getCachedSoundFile(activity, fileName)
            // The authority must match a FileProvider declared for the app. getUriForFile throws
            // IllegalArgumentException if the file is outside that provider's configured paths,
            // and the catch below records it.
            val contentUri =
                    FileProvider.getUriForFile(
                            activity,
                            "com.calnovex.elizabeth.fileprovider",
                            file
                    )

            SoundFileHelper.shareSoundFile(
                    contentUri,
                    activity,
                    isWhatsAppOption
            )
        } catch (e: Exception) {
            // Any failure in copying, resolving or sharing is logged and sent to Crashlytics. It
            // is wrapped with a fallback message when the original exception has none.
            logError("Failed to share audio external", e)
            FirebaseCrashlytics.getInstance()
                    .recordException(
                            Exception(e.message ?: "no_message_for_exception", e)
                    )
        }
    }
}
