/*
 * Exercises the about screen as reached from the home menu. The screen lists the entries of the
 * served about JSON. Each entry's button opens a store listing, or launches the app if it is
 * installed. The screen also shows the legal links and the version line, and opens the licences
 * screen. openAbout() gives each test a fresh AboutActivity built from the exact intent the home
 * screen started. entry() brings a list row into view before the test reads it.
 */
package com.fensavo.android.fram.presentation.about

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.content.LegalUrls
import com.calnovex.elizabeth.R
import com.fensavo.android.fram.presentation.home.view.MainActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class AboutActivityTest {
    @get:Rule
    val content = Content()

    /** Opens the about screen from the home menu, as the app does. */
    private fun openAbout(): AboutActivity {
        // setup() runs the home activity through create, start and resume, so its options menu
        // exists for clickMenuItem.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(home).clickMenuItem(R.id.home_menu_about)
        // The intent the home screen started is passed on, so the about screen receives whatever
        // extras the home screen put in it.
        val intent = shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
    }

    /**
     * RecyclerView only binds rows it lays out, so this scrolls to the position and waits until a
     * view holder exists there before returning its view.
     */
    private fun AboutActivity.entry(position: Int): View {
        val recycler = findViewById<RecyclerView>(R.id.about_recycler)
        // The scroll is repeated inside the wait because the adapter may still be empty on the
        // first tries, while the about JSON is loading.
        idleUntil {
            recycler.scrollToPosition(position)
            recycler.findViewHolderForAdapterPosition(position) != null
        }
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun listsEachEntryOfTheAboutJson() {
        val about = openAbout()
        val first = about.entry(0)
        assertEquals("More sounds", first.findViewById<TextView>(R.id.item_about_title).text)
        assertEquals("Hundreds of new sounds in our other soundboard.",
            first.findViewById<TextView>(R.id.item_about_description).text)
        assertEquals("Get it", first.findViewById<TextView>(R.id.item_about_button).text)
        assertEquals("Quiz", about.entry(1).findViewById<TextView>(R.id.item_about_title).text)
        // The loading spinner is hidden once the entries are shown.
        assertEquals(View.GONE, about.findViewById<View>(R.id.about_loading).visibility)
    }

    @Test
    fun entryButtonOpensTheStoreListingOrTheInstalledApp() {
        val about = openAbout()
        about.entry(0).findViewById<View>(R.id.item_about_button).performClick()
        // The first entry's package is not installed, so its button starts an ACTION_VIEW intent
        // for its store listing.
        val listing = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, listing.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.moresounds", listing.dataString)
        // The click is also logged to analytics under about_option_click, with the entry's package
        // name as a parameter.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any {
            it.msg.startsWith("about_option_click") && it.msg.contains("package_name=com.example.moresounds")
        })

        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Registering the package with a launcher activity gives the package manager a launch
        // intent for it, so the second entry's button can open the app instead of its listing.
        pm.installPackage(PackageInfo().apply {
            packageName = "com.example.quiz"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.quiz" }
        })
        val main = ComponentName("com.example.quiz", "com.example.quiz.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        })
        about.entry(1).findViewById<View>(R.id.item_about_button).performClick()
        // The started intent targets the installed package, which shows the installed-app path was
        // taken.
        assertEquals("com.example.quiz", shadowOf(about).nextStartedActivity.component?.packageName)
    }

    @Test
    fun failedFetchHidesSpinnerAndList() {
        // The about JSON answers HTTP 500, so the list never gets entries.
        content.reply("developer.example/app/raikkonen/about/app.json", "unavailable", 500)
        val about = openAbout()
        idleUntil { about.findViewById<View>(R.id.about_loading).visibility == View.GONE }
        // On failure both the spinner and the list end up hidden, leaving no empty list on screen.
        assertEquals(View.GONE, about.findViewById<View>(R.id.about_recycler).visibility)
    }

    @Test
    fun showsLegalLinksAndVersion() {
        val about = openAbout()
        val disclaimer = about.findViewById<TextView>(R.id.disclaimer_textview).text as Spanned
        val links = disclaimer.getSpans(0, disclaimer.length, URLSpan::class.java).map { it.url }
        // The disclaimer's links come in this order: the terms URL first, then the privacy URL.
        assertEquals(listOf(LegalUrls.termsUrl, LegalUrls.privacyUrl), links)
        // The version line is the app name, then the version name, then a number in parentheses.
        assertEquals(about.getString(R.string.app_name) + " 1.2.0 (8)",
            about.findViewById<TextView>(R.id.about_app_version).text.toString())
    }

    @Test
    fun licencesButtonOpensLicencesScreenWithItsTitle() {
        val about = openAbout()
        about.findViewById<View>(R.id.open_sources_licenses_button).performClick()
        val intent = shadowOf(about).nextStartedActivity
        // Checks only the target class of the started intent; the screen itself is built from that
        // intent below.
        assertEquals(OssLicensesMenuActivity::class.java.name, intent.component?.className)
        val licences = Robolectric.buildActivity(OssLicensesMenuActivity::class.java, intent).setup().get()
        // The title must come through the intent the about screen built.
        assertEquals("Open-source licences", licences.title.toString())
    }
}
