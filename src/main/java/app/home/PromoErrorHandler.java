package app.home;

import android.util.Log;

import com.fensavo.android.fram.presentation.home.view.MainActivity;

public final class PromoErrorHandler implements l.a.o.b {
    public final MainActivity activity;

    public PromoErrorHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(Object obj) {
        MainActivity mainActivity = this.activity;
        Throwable throwable = (Throwable) obj;

        mainActivity.requestAppRate(false);
        Log.e("CW", "Error fetching promo on home");
        k.d.c.k.i_2.a().b("Error fetching promo on home");
        if (throwable != null) {
            k.d.c.k.i_2 crashlytics = k.d.c.k.i_2.a();
            String message = throwable.getMessage();
            if (message == null) {
                message = "no_message_for_exception";
            }
            crashlytics.b(message);
            k.d.c.k.i_2.a().c(throwable);
        }
    }
}
