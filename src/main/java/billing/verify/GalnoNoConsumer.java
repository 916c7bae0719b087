/*
 * Receives the fetched promo feature on the splash screen and decides between showing the promo
 * panel and starting ads. The panel is shown only when the feature is enabled for this user and
 * its package is not installed on the device. In that case the title, description and image are
 * filled in, and the button gets a PromoToggleClickListener. Otherwise initAds is called at once.
 */
package billing.verify;

import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.functions.Consumer;

import app.promo.model.GalnoNo;
import app.sounds.util.AppUtilsKt;

import com.fensavo.android.fram.presentation.splash.SplashActivity;
import com.calnovex.elizabeth.R;

public final class GalnoNoConsumer implements Consumer {

    public final SplashActivity activity;

    public GalnoNoConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        GalnoNo galnoNo = (GalnoNo) obj;
        // Both checks must pass. For example, if the feature is enabled but its package is already
        // installed, the else branch starts ads instead.
        if (galnoNo.isEnabledForCurrentUser() && !AppUtilsKt.isPackageInstalled(galnoNo.getPackageName())) {
            // Each lookup is null-checked because findViewById returns null when the id is not in
            // the activity's current layout; a missing view is skipped without stopping the
            // others.
            ConstraintLayout galnoNoLayout = activity.findViewById(R.id.promo_feature_layout);
            if (galnoNoLayout != null) {
                AppUtilsKt.showView(galnoNoLayout);
            }
            TextView titleView = activity.findViewById(R.id.promo_feature_title);
            if (titleView != null) {
                titleView.setText(galnoNo.getTitle());
            }
            TextView descriptionView = activity.findViewById(R.id.promo_feature_description);
            if (descriptionView != null) {
                descriptionView.setText(galnoNo.getText());
            }
            ImageView imageView = activity.findViewById(R.id.promo_feature_image);
            if (imageView != null) {
                // Loads the promo image into the view
                RequestManager requestManager = Glide.with(activity);
                String imageUrl = galnoNo.getImageUrl();
                RequestBuilder<Drawable> requestBuilder = requestManager.load(imageUrl);
                // centerCrop scales the image to fill the view and crops whatever overflows.
                requestBuilder.apply(new RequestOptions().centerCrop());
                requestBuilder.into(imageView);
            }
            Button galnoNoButton = activity.findViewById(R.id.promo_feature_button);
            if (galnoNoButton != null) {
                // Ads are not started on this path; initAds runs later, when the button is tapped.
                galnoNoButton.setOnClickListener(new PromoToggleClickListener(activity, galnoNo));
            }
        } else {
            activity.initAds();
        }
    }
}
