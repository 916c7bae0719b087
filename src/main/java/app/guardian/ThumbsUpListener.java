/*
 * Click handler for the thumbs-up choice in the rating dialog. The dialog, activity, AppRate
 * helper and review flag are all fixed at construction. When the flag is set, a Play in-app review
 * request also starts, and its completion goes to ReviewFlowListener. That listener launches the
 * review flow with the same manager and activity, or reports the failure.
 */
package app.guardian;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.fensavo.android.fram.data.config.NorveDorUrlProvider;
import com.fensavo.android.fram.presentation.guardian.GuardianActivity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;

import hotchemi.android.rate.AppRate;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a thumbs-up: closes the dialog, logs the event and calls appRate.showRateDialog with the
 * activity.
 * When requestReview is set, it also starts an in-app review request.
 */
public final class ThumbsUpListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final GuardianActivity activity;
    public final AppRate appRate;
    public final boolean requestReview;

    public ThumbsUpListener(AlertDialog dialog, GuardianActivity guardianActivity, AppRate appRate, boolean requestReview) {
        this.dialog = dialog;
        this.activity = guardianActivity;
        this.appRate = appRate;
        this.requestReview = requestReview;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(appRate, "$appRate");
        // The thumbs dialog is dismissed before the rate dialog opens, so the two are not shown at
        // once.
        dialog.dismiss();
        NorveDorUrlProvider.logEvent("thumb_up_rate");
        Log.e("POTATO", "Thumbs up");
        appRate.showRateDialog(activity);
        if (requestReview) {
            Context applicationContext = activity.getApplicationContext();
            // If the application context is null, the activity itself serves as the context for
            // the review manager.
            if (applicationContext == null) {
                applicationContext = activity;
            }
            ReviewManager reviewManager = ReviewManagerFactory.create(applicationContext);
            Intrinsics.checkNotNullExpressionValue(reviewManager, "create(this)");
            // requestReviewFlow returns a Task that completes asynchronously, so the review launch
            // happens later in the completion listener rather than inside this click.
            Task<ReviewInfo> reviewTask = reviewManager.requestReviewFlow();
            Intrinsics.checkNotNullExpressionValue(reviewTask, "manager.requestReviewFlow()");
            reviewTask.addOnCompleteListener(new ReviewFlowListener(reviewManager, activity));
        }
    }
}
