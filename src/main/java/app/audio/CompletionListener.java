package app.audio;

import android.media.MediaPlayer;

import m.i.b.g;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final m.i.a.a completionListener;

    public CompletionListener(m.i.a.a completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        m.i.a.a completionListener = this.completionListener;
        g.d(completionListener, "$completionListener");
        completionListener.c();
    }
}
