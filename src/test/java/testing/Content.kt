/*
 * Provides a JUnit rule that starts the content server from the stubs/content folder before each
 * test and stops it afterwards. It also provides idleUntil, which the Robolectric tests use to
 * wait for results that arrive from background network threads.
 */
package testing

import android.os.Looper
import contentserver.ContentServer
import java.io.File
import java.net.BindException
import okhttp3.mockwebserver.MockResponse
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Runs the content server stand-in (stubs/content) around each test. */
class Content : ExternalResource() {
    lateinit var server: ContentServer

    override fun before() {
        // Tries again every half second for up to two minutes while the port is taken; any other
        // failure to start is thrown at once.
        val end = System.currentTimeMillis() + 120_000
        while (true) {
            try {
                server = ContentServer(File("stubs/content")).start()
                return
            } catch (e: BindException) {
                // Another test run holds the port for a moment.
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }

    override fun after() = server.stop()

    /** Answers host + path (as "content.example/app/...") with body and code instead of its file. */
    fun reply(hostPath: String, body: String, code: Int = 200) {
        server.replies[hostPath] = MockResponse().setResponseCode(code).setBody(body)
    }
}

/** Runs the main looper until condition holds, while background work (the network) goes on. */
fun idleUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    // Each round drains the main looper and then sleeps 20 ms so network threads can post their
    // results. Once the timeout has passed, check throws IllegalStateException with the message.
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "not reached in $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
