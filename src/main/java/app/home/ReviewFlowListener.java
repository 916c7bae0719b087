package app.home;

import android.util.Log;

import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.fensavo.android.fram.presentation.home.view.MainActivity;

import k.d.a.d.a.g.p_2;

public final class ReviewFlowListener implements k.d.a.d.a.g.a {
    public final k.d.a.d.a.e.c reviewManager;
    public final MainActivity activity;

    public ReviewFlowListener(k.d.a.d.a.e.c reviewManager, MainActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public final void a(p_2 task) {
        k.d.a.d.a.e.c manager = this.reviewManager;
        MainActivity mainActivity = this.activity;

        if (task.d()) {
            manager.a(mainActivity, (ReviewInfo) task.c());
            return;
        }
        Exception exception = task.b();
        if (!(exception instanceof ReviewException)) {
            exception = null;
        }
        ReviewException reviewException = (ReviewException) exception;
        Integer errorCode = reviewException != null ? Integer.valueOf(reviewException.a_4) : null;
        String message = "Error while requesting app review. Error code = " + (errorCode != null ? errorCode.toString() : "null");
        Log.e("CW", message);
        k.d.c.k.i_2.a().b(message);
        Exception taskException = task.b();
        if (taskException == null) {
            return;
        }
        k.d.c.k.i_2 crashlytics = k.d.c.k.i_2.a();
        String exceptionMessage = taskException.getMessage();
        if (exceptionMessage == null) {
            exceptionMessage = "no_message_for_exception";
        }
        crashlytics.b(exceptionMessage);
        k.d.c.k.i_2.a().c(taskException);
    }
}
