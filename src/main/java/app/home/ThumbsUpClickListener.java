/*
 * Handles a thumbs-up in the rating dialog. It dismisses the dialog, logs a "thumb_up_rate" event
 * and shows the AppRate rate dialog on the activity. When reviewEnabled is set, it also requests
 * an in-app review. That request is asynchronous, and its result goes to ReviewFlowListener, which
 * either launches the review flow or logs the failure.
 */
package app.home;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.fensavo.android.fram.data.config.NorveDorUrlProvider;
import com.fensavo.android.fram.presentation.home.view.MainActivity;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import hotchemi.android.rate.AppRate;

public final class ThumbsUpClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final MainActivity activity;
    public final AppRate appRate;
    /**
     * Supplied by whoever creates the listener; when false, only the AppRate dialog appears.
     */
    public final boolean reviewEnabled;

    public ThumbsUpClickListener(AlertDialog dialog, MainActivity activity, AppRate appRate, boolean reviewEnabled) {
        this.dialog = dialog;
        this.activity = activity;
        this.appRate = appRate;
        this.reviewEnabled = reviewEnabled;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        NorveDorUrlProvider.logEvent("thumb_up_rate");
        Log.e("POTATO", "Thumbs up");
        // The rate dialog is shown before the in-app review request and does not depend on it, so
        // both can appear when reviewEnabled is true.
        appRate.showRateDialog(activity);
        if (reviewEnabled) {
            // Falls back to the activity itself when no application context is available
            Context applicationContext = activity.getApplicationContext();
            Context context = applicationContext == null ? activity : applicationContext;
            // A new ReviewManager is created per tap and handed to ReviewFlowListener, so the flow
            // is launched with the manager that issued the request.
            ReviewManager manager = ReviewManagerFactory.create(context);
            Task<ReviewInfo> requestReviewFlow = manager.requestReviewFlow();
            requestReviewFlow.addOnCompleteListener(new ReviewFlowListener(manager, activity));
        }
    }
}
