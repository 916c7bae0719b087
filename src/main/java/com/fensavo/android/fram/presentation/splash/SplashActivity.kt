/*
 * Startup runs in a fixed order. onCreate waits for the purchase check, whose callback fetches the
 * remote config on the io scheduler and delivers it on the main thread to SplashConfigConsumer, or
 * any error to SplashErrorConsumer. initAds then starts one ad SDK and posts
 * SplashNavigateRunnable. proceedToNextScreen chooses the screen from the stored onboarding state
 * and NorveDorSettings.appMode.
 */
package com.fensavo.android.fram.presentation.splash

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.App
import app.ads.init.MaxAdsInitializer
import app.ads.init.MoPubAdsInitializer
import app.norvedor.settings.NorveDorSettings
import billing.verify.SplashConfigConsumer
import billing.verify.SplashErrorConsumer
import billing.verify.SplashNavigateRunnable
import billing.verify.StoreLinkClickListener
import com.calnovex.elizabeth.R
import com.calnovex.elizabeth.RaikkonenAppApplication
import com.fensavo.android.fram.domain.galnoNo.FetchGalnoNoUseCase
import com.fensavo.android.fram.domain.galnoNo.ToggleGalnoNoUseCase
import com.fensavo.android.fram.domain.norveDor.AdMode
import com.fensavo.android.fram.domain.norveDor.AppMode
import com.fensavo.android.fram.domain.norveDor.FetchNorveDorUseCase
import com.fensavo.android.fram.domain.onboarding.OnboardingState
import com.fensavo.android.fram.presentation.guardian.GuardianActivity
import com.fensavo.android.fram.presentation.home.view.MainActivity
import com.fensavo.android.fram.presentation.onboarding.OnboardingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The launcher: checks the purchases, loads the remote config, shows the promo card when one is
 * due, starts the ad SDK and opens the next screen.
 */
class SplashActivity : AppCompatActivity() {
    companion object {
        /**
         * This is the key under which the stored OnboardingState is read. The code that saves
         * onboarding progress has to use the same key.
         */
        const val ONBOARDING_KEY = "874a4a42-e4a3-4ded-8129-89a9c9a11e85"
    }

    @JvmField
    val fetchGalnoNoUseCase = lazy { FetchGalnoNoUseCase() }

    @JvmField
    val toggleGalnoNoUseCase = lazy { ToggleGalnoNoUseCase() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        findViewById<Button>(R.id.shit_update)?.setOnClickListener(StoreLinkClickListener(this))

        // The cast throws ClassCastException if the running application is another App subclass.
        val productIdProvider = (App.getInstance() as RaikkonenAppApplication).productIdProvider
        VerifyPurchasesBillingManager(this).verifyPurchases(productIdProvider) {
            // The config fetch starts only once the purchase check calls back, never alongside it.
            FetchNorveDorUseCase().norveDorRepository.getNorveDor()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SplashConfigConsumer(this), SplashErrorConsumer(this))
        }
    }

    /**
     * The promo card is due from the second start on, once onboarding is done.
     */
    fun shouldShowGalnoNo(): Boolean = isOnboardingCompleted()

    /**
     * Starts the ad SDK that the config names, then opens the next screen.
     */
    fun initAds() {
        // runOnUiThread keeps navigation on the main thread, whichever thread the initializer uses
        // for its callback.
        val proceed = { runOnUiThread(SplashNavigateRunnable(this)) }
        // Only MOPUB selects MoPub; every other AdMode, MAX included, initializes MAX.
        if (NorveDorSettings.adMode == AdMode.MOPUB) {
            MoPubAdsInitializer.initializeMoPubSdk(this, proceed)
        } else {
            MaxAdsInitializer.initializeMaxSdk(this, proceed)
        }
    }

    fun proceedToNextScreen() {
        val nextScreen = when {
            // Onboarding comes first: an install that has not finished onboarding opens
            // OnboardingActivity even in GUARDIAN mode.
            !isOnboardingCompleted() -> OnboardingActivity::class.java
            NorveDorSettings.appMode == AppMode.GUARDIAN -> GuardianActivity::class.java
            else -> MainActivity::class.java
        }
        startActivity(Intent(this, nextScreen))
        finish()
    }

    /**
     * Reads the store on every call; shouldShowGalnoNo returns exactly this value.
     */
    private fun isOnboardingCompleted(): Boolean =
        App.getInstance().cacheModule().get(ONBOARDING_KEY, OnboardingState::class).isCompleted
}
