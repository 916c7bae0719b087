package app.home;

import android.util.Log;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.fensavo.android.fram.data.galnoNo.DataGalnoNo;
import com.fensavo.android.fram.presentation.home.view.MainActivity;
import com.calnovex.elizabeth.R;

import java.util.Objects;

import app.norvedor.settings.NorveDorSettings;
import app.sounds.util.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class PromoSuccessHandler implements Consumer<DataGalnoNo> {
    public final MainActivity activity;

    public PromoSuccessHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void accept(DataGalnoNo obj) {
        final DataGalnoNo dataGalnoNo = (DataGalnoNo) obj;

        Button button;
        Button button2;
        Button button3;
        ConstraintLayout bottomLayout;
        try {
            activity.requestAppRate(Objects.equals(dataGalnoNo.isPlayReviewEnabled(), Boolean.TRUE));
            // The promo button is only shown when enabled and the promoted app is not installed yet
            if (Objects.equals(dataGalnoNo.getHomeButtonEnabled(), Boolean.TRUE) && !AppUtilsKt.isPackageInstalled(dataGalnoNo.getPackageName())) {
                if (NorveDorSettings.adsEnabled) {
                    button3 = (Button) activity.findViewById(R.id.home_remove_ads_button);
                    if (button3 != null) {
                        AppUtilsKt.showView(button3);
                    }
                } else {
                    button = (Button) activity.findViewById(R.id.home_remove_ads_button);
                    if (button != null) {
                        AppUtilsKt.hideView(button);
                    }
                }
                button2 = (Button) activity.findViewById(R.id.home_more_sounds_button);
                if (button2 != null) {
                    button2.setOnClickListener(new OpenPromoClickListener(dataGalnoNo, activity));
                }
                button3 = (Button) activity.findViewById(R.id.home_more_sounds_button);
                if (button3 != null) {
                    button3.setText(dataGalnoNo.getHomeButtonName());
                }
                button = (Button) activity.findViewById(R.id.home_more_sounds_button);
                if (button != null) {
                    AppUtilsKt.showView(button);
                }
                bottomLayout = (ConstraintLayout) activity.findViewById(R.id.bottom_layout);
                if (bottomLayout != null) {
                    AppUtilsKt.showView(bottomLayout);
                }
            }
        } catch (Exception e) {
            Log.e("CW", "Error displaying promo package on home after success");
            FirebaseCrashlytics.getInstance().log("Error displaying promo package on home after success");
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            String message = e.getMessage();
            if (message == null) {
                message = "no_message_for_exception";
            }
            crashlytics.log(message);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
