package app.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of every screen but splash and onboarding.
 */
open class SplashGateActivity : AppCompatActivity()
