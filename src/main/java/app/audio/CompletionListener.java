/*
 * Adapts a Kotlin no-argument function to MediaPlayer's completion callback, so the function runs
 * each time playback finishes; the MediaPlayer argument is ignored.
 */
package app.audio;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final kotlin.jvm.functions.Function0 completionListener;

    public CompletionListener(kotlin.jvm.functions.Function0 completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(completionListener, "$completionListener");
        completionListener.invoke();
    }
}
