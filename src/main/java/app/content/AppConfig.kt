/*
 * Builds the remote JSON address from appName and APP_VERSION, for example
 * .../app/raikkonen/8/app.json.
 */
package app.content

import com.fensavo.android.fram.data.config.NorveDorUrlProvider

object AppConfig : NorveDorUrlProvider {
    private const val APP_VERSION = 8

    override val appName = "raikkonen"

    override val jsonUrl =
        "https://content.example/app/$appName/$APP_VERSION/app.json"
}
