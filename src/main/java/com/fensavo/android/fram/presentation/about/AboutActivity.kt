/*
 * Builds the about screen: a banner ad chosen by the ad settings, a disclaimer with terms and
 * privacy links, the app name and version, a toolbar with an up arrow, an open-source licenses
 * button and a feature list. The list is filled asynchronously. The spinner is shown first, then
 * the feature request runs on the IO scheduler, and its result or error is handed on the main
 * thread to AboutFeaturesConsumer or AboutErrorHandler. onDestroy releases the banner and the
 * request.
 */
package com.fensavo.android.fram.presentation.about

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.App
import app.norvedor.settings.NorveDorSettings
import app.about.ui.AboutAdapter
import app.about.ui.AboutErrorHandler
import app.about.ui.AboutFeaturesConsumer
import app.about.ui.OpenLicensesClickListener
import app.ads.init.MaxAdsInitializer
import app.base.SplashGateActivity
import app.sounds.util.hideView
import app.sounds.util.showView
import com.fensavo.android.fram.data.norveDor.NorveDorApi
import com.fensavo.android.fram.domain.norveDor.AdMode
import com.calnovex.elizabeth.R
import com.calnovex.elizabeth.RaikkonenAppApplication
import com.mopub.mobileads.MoPubView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AboutActivity : SplashGateActivity() {

    @JvmField
    val adapter: Lazy<AboutAdapter> = lazy {
        AboutAdapter(this)
    }

    /**
     * Holds the feature-request subscription so that onDestroy can dispose it.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        // There are three cases. If ads are off, the banner is hidden. In MoPub mode, the unit ID
        // is set and the ad is loaded into the MoPubView. In any other mode, the MoPubView is
        // hidden and MaxAdsInitializer places a MAX banner into about_banner_layout.
        if (!NorveDorSettings.adsEnabled) {
            findViewById<MoPubView?>(R.id.about_banner)?.hideView()
        } else if (NorveDorSettings.adMode == AdMode.MOPUB) {
            // The unit ID is assigned before loadAd is called, so the request uses it.
            findViewById<MoPubView?>(R.id.about_banner)?.adUnitId =
                getString(R.string.ad_about_banner)
            findViewById<MoPubView?>(R.id.about_banner)?.loadAd()
        } else {
            findViewById<MoPubView?>(R.id.about_banner)?.hideView()
            MaxAdsInitializer.addBannerAd(
                R.string.max_ad_about_banner,
                R.id.about_banner_layout,
                this
            )
        }

        findViewById<TextView?>(R.id.disclaimer_textview)?.apply {
            val privacyUrl = (App.getInstance() as RaikkonenAppApplication)
                .legalUrlProvider
                .privacyUrl

            val termsUrl = (App.getInstance() as RaikkonenAppApplication)
                .legalUrlProvider
                .termsUrl

            // Produces HTML shaped like text1 <a href="terms">text2</a> text3 <a
            // href="privacy">text4</a> text5; the terms URL fills the first link and the privacy
            // URL the second.
            val disclaimerText = getString(R.string.disclaimer_text_1) + " " +
                    String.format(
                        "<a href=\"%s\">" + getString(R.string.disclaimer_text_2) + "</a> ",
                        termsUrl
                    ) + " " +
                    getString(R.string.disclaimer_text_3) + " " +
                    String.format(
                        "<a href=\"%s\">" + getString(R.string.disclaimer_text_4) + "</a> ",
                        privacyUrl
                    ) + " " +
                    getString(R.string.disclaimer_text_5)

            // fromHtml turns the anchors into link spans, and LinkMovementMethod makes taps on
            // them open the URLs.
            this.text = Html.fromHtml(disclaimerText)
            this.movementMethod = LinkMovementMethod.getInstance()
        }

        findViewById<TextView?>(R.id.about_app_version)?.apply {
            // The version is the literal "1.2.0 (8)" appended after the app name, giving for
            // example "<name> 1.2.0 (8)"; it is not read from the installed package.
            val text = getString(R.string.app_name) + " 1.2.0 (8)"
            this.text = text
        }

        // The toolbar is made the action bar first, so the title and home settings below apply to
        // it; the title is also set directly on the Toolbar.
        setSupportActionBar(findViewById(R.id.toolbar))
        setTitle(R.string.about_title)

        findViewById<Toolbar?>(R.id.toolbar)?.apply {
            setTitle(R.string.about_title)
        }

        // Together with setDisplayShowHomeEnabled, this shows the up arrow, whose clicks reach
        // onOptionsItemSelected as android.R.id.home.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
        }

        findViewById<AppCompatButton?>(R.id.open_sources_licenses_button)?.apply {
            setOnClickListener(OpenLicensesClickListener(this@AboutActivity))
        }

        // The spinner is shown before the request starts; this class never hides it itself.
        findViewById<ProgressBar?>(R.id.about_loading)?.showView()

        findViewById<RecyclerView>(R.id.about_recycler)?.apply {
            adapter = this@AboutActivity.adapter.value
        }

        // The app's about URL is fetched on the IO pool, and the result is delivered on the main
        // thread, where views may be touched.
        disposables.add(NorveDorApi.getInstance()
            .getAboutFeatures((App.getInstance() as RaikkonenAppApplication).aboutAppUrl())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                AboutFeaturesConsumer(this),
                AboutErrorHandler(this)
            ))
    }

    /**
     * Destroys the MoPub banner and disposes the feature request, so no result is delivered to
     * this activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<MoPubView?>(R.id.about_banner)?.destroy()
        disposables.clear()
    }

    /**
     * The up arrow behaves like the back button; the superclass result is returned for every item,
     * including home.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle arrow click here
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
