package app.guardian;

import android.util.Log;
import android.view.View;

import app.App;

import com.fensavo.android.fram.data.config.NorveDorUrlProvider;
import com.fensavo.android.fram.domain.rate.UserDislikeAppState;
import com.fensavo.android.fram.presentation.guardian.GuardianActivity;

import j.b.c.q_2;

public final class ThumbsDownListener implements View.OnClickListener {
    public final j.b.c.h dialog;

    public ThumbsDownListener(j.b.c.h dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        q_2 dialog = this.dialog;
        int navigationConfig = GuardianActivity.Companion;
        // The dialog closes before the event is logged and the dislike is saved.
        dialog.dismiss();
        NorveDorUrlProvider.DefaultImpls.logEvent$default("thumb_down_rate", null, 2);
        Log.e("POTATO", "Thumbs down");
        // The dislike is stored under this fixed key, and code reading it must use the identical
        // string to see it.
        App.getInstance().getStateStore().save("1cda4d73-4cbe-41a4-adc0-b63c89562e51", new UserDislikeAppState(true));
    }
}
