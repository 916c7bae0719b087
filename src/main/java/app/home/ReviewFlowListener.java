/*
 * Completion callback for an in-app review request. On success it launches the review flow on the
 * activity with the returned ReviewInfo. On failure it builds an error line with the
 * ReviewException error code, or "null" for other failure types, and logs it to Logcat and
 * Crashlytics. It then logs the task's exception message and records the exception itself.
 * ThumbsUpClickListener registers it with the same ReviewManager that made the request.
 */
package app.home;

import android.util.Log;

import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fensavo.android.fram.presentation.home.view.MainActivity;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager reviewManager;
    public final MainActivity activity;

    public ReviewFlowListener(ReviewManager reviewManager, MainActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // Returning here keeps the failure logging below from running after a successful request.
        if (task.isSuccessful()) {
            reviewManager.launchReviewFlow(activity, task.getResult());
            return;
        }
        Exception exception = task.getException();
        // Failures that are not a ReviewException are mapped to null, so only a ReviewException
        // supplies a code: a ReviewException with code 3 gives "Error code = 3", anything else
        // gives "Error code = null".
        if (!(exception instanceof ReviewException)) {
            exception = null;
        }
        ReviewException reviewException = (ReviewException) exception;
        Integer errorCode = reviewException != null ? Integer.valueOf(reviewException.getErrorCode()) : null;
        String message = "Error while requesting app review. Error code = " + (errorCode != null ? errorCode.toString() : "null");
        Log.e("CW", message);
        FirebaseCrashlytics.getInstance().log(message);
        // The exception is read again because the earlier variable may have been set to null; the
        // record step needs the exception whatever its type.
        Exception taskException = task.getException();
        // With no exception there is nothing to record, so only the error-code line is logged.
        if (taskException == null) {
            return;
        }
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        String exceptionMessage = taskException.getMessage();
        if (exceptionMessage == null) {
            exceptionMessage = "no_message_for_exception";
        }
        crashlytics.log(exceptionMessage);
        FirebaseCrashlytics.getInstance().recordException(taskException);
    }
}
