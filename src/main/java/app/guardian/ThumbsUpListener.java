package app.guardian;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.fensavo.android.fram.data.config.NorveDorUrlProvider;
import com.fensavo.android.fram.presentation.guardian.GuardianActivity;

import hotchemi.android.rate.AppRate;

import j.b.c.q_2;

import m.i.b.g;

/**
 * Handles a thumbs-up: closes the dialog, logs the event and calls appRate.d with the activity.
 * When requestReview is set, it also starts an in-app review request.
 */
public final class ThumbsUpListener implements View.OnClickListener {
    public final j.b.c.h dialog;
    public final GuardianActivity activity;
    public final AppRate appRate;
    public final boolean requestReview;

    public ThumbsUpListener(j.b.c.h dialog, GuardianActivity guardianActivity, AppRate appRate, boolean requestReview) {
        this.dialog = dialog;
        this.activity = guardianActivity;
        this.appRate = appRate;
        this.requestReview = requestReview;
    }

    @Override
    public final void onClick(View view) {
        q_2 dialog = this.dialog;
        GuardianActivity guardianActivity = this.activity;
        AppRate appRate = this.appRate;
        boolean requestReview = this.requestReview;
        int navigationConfig = GuardianActivity.Companion;
        g.d(guardianActivity, "this$0");
        g.d(appRate, "$appRate");
        dialog.dismiss();
        NorveDorUrlProvider.DefaultImpls.logEvent$default("thumb_up_rate", null, 2);
        Log.e("POTATO", "Thumbs up");
        appRate.d(guardianActivity);
        if (requestReview) {
            Context applicationContext = guardianActivity.getApplicationContext();
            // Falls back to the activity itself when getApplicationContext() returns null, so the
            // review manager always gets a context.
            if (applicationContext == null) {
                applicationContext = guardianActivity;
            }
            k.d.a.d.a.e.c reviewManager = new k.d.a.d.a.e.c(new k.d.a.d.a.e.g(applicationContext));
            g.c(reviewManager, "create(this)");
            k.d.a.d.a.g.p_2 reviewTask = reviewManager.b();
            g.c(reviewTask, "manager.requestReviewFlow()");
            // The review result arrives asynchronously in ReviewFlowListener, which either
            // launches the flow with the activity or reports the failure.
            reviewTask.a(new ReviewFlowListener(reviewManager, guardianActivity));
        }
    }
}
