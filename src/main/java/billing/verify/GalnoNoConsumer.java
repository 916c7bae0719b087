package billing.verify;

import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.promo.model.GalnoNo;
import app.sounds.util.AppUtilsKt;

import com.fensavo.android.fram.presentation.splash.SplashActivity;
import com.calnovex.elizabeth.R;

/**
 * Shows the promo card only when the feature is enabled and its package is not installed;
 * otherwise it starts ads straight away.
 */
public final class GalnoNoConsumer implements l.a.o.b {

    public final SplashActivity activity;

    public GalnoNoConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        GalnoNo galnoNo = (GalnoNo) obj;
        int flags = SplashActivity.defaultFlags;
        // When the promo is shown, ads are not started here; the promo button's click handler
        // starts them.
        if (galnoNo.isEnabled && !AppUtilsKt.isAppInstalled(galnoNo.packageName)) {
            ConstraintLayout galnoNoLayout = (ConstraintLayout) activity.findViewById(R.id.promo_feature_layout);
            // Every view is looked up and null-checked on its own, so a missing id skips only its
            // own step.
            if (galnoNoLayout != null) {
                AppUtilsKt.showView(galnoNoLayout);
            }
            TextView titleView = (TextView) activity.findViewById(R.id.promo_feature_title);
            if (titleView != null) {
                titleView.setText(galnoNo.title);
            }
            TextView descriptionView = (TextView) activity.findViewById(R.id.promo_feature_description);
            if (descriptionView != null) {
                descriptionView.setText(galnoNo.description);
            }
            ImageView imageView = (ImageView) activity.findViewById(R.id.promo_feature_image);
            if (imageView != null) {
                // Loads the promo image into the view
                k.b.a.g requestManager = k.b.a.c.b(activity).h.b(activity);
                String imageUrl = galnoNo.imageUrl;
                k.b.a.f requestBuilder = new k.b.a.f<>(requestManager.b, requestManager, Drawable.class, requestManager.c);
                requestBuilder.h = imageUrl;
                requestBuilder.j = true;
                requestBuilder.b(new k.b.a.o.d().e());
                requestBuilder.f(imageView);
            }
            Button galnoNoButton = (Button) activity.findViewById(R.id.promo_feature_button);
            if (galnoNoButton != null) {
                // The listener carries this promo feature, so the toggle and the later store
                // redirect use the same feature id and package.
                galnoNoButton.setOnClickListener(new PromoToggleClickListener(activity, galnoNo));
            }
        } else {
            activity.initAds();
        }
    }
}
