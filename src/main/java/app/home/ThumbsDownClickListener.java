package app.home;

import android.util.Log;
import android.view.View;

import com.fensavo.android.fram.data.config.NorveDorUrlProvider;
import com.fensavo.android.fram.domain.rate.UserDislikeAppState;

import com.soundboard.android.app.ServiceLocator;

import j.b.c.q_2;

public final class ThumbsDownClickListener implements View.OnClickListener {
    public final j.b.c.h dialog;

    public ThumbsDownClickListener(j.b.c.h dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        q_2 dialog = this.dialog;
        dialog.dismiss();
        NorveDorUrlProvider.DefaultImpls.trackEvent$default("thumb_down_rate", null, 2);
        Log.e("POTATO", "Thumbs down");
        ServiceLocator.getApplication().getStorage().save("1cda4d73-4cbe-41a4-adc0-b63c89562e51", new UserDislikeAppState(true));
    }
}
