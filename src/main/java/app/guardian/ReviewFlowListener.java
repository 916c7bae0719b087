package app.guardian;

import android.util.Log;

import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.fensavo.android.fram.presentation.guardian.GuardianActivity;

import m.i.b.g;

/**
 * Completion handler for the review-flow request. On success it passes the result and the activity
 * to manager.a; otherwise it logs and reports the failure.
 */
public final class ReviewFlowListener implements k.d.a.d.a.g.a {
    public final GuardianActivity activity;
    public final k.d.a.d.a.e.c manager;

    public ReviewFlowListener(k.d.a.d.a.e.c manager, GuardianActivity guardianActivity) {
        this.manager = manager;
        this.activity = guardianActivity;
    }

    @Override
    public final void a(k.d.a.d.a.g.p_2 task) {
        k.d.a.d.a.e.c manager = this.manager;
        GuardianActivity guardianActivity = this.activity;
        int navigationConfig = GuardianActivity.Companion;
        g.d(manager, "$manager");
        g.d(guardianActivity, "this$0");
        g.d(task, "task");
        if (task.d()) {
            Object result = task.c();
            g.c(result, "task.result");
            manager.a(guardianActivity, (ReviewInfo) result);
            // The success path ends here and logs nothing.
            return;
        }
        Exception exception = task.b();
        // Only a ReviewException contributes an error code. Any other exception, or none at all,
        // is reported with the code "null".
        if (exception == null || !(exception instanceof ReviewException)) {
            exception = null;
        }
        ReviewException reviewException = (ReviewException) exception;
        // For example, a ReviewException whose a_4 is -1 yields "Error code = -1".
        String errorCode = String.valueOf(reviewException == null ? "null" : Integer.valueOf(reviewException.a_4));
        g.d(g.g("Error while requesting app review. Error code = ", errorCode), "message");
        Log.e("CW", g.g("Error while requesting app review. Error code = ", errorCode));
        k.d.c.k.i_2.a().b(g.g("Error while requesting app review. Error code = ", errorCode));
        // task.b() is read again here so the original exception is reported whole, whether or not
        // it is a ReviewException.
        Exception taskException = task.b();
        if (taskException != null) {
            k.d.c.k.i_2 reporter = k.d.c.k.i_2.a();
            String message = taskException.getMessage();
            if (message == null) {
                message = "no_message_for_exception";
            }
            reporter.b(message);
            k.d.c.k.i_2.a().c(taskException);
        }
    }
}
