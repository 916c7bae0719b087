/*
 * Singleton player in which each play call creates a MediaPlayer, starts it, and reports start and
 * completion through callbacks.
 */
package app.audio

import android.media.MediaPlayer
import app.App

object SoundPlayer : SoundPlayerApi {

  val context: App = App.getInstance()
  var mediaPlayer: MediaPlayer? = null

  override fun play(
    soundRes: Int,
    onSoundStartPlaying: () -> Unit,
    completionListener: () -> Unit
  ) {
    val mediaPlayer = MediaPlayer.create(context, soundRes)

    // Releases the previous player so that only the newest sound holds native resources.
    this.mediaPlayer?.release()
    this.mediaPlayer = mediaPlayer

    mediaPlayer.apply {
      start()
      setOnCompletionListener {
        completionListener()
      }
    }

    onSoundStartPlaying()
  }
}
