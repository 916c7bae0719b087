/*
 * Runs the intro flow on top of the AppIntro library and hands off to MainActivity once the user
 * finishes. onCreate adds the slides in display order: one image slide, the legal slide, three
 * more image slides and a remove-ads slide. An optional permission request is attached to slide
 * number 2, which under AppIntro's one-based numbering is the legal slide. When Done is pressed,
 * onDonePressed saves a completed OnboardingState in the app cache and replaces the whole task
 * with MainActivity.
 */
package com.fensavo.android.fram.presentation.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.App
import app.onboarding.LegalFragment
import app.onboarding.RemoveAdsFragment
import com.github.appintro.AppIntro
import com.github.appintro.AppIntroFragment
import com.fensavo.android.fram.domain.onboarding.OnboardingState
import com.fensavo.android.fram.presentation.home.view.MainActivity
import com.fensavo.android.fram.presentation.splash.SplashActivity
import com.calnovex.elizabeth.R
import com.calnovex.elizabeth.RaikkonenAppApplication

class OnboardingActivity : AppIntro() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addSlide(
                AppIntroFragment.newInstance(
                        title = getString(R.string.onboarding_1_title),
                        description = getString(R.string.onboarding_1_description),
                        imageDrawable = R.drawable.onboarding_intro_round,
                        backgroundColor = ContextCompat.getColor(this, R.color.onboarding_background_color),
                        titleColor = ContextCompat.getColor(this, R.color.onboarding_text_color),
                        descriptionColor = ContextCompat.getColor(this, R.color.onboarding_text_color)
                )
        )

        // This slide must stay second, because the permission request below refers to slide number
        // 2.
        addSlide(LegalFragment())

        // The cast throws ClassCastException if the App instance is not a RaikkonenAppApplication.
        val app = App.getInstance() as RaikkonenAppApplication
        val permissions = app.stringArrayProvider.strings
        // An empty permission list adds no permission step, so the slides advance without any
        // prompt.
        if (permissions.isNotEmpty()) {
            // Because required is false, the user can move past the slide even if permissions are
            // denied.
            askForPermissions(
                    permissions = permissions,
                    slideNumber = 2,
                    required = false
            )
        }

        addSlide(
                AppIntroFragment.newInstance(
                        title = getString(R.string.onboarding_2_title),
                        description = getString(R.string.onboarding_2_description),
                        imageDrawable = R.drawable.onboarding_listen,
                        backgroundColor = ContextCompat.getColor(this, R.color.onboarding_background_color),
                        titleColor = ContextCompat.getColor(this, R.color.onboarding_text_color),
                        descriptionColor = ContextCompat.getColor(this, R.color.onboarding_text_color)
                )
        )

        addSlide(
                AppIntroFragment.newInstance(
                        title = getString(R.string.onboarding_3_title),
                        description = getString(R.string.onboarding_3_description),
                        imageDrawable = R.drawable.onboarding_share,
                        backgroundColor = ContextCompat.getColor(this, R.color.onboarding_background_color),
                        titleColor = ContextCompat.getColor(this, R.color.onboarding_text_color),
                        descriptionColor = ContextCompat.getColor(this, R.color.onboarding_text_color)
                )
        )

        addSlide(
                AppIntroFragment.newInstance(
                        title = getString(R.string.onboarding_4_title),
                        description = getString(R.string.onboarding_4_description),
                        imageDrawable = R.drawable.onboarding_long_press,
                        backgroundColor = ContextCompat.getColor(this, R.color.onboarding_background_color),
                        titleColor = ContextCompat.getColor(this, R.color.onboarding_text_color),
                        descriptionColor = ContextCompat.getColor(this, R.color.onboarding_text_color)
                )
        )

        addSlide(
                RemoveAdsFragment()
        )

        // Immersive mode hides the system bars while the intro is shown.
        setImmersiveMode()

        // Wizard mode shows a back button in place of skip, so the user cannot jump straight to
        // the end.
        setWizardMode(true)
        // With color transitions off, each slide keeps its own background color instead of
        // blending into the next one while swiping.
        setColorTransitionsEnabled(false)
        // The system back button is locked, so back cannot leave or step through the intro.
        setSystemBackButtonLocked(true)
    }

    /**
     * The completed state is stored before MainActivity starts, so it is already in the cache when
     * the new task begins.
     */
    public override fun onDonePressed(currentFragment: Fragment?) {
        App.getInstance().cacheModule()
                .put(SplashActivity.ONBOARDING_KEY, OnboardingState(true))

        // NEW_TASK together with CLEAR_TASK removes the existing task, onboarding included, so
        // back from MainActivity cannot return here.
        val intent = Intent(this, MainActivity::class.java)
                .addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                )
        startActivity(intent)
    }

}
