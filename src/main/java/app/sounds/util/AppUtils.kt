/*
 * Stateless helpers for dialogs, view visibility, package lookup, the remove-ads purchase,
 * logging, store links, text cleanup and main-thread dispatch. Several reach the running app
 * through App.getInstance(), so they assume the application object already exists when they are
 * called.
 */
package app.sounds.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.App
import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager
import com.calnovex.elizabeth.RaikkonenAppApplication
import java.text.Normalizer
import java.util.regex.Pattern

// A fast and reusable way to show alert dialogs anywhere, with a single line
fun Activity.showAlertDialog(title: String, message: String) {
    @Suppress("DEPRECATION", "SpellCheckingInspection")
    val builder = AlertDialog.Builder(this)
    builder.setTitle(title)
    builder.setMessage(message)
    // The dialog has only this positive button, handled by the shared DismissDialogListener
    // instance.
    builder.setPositiveButton("OK", DismissDialogListener.instance)
    val alertDialog = builder.create()

    alertDialog.show()
}

internal fun View.showView() {
    visibility = View.VISIBLE
}

internal fun View.hideView() {
    // GONE, unlike INVISIBLE, also takes the view out of layout, so it leaves no empty space.
    visibility = View.GONE
}

/**
 * getPackageInfo throws for an unknown package, so reaching return true means the package is
 * installed; any exception, including that one, gives false.
 */
fun isPackageInstalled(applicationid: String): Boolean {
    try {
        App.getInstance().packageManager.getPackageInfo(applicationid, 0)
        return true
    } catch (e: Exception) { }
    return false
}

fun Activity.purchaseRemoveAds(): io.reactivex.disposables.Disposable {
    logError("Remove Ads button click")
    // The cast succeeds only when the application object is the subclass that carries
    // productIdProvider; otherwise it throws ClassCastException.
    val productIdProvider = (App.getInstance() as RaikkonenAppApplication).productIdProvider
    val manager = GooglePlayGeneralPurchaseBillingManager(this, productIdProvider.productId)
    // Success and failure go to separate consumers that both receive the manager; the caller keeps
    // the returned Disposable to cancel the subscription.
    return manager.launchBillingFlow().subscribe(
            PurchaseSuccessConsumer(manager),
            PurchaseFailureConsumer(this, manager)
    )
}

/**
 * Every message is logged at error level under one tag, and the stack trace is added only when an
 * exception is passed.
 */
fun logError(string: String, exception: Throwable? = null, fileName: String? = null) {
    if (exception != null) {
        Log.e("SONSP", string, exception)
    } else {
        Log.e("SONSP", string)
    }
}

fun openPlayStoreListing(context: Context, applicationId: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$applicationId"))
    var found = false

    // Lists every activity that can handle the market link, so the Play Store app can be picked by
    // package name instead of letting another store answer.
    val otherApps = context.packageManager.queryIntentActivities(intent, 0)
    var all = 0

    while (all < otherApps.size) {
        val otherApp = otherApps[all]

        if (otherApp.activityInfo.applicationInfo.packageName == "com.android.vending") {
            val otherAppActivity = otherApp.activityInfo
            val componentName = ComponentName(otherAppActivity.applicationInfo.packageName, otherAppActivity.name)
            // make sure it does NOT open in the stack of your activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // task reparenting if needed
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            // if the Google Play was already open in a search result
            //  this make sure it still go to the app page you requested
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // this make sure only the Google Play app is allowed to
            // intercept the intent
            intent.component = componentName
            context.startActivity(intent)
            found = true
            break
        }
        all++
    }

    // When no listed activity belongs to the Play Store package, the web listing opens instead,
    // usually in a browser.
    if (!found)
        context.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$applicationId"))
        )
}

@JvmField
val diacriticsRegex = "\\p{InCombiningDiacriticalMarks}+".toRegex()

fun CharSequence.stripDiacritics(): String {
    return Normalizer.normalize(this, Normalizer.Form.NFD).replace(diacriticsRegex, "")
}

/**
 * Unlike stripDiacritics, this drops every non-ASCII character after decomposition, so "café"
 * becomes "cafe", but letters with no ASCII base, such as Greek or CJK, vanish.
 */
fun String.toAsciiOnly(): String {
    val nfdNormalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
    val pattern = Pattern.compile("[^\\p{ASCII}]")
    return pattern.matcher(nfdNormalizedString).replaceAll("")
}

/**
 * Removes every double and single quote anywhere in the string, not only at its ends.
 */
fun String.stripQuotes(): String {
    return this.replace("\"", "").replace("'", "")
}

/**
 * On the main thread the action runs at once and finishes before this returns; from any other
 * thread it is queued and runs later.
 */
fun runOnMainThread(action: () -> Unit) {
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        // Main thread
        action()
    } else {
        // Not main thread
        val handler = Handler(Looper.getMainLooper())
        handler.post(Runnable(action))
    }
}
