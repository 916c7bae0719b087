// Stand-in for the AppIntro library's AppIntro activity: a plain pager of the added slides with a
// Next button and, on the last slide, a Done button that calls onDonePressed.
package com.github.appintro

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

abstract class AppIntro : AppCompatActivity() {

    private val slides = mutableListOf<Fragment>()
    private val permissionSlides = mutableMapOf<Int, Array<String>>()
    private var backButtonLocked = false

    lateinit var pager: ViewPager
    lateinit var nextButton: Button
    lateinit var doneButton: Button

    /**
     * Builds its layout in code, with no skip button and no page indicator, unlike the library's
     * own layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pager = ViewPager(this).apply { id = View.generateViewId() }
        nextButton = Button(this).apply { text = "Next" }
        doneButton = Button(this).apply { text = "Done" }
        val buttons = LinearLayout(this).apply {
            addView(nextButton)
            addView(doneButton)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(buttons)
        })
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager,
                BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = slides.size
            override fun getItem(position: Int) = slides[position]
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = updateButtons()
        })
        nextButton.setOnClickListener {
            // slide numbers count from 1
            permissionSlides[pager.currentItem + 1]?.let {
                ActivityCompat.requestPermissions(this, it, 1)
            }
            pager.currentItem = pager.currentItem + 1
        }
        doneButton.setOnClickListener { onDonePressed(slides[pager.currentItem]) }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        pager.adapter?.notifyDataSetChanged()
        updateButtons()
    }

    private fun updateButtons() {
        val last = pager.currentItem == slides.size - 1
        nextButton.visibility = if (last) View.GONE else View.VISIBLE
        doneButton.visibility = if (last) View.VISIBLE else View.GONE
    }

    fun addSlide(fragment: Fragment) {
        slides.add(fragment)
    }

    /** Asks for the permissions when the user leaves the given slide; never required here. */
    fun askForPermissions(permissions: Array<String>, slideNumber: Int, required: Boolean) {
        permissionSlides[slideNumber] = permissions
    }

    @Suppress("DEPRECATION")
    fun setImmersiveMode() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    /** There is no skip button here to replace, so wizard mode changes nothing. */
    fun setWizardMode(wizardMode: Boolean) {}

    /** The slides keep their own colours; there are no transitions. */
    fun setColorTransitionsEnabled(colorTransitionsEnabled: Boolean) {}

    fun setSystemBackButtonLocked(locked: Boolean) {
        backButtonLocked = locked
    }

    override fun onBackPressed() {
        if (!backButtonLocked) super.onBackPressed()
    }

    protected open fun onDonePressed(currentFragment: Fragment?) {}
}
