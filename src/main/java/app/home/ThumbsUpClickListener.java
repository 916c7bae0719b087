package app.home;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.fensavo.android.fram.data.config.NorveDorUrlProvider;
import com.fensavo.android.fram.presentation.home.view.MainActivity;

import hotchemi.android.rate.AppRate;

import j.b.c.q_2;

import k.d.a.d.a.g.p_2;

public final class ThumbsUpClickListener implements View.OnClickListener {
    public final j.b.c.h dialog;
    public final MainActivity activity;
    public final AppRate appRate;
    public final boolean reviewEnabled;

    public ThumbsUpClickListener(j.b.c.h dialog, MainActivity activity, AppRate appRate, boolean reviewEnabled) {
        this.dialog = dialog;
        this.activity = activity;
        this.appRate = appRate;
        this.reviewEnabled = reviewEnabled;
    }

    @Override
    public final void onClick(View view) {
        q_2 dialog = this.dialog;
        MainActivity mainActivity = this.activity;
        AppRate appRate = this.appRate;
        boolean reviewEnabled = this.reviewEnabled;
        dialog.dismiss();
        NorveDorUrlProvider.DefaultImpls.trackEvent$default("thumb_up_rate", null, 2);
        Log.e("POTATO", "Thumbs up");
        appRate.d(mainActivity);
        if (reviewEnabled) {
            // Falls back to the activity itself when no application context is available
            Context applicationContext = mainActivity.getApplicationContext();
            Context context = applicationContext == null ? mainActivity : applicationContext;
            k.d.a.d.a.e.c manager = new k.d.a.d.a.e.c(new k.d.a.d.a.e.g(context));
            p_2 requestReviewFlow = manager.b();
            requestReviewFlow.a(new ReviewFlowListener(manager, mainActivity));
        }
    }
}
