/*
 * Walks the onboarding slides and checks their order, the legal links, the remove-ads purchase
 * slide and what Done stores and opens. The activity is built as a field, so each test instance
 * starts on the first slide. Slides are read through `current()`, which picks the resumed
 * fragment, and the main looper is idled after each Next click so the pager has settled before the
 * next read. Recorded purchases and the ads flag are reset after each test because both outlive
 * it.
 */
package com.fensavo.android.fram.presentation.onboarding

import android.content.Intent
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.App
import app.content.RemoveAdsProduct
import app.norvedor.settings.NorveDorSettings
import app.onboarding.LegalFragment
import app.onboarding.RemoveAdsFragment
import com.android.billingclient.api.Purchase
import com.calnovex.elizabeth.R
import com.calnovex.elizabeth.RaikkonenAppApplication
import com.fensavo.android.fram.domain.onboarding.OnboardingState
import com.fensavo.android.fram.presentation.home.view.MainActivity
import com.github.appintro.AppIntroFragment
import k.a.a.a.c
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    /**
     * Emptying the recorded purchases keeps one test's purchase from counting as paid in the next.
     */
    @After
    fun reset() {
        c.testPurchases.clear()
        NorveDorSettings.adsEnabled = true
    }

    /**
     * JUnit makes a new instance per test, so this initializer gives every test its own freshly
     * set-up activity.
     */
    private val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()

    /**
     * Only the shown slide is resumed; `first` throws if none is, which exposes a pager that has
     * not settled.
     */
    private fun current(): Fragment = activity.supportFragmentManager.fragments
        .first { it.isResumed }

    /**
     * Next hides on the last slide, so clicking while it shows always ends there.
     */
    private fun toLastSlide() {
        while (activity.nextButton.visibility == View.VISIBLE) activity.nextButton.performClick()
        shadowOf(activity.mainLooper).idle()
    }

    @Test
    fun slidesShowInOrderAndDoneStoresCompletionAndOpensHome() {
        val slides = mutableListOf<String>()
        // Intro slides are named by the text of their first child view, and custom slides by class
        // name, giving one comparable list.
        while (true) {
            val slide = current()
            slides += if (slide is AppIntroFragment)
                ((slide.requireView() as ViewGroup).getChildAt(0) as TextView).text.toString()
            else slide.javaClass.simpleName
            if (activity.nextButton.visibility != View.VISIBLE) break
            activity.nextButton.performClick()
            shadowOf(activity.mainLooper).idle()
        }
        // The expected order puts the legal slide second and the remove-ads slide last.
        assertEquals(listOf(activity.getString(R.string.onboarding_1_title), "LegalFragment",
            activity.getString(R.string.onboarding_2_title), activity.getString(R.string.onboarding_3_title),
            activity.getString(R.string.onboarding_4_title), "RemoveAdsFragment"), slides)

        // Done must store the onboarding state as completed under its fixed cache key, and start
        // home as the root of a new task so Back cannot return to onboarding.
        activity.doneButton.performClick()

        val state = App.getInstance().cacheModule()
            .get("874a4a42-e4a3-4ded-8129-89a9c9a11e85", OnboardingState::class)
        assertTrue(state.isCompleted)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun legalSlideLinksPrivacyAndTerms() {
        // One Next click reaches the legal slide; its text must carry exactly two links, privacy
        // then terms, taken from the application's URL provider.
        activity.nextButton.performClick()
        shadowOf(activity.mainLooper).idle()
        val legal = current() as LegalFragment
        val text = legal.requireView().findViewById<TextView>(R.id.privacy_textview)!!.text as Spanned
        val urls = text.getSpans(0, text.length, URLSpan::class.java).map { it.url }

        val legalUrls = (App.getInstance() as RaikkonenAppApplication).legalUrlProvider
        assertEquals(listOf(legalUrls.privacyUrl, legalUrls.termsUrl), urls)
    }

    @Test
    fun removeAdsSlideFailsUnpaidThenARecordedPurchaseShowsSuccess() {
        // With nothing recorded, the purchase fails with the error dialog and the button keeps its
        // normal text.
        toLastSlide()
        val button = (current() as RemoveAdsFragment).requireView()
            .findViewById<Button>(R.id.remove_ads_button)!!
        button.performClick()

        val error = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.onboarding_error_remove_ads_message),
            error.findViewById<TextView>(android.R.id.message)!!.text.toString())
        error.dismiss()
        assertEquals(activity.getString(R.string.onboarding_remove_ads_button_text), button.text)

        // Once a purchase of the remove-ads product is recorded, the same button must turn ads off
        // and switch to the success text.
        c.testPurchases.add(Purchase("""{"productId":"${RemoveAdsProduct.productId}","purchaseToken":"t"}"""))
        button.performClick()

        assertFalse(NorveDorSettings.adsEnabled)
        assertEquals(activity.getString(R.string.onboarding_remove_ads_button_text_success), button.text)
    }
}
