/*
 * Contract for sound playback, with SoundPlayer exposed as the default implementation.
 */
package app.audio

interface SoundPlayerApi {

  fun play(
    soundRes: Int,
    onSoundStartPlaying: () -> Unit,
    completionListener: () -> Unit
  )

  companion object Holder {
    val DEFAULT_PLAYER: SoundPlayerApi = SoundPlayer
  }
}
