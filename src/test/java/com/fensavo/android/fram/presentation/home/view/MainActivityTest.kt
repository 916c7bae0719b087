/*
 * Drives the home screen under Robolectric and checks what it shows, plays, opens and logs. Every
 * test builds `MainActivity` through `home()`, which waits until the sound grid has rows, so later
 * lookups find real views. Static settings are reset before and after each test, so ad and mode
 * flags never leak between tests. The helpers read the `AppEventsLogger` log tag to check which
 * analytics events fired, and read the shadow application to see which activities were started.
 */
package com.fensavo.android.fram.presentation.home.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.config.NoiseMakerProvider
import app.content.DefaultNoiseMakers
import app.norvedor.settings.NorveDorSettings
import app.soundlist.SoundPagerAdapter
import com.calnovex.elizabeth.R
import com.calnovex.elizabeth.RaikkonenAppApplication
import com.fensavo.android.fram.domain.norveDor.AppMode
import com.fensavo.android.fram.presentation.about.AboutActivity
import com.fensavo.android.fram.presentation.favorites.FavoritesActivity
import com.fensavo.android.fram.presentation.howToShare.HowToShareActivity
import com.fensavo.android.fram.presentation.onboarding.OnboardingActivity
import com.fensavo.android.fram.presentation.premium.PremiumActivity
import com.fensavo.android.fram.presentation.soundList.adapter.ButtonsAdapter
import com.fensavo.android.fram.presentation.search.SearchActivity
import com.fensavo.android.fram.presentation.suggestAudio.SuggestAudioActivity
import com.fensavo.android.fram.presentation.util.BlockableAppBarLayoutBehavior
import com.google.android.material.appbar.AppBarLayout
import java.time.Duration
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
import org.robolectric.shadows.ShadowMediaPlayer
import testing.Content
import testing.idleUntil

/**
 * The `Content` rule supplies the remote responses that tests override with `reply`, as the
 * ads-off test does for the promo JSON.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val content = Content()

    /**
     * This runs on both sides of each test. A test that flips ads or the app mode leaves defaults
     * behind, and stale log lines are cleared so `events()` sees only the current test.
     */
    @Before
    @After
    fun reset() {
        NorveDorSettings.adsEnabled = true
        NorveDorSettings.appMode = AppMode.DEFAULT
        ShadowLog.clear()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Keeps only the first word of each message, so "sound_click sound_id=…" becomes "sound_click"
     * and tests can compare plain event names.
     */
    private fun events() = ShadowLog.getLogsForTag("AppEventsLogger").map { it.msg.substringBefore(' ') }

    /**
     * Startups can be posted to the looper, so this idles until one is queued and then pops it;
     * each call consumes one started intent.
     */
    private fun nextStarted(): Intent {
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Defaults to a plain launch intent. The wait for recycler children keeps tests from clicking
     * rows or reading adapters before the first page has bound.
     */
    private fun home(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { activity.findViewById<RecyclerView>(R.id.recycler_view)!!.childCount > 0 }
        return activity
    }

    /**
     * The `!!` makes a missing id fail at once with a null-pointer error instead of a later,
     * vaguer assertion.
     */
    private fun MainActivity.view(id: Int) = findViewById<View>(id)!!

    @Test
    fun launcherThroughOnboardingShowsTabsSoundsAndHeader() {
        // Starts from the package's launcher entry, whatever class it names, so the real first-run
        // path is exercised rather than `MainActivity` directly.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        val onboarding = nextStarted()
        assertEquals(OnboardingActivity::class.java.name, onboarding.component!!.className)
        // Finishing onboarding must start home; `nextStarted()` then supplies that exact intent to
        // `home`.
        Robolectric.buildActivity(OnboardingActivity::class.java, onboarding).setup().get().onDonePressed(null)
        val activity = home(nextStarted())

        val adapter = activity.findViewById<ViewPager>(R.id.home_tabs_viewpager)!!.adapter as SoundPagerAdapter
        assertEquals(listOf("BWOAH!"), (0 until adapter.count).map { adapter.getPageTitle(it) })
        val sounds = (app as RaikkonenAppApplication).soundClipProvider.soundClips
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The grid must list every clip from the application's provider, in provider order, by
        // title.
        assertEquals(sounds.map { it.title }, (0 until list.adapter!!.itemCount).map {
            (list.adapter as com.fensavo.android.fram.presentation.soundList.adapter.ButtonsAdapter).currentList[it].text
        })
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals("BWOAH!", activity.title)
        // Advances the clock a second so delayed header work runs before the cover is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val cover = activity.findViewById<ImageView>(R.id.cover_image)!!
        // The cover's background is the primary colour before its image loads; the next wait then
        // needs a drawable to arrive.
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), (cover.background as ColorDrawable).color)
        idleUntil { cover.drawable != null }
        assertTrue(events().contains("page_selected"))
    }

    @Test
    fun shufflePlaysARandomSoundOfTheShownTab() {
        // Gives every media source a duration of 100 and no preparation delay, so the shadow
        // player can prepare and start synchronously.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val activity = home()
        val buttons = activity.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as ButtonsAdapter
        val items = buttons.currentList
        // A page whose list is empty (not loaded yet) plays nothing.
        buttons.submitList(null)
        activity.view(R.id.home_shuffle_fab).performClick()
        assertTrue(events().none { it == "sound_click" })
        // With the list restored, a shuffle click must choose one of the provider's clips, log
        // exactly one `sound_click` carrying its id, and bump the static interstitial counter by
        // one.
        buttons.submitList(items)
        val before = MainActivity.interstitialCounter
        activity.view(R.id.home_shuffle_fab).performClick()

        val ids = (app as RaikkonenAppApplication).soundClipProvider.soundClips.map { it.id }
        val click = ShadowLog.getLogsForTag("AppEventsLogger").single { it.msg.startsWith("sound_click ") }
        assertTrue(ids.any { click.msg.contains("sound_id=$it") })
        assertEquals(before + 1, MainActivity.interstitialCounter)
    }

    @Test
    fun premiumReloadRebuildsTheTabsWhoseHeaderFollowsTheNewPages() {
        val activity = home()
        // Builds a provider with the default pages plus a copy renamed "Second" and swaps it into
        // the application by reflection on its private field.
        val two = DefaultNoiseMakers.noiseMakers + DefaultNoiseMakers.noiseMakers[0].copy(id = "second", name = "Second")
        RaikkonenAppApplication::class.java.getDeclaredField("noiseMakerProvider").apply { isAccessible = true }
            .set(app, object : NoiseMakerProvider { override val noiseMakers = two })
        // Request code 931 is the one the premium menu uses; the `FORCE_RELOAD_CANDIDATES` extra
        // must make the activity reread pages, giving 2 tabs.
        shadowOf(activity).callOnActivityResult(931, Activity.RESULT_OK, Intent().putExtra("FORCE_RELOAD_CANDIDATES", true))
        val pager = activity.findViewById<ViewPager>(R.id.home_tabs_viewpager)!!
        assertEquals(2, pager.adapter!!.count)
        // Selecting page 1 must retitle the activity from the new page's name, showing the header
        // follows the rebuilt pager.
        pager.currentItem = 1
        assertEquals("Second", activity.title)
    }

    @Test
    fun eachMenuItemOpensItsScreenOrIntentAndLogsIt() {
        val activity = home()
        val menu = shadowOf(activity)
        val screens = listOf(
            R.id.home_menu_favorites to FavoritesActivity::class.java,
            R.id.home_menu_about to AboutActivity::class.java,
            R.id.home_menu_suggest_audio to SuggestAudioActivity::class.java,
            R.id.home_menu_share to HowToShareActivity::class.java,
            R.id.home_menu_search to SearchActivity::class.java
        )
        // Each click pops its own started intent, so the order of `screens` must match the order
        // of the clicks.
        for ((item, screen) in screens) {
            menu.clickMenuItem(item)
            assertEquals(screen.name, menu.nextStartedActivity.component!!.className)
        }
        // Premium is started for a result with code 931, which the reload test relies on.
        menu.clickMenuItem(R.id.home_menu_premium)
        val premium = menu.nextStartedActivityForResult
        assertEquals(PremiumActivity::class.java.name, premium.intent.component!!.className)
        assertEquals(931, premium.requestCode)
        // Rate opens the store page for this package by its data URI; share-app sends
        // `share_string` as plain `ACTION_SEND` text.
        menu.clickMenuItem(R.id.home_menu_rate)
        assertEquals("https://play.google.com/store/apps/details?id=com.calnovex.elizabeth",
            menu.nextStartedActivity.dataString)
        menu.clickMenuItem(R.id.home_menu_share_app)
        val share = menu.nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(activity.getString(R.string.share_string), share.getStringExtra(Intent.EXTRA_TEXT))
        // Every menu click must have logged its own event; `containsAll` ignores order and extra
        // events.
        assertTrue(events().containsAll(listOf("favorites_click", "about_click", "suggest_audio_menu",
            "share_menu_click", "search_menu_click", "store_click", "rate_menu", "share_app_menu_click")))
    }

    @Test
    fun promoShowsMoreSoundsAndAdsShowTheRemoveAdsButton() {
        val activity = home()
        val more = activity.findViewById<Button>(R.id.home_more_sounds_button)!!
        // The promo button becomes visible only after the promo content loads, so the test waits
        // instead of checking at once.
        idleUntil { more.visibility == View.VISIBLE }
        assertEquals("More sounds", more.text.toString())
        assertEquals(View.VISIBLE, activity.view(R.id.bottom_layout).visibility)
        assertEquals(View.VISIBLE, activity.view(R.id.home_remove_ads_button).visibility)

        more.performClick()
        // The click must open the promo package's store page, as served by the default `Content`
        // replies.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.moresounds",
            shadowOf(activity).nextStartedActivity.dataString)
        activity.view(R.id.home_remove_ads_button).performClick()
        assertTrue(events().containsAll(listOf("open_promo_app_from_home", "remove_ads_home_click")))
    }

    @Test
    fun withAdsOffOrNoPromoButtonTheBottomStaysHidden() {
        NorveDorSettings.adsEnabled = false
        // The reply has `homeButtonEnabled` false, so with ads also off neither the bottom bar nor
        // the promo button may appear.
        content.reply("content.example/app/raikkonen/promo/app.json",
            """{"id":"p","packageName":"com.example.p","imageUrl":"","text":"","title":"","remoteEnabled":true,"homeButtonEnabled":false}""")
        val activity = home()
        // There is no view change to wait on here, so the test waits two seconds of real time for
        // the fetch to settle before checking that things stayed hidden.
        val fetched = System.currentTimeMillis() + 2_000
        idleUntil { System.currentTimeMillis() > fetched }
        assertEquals(View.GONE, activity.view(R.id.bottom_layout).visibility)
        assertEquals(View.GONE, activity.view(R.id.home_more_sounds_button).visibility)
    }

    @Test
    fun altModeKeepsTheAppBarCollapsedAndShowsTheHeaderImage() {
        NorveDorSettings.appMode = AppMode.ALT
        val activity = home()
        val bar = activity.findViewById<AppBarLayout>(R.id.fram_app_bar_layout)!!
        // In ALT mode, scrolling is blocked and the offset equals minus the full scroll range,
        // which means the bar is pinned fully collapsed.
        val behavior = (bar.layoutParams as CoordinatorLayout.LayoutParams).behavior as BlockableAppBarLayoutBehavior
        assertFalse(behavior.scrollEnabled)
        assertEquals(-bar.totalScrollRange, behavior.topAndBottomOffset)
        assertEquals(View.VISIBLE, activity.view(R.id.sound_list_header_image_card).visibility)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // ALT mode also shows the header image card and uses 4 grid columns instead of the default
        // 2.
        assertEquals(4, (list.layoutManager as GridLayoutManager).spanCount)
    }
}
