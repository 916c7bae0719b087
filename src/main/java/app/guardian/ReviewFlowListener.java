package app.guardian;

import android.util.Log;

import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fensavo.android.fram.presentation.guardian.GuardianActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Completion handler for the review-flow request. On success it passes the result and the activity
 * to manager.launchReviewFlow; otherwise it logs and reports the failure.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final GuardianActivity activity;
    public final ReviewManager manager;

    public ReviewFlowListener(ReviewManager manager, GuardianActivity guardianActivity) {
        this.manager = manager;
        this.activity = guardianActivity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "task.result");
            manager.launchReviewFlow(activity, (ReviewInfo) result);
            // The success path ends here and logs nothing.
            return;
        }
        Exception exception = task.getException();
        // Only a ReviewException contributes an error code. Any other exception, or none at all,
        // is reported with the code "null".
        if (exception == null || !(exception instanceof ReviewException)) {
            exception = null;
        }
        ReviewException reviewException = (ReviewException) exception;
        // For example, a ReviewException whose getErrorCode() is -1 yields "Error code = -1".
        String errorCode = String.valueOf(reviewException == null ? "null" : Integer.valueOf(reviewException.getErrorCode()));
        Log.e("CW", "Error while requesting app review. Error code = " + errorCode);
        FirebaseCrashlytics.getInstance().log("Error while requesting app review. Error code = " + errorCode);
        // task.getException() is read again here so the original exception is reported whole,
        // whether or not it is a ReviewException.
        Exception taskException = task.getException();
        if (taskException != null) {
            FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
            String message = taskException.getMessage();
            if (message == null) {
                message = "no_message_for_exception";
            }
            reporter.log(message);
            FirebaseCrashlytics.getInstance().recordException(taskException);
        }
    }
}
