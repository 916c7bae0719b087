package com.fensavo.android.fram.presentation.home.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.norvedor.settings.NorveDorSettings
import app.soundlist.SoundPagerAdapter
import com.calnovex.elizabeth.R
import com.fensavo.android.fram.domain.norveDor.AppMode
import com.fensavo.android.fram.presentation.about.AboutActivity
import com.fensavo.android.fram.presentation.favorites.FavoritesActivity
import com.fensavo.android.fram.presentation.howToShare.HowToShareActivity
import com.fensavo.android.fram.presentation.onboarding.OnboardingActivity
import com.fensavo.android.fram.presentation.premium.PremiumActivity
import com.fensavo.android.fram.presentation.search.SearchActivity
import com.fensavo.android.fram.presentation.suggestAudio.SuggestAudioActivity
import com.fensavo.android.fram.presentation.util.BlockableAppBarLayoutBehavior
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testing.Content
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val content = Content()

    @Before
    @After
    fun reset() {
        NorveDorSettings.adsEnabled = true
        NorveDorSettings.appMode = AppMode.DEFAULT
        ShadowLog.clear()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun events() = ShadowLog.getLogsForTag("AppEventsLogger").map { it.msg.substringBefore(' ') }

    private fun nextStarted(): Intent {
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    private fun home(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { activity.findViewById<RecyclerView>(R.id.recycler_view).childCount > 0 }
        return activity
    }

    /** Waits for the promo fetch: it ends with the rate prompt. */
    private fun promoDone() = idleUntil { ShadowLog.getLogsForTag("POTATO").size > 3 || ShadowLog.getLogsForTag("CW").isNotEmpty() }

    @Test
    fun launcherThroughOnboardingShowsTabsSoundsAndHeader() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        val onboarding = nextStarted()
        assertEquals(OnboardingActivity::class.java.name, onboarding.component!!.className)
        Robolectric.buildActivity(OnboardingActivity::class.java, onboarding).setup().get().onDonePressed(null)
        val activity = home(nextStarted())

        val pager = activity.findViewById<ViewPager>(R.id.home_tabs_viewpager)
        val adapter = pager.adapter as SoundPagerAdapter
        assertEquals(listOf("BWOAH!"), (0 until adapter.count).map { adapter.getPageTitle(it) })
        val sounds = (app as com.calnovex.elizabeth.RaikkonenAppApplication).soundClipProvider.soundClips
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(sounds.size, list.adapter!!.itemCount)
        assertEquals("BWOAH!", activity.title)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val scrim = activity.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout).contentScrim as ColorDrawable
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), scrim.color)
        assertTrue(events().contains("page_selected"))
    }
}
