/*
 * Checks tracking and networking helpers against a local MockWebServer: EventCollector's
 * duplicate, switch and sampling rules, event entity round trips, PrefsManager's gzip-plus-Base64
 * request bodies and headers, Retrofit services built by it, Downloader progress and failure, and
 * the custom toast layout. After each test the server shuts down and the collector goes back to
 * on, 100 percent, with no exclusions.
 */
package app.activity2

import LanvaVio.EventCollector
import android.util.Base64
import android.widget.TextView
import com.zennerel.force.R
import androidx.test.core.app.ApplicationProvider
import app.logging.showToast
import app.trackevent.toEntity
import app.trackevent.toParam
import cn.solroto.api.model.TrackEventParam
import download.Downloader
import download.ProgressListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

@RunWith(RobolectricTestRunner::class)
class TrackingRulesTest {
    private val server = MockWebServer()

    @After
    fun stop() {
        server.shutdown()
        // Resetting here keeps one test's switch or sampling setting from carrying into the next.
        EventCollector.setConfig(1, 100, emptyList())
    }

    /**
     * Every event has category c and action a, so only the label tells them apart; the excluded
     * prefix c_a_kept below matches the event labelled kept.
     */
    private fun event(label: String) = TrackEventParam("c", "a", label, 5L, TrackEventParam.OptExtra(7L, request_id = "r"))

    @Test
    fun collectorDropsRepeatsWithinASecondAndFollowsItsSwitchAndSampling() {
        assertTrue(EventCollector.checkCollect(event("once")))
        assertFalse(EventCollector.checkCollect(event("once")))
        EventCollector.setConfig(0, 100, emptyList())
        assertFalse(EventCollector.checkCollect(event("off")))
        // 0 % sampled: only the excluded prefixes still go
        EventCollector.setConfig(1, 0, emptyList())
        assertFalse(EventCollector.checkCollect(event("sampled")))
        EventCollector.setConfig(1, 0, listOf("c_a_kept"))
        assertTrue(EventCollector.checkCollect(event("kept")))
    }

    @Test
    fun storedEventsGiveBackTheirParams() {
        val param = event("stored")
        assertEquals(param, param.toEntity().toParam())
    }

    /**
     * Reverses the request body encoding: Base64 without wrapping, then gunzip, read as UTF-8.
     */
    private fun gunzip(body: String) = GZIPInputStream(Base64.decode(body, Base64.NO_WRAP).inputStream()).readBytes().decodeToString()

    @Test
    fun sendRequestCompressesTheBodyAddsTheHeadersAndGivesEmptyOnFailure() {
        server.enqueue(MockResponse().setBody("ok"))
        // The second response fails with status 500, which sendRequest reports as an empty string.
        server.enqueue(MockResponse().setResponseCode(500))
        PrefsManager.putHeader("X-Test", "1")
        val results = mutableListOf<String>()
        repeat(2) {
            val done = CountDownLatch(1)
            PrefsManager.sendRequest(server.url("/e").toString(), "POST", "{\"a\":1}") { results.add(it); done.countDown() }
            // Each call waits up to five seconds, so the two responses are taken in order.
            done.await(5, TimeUnit.SECONDS)
        }
        assertEquals(listOf("ok", ""), results)
        // takeRequest returns the first recorded request, the one answered with ok.
        val request = server.takeRequest()
        assertEquals("1", request.getHeader("X-Test"))
        assertEquals("{\"a\":1}", gunzip(request.body.readUtf8()))
    }

    interface Api {
        @POST("e")
        fun send(@Body body: Map<String, Int>): Call<Map<String, String>>
    }

    @Test
    fun servicesSendCompressedJsonAndReadJson() {
        server.enqueue(MockResponse().setBody("{\"r\":\"ok\"}"))
        // The service is built on the server root, so @POST("e") goes to /e.
        val api = PrefsManager.createService(server.url("/").toString(), Api::class.java)
        assertEquals(mapOf("r" to "ok"), api.send(mapOf("a" to 1)).execute().body())
        assertEquals("{\"a\":1}", gunzip(server.takeRequest().body.readUtf8()))
    }

    @Test
    fun downloaderReportsProgressToTheEndAndAnErrorStatusAsAFailure() {
        // 3000 bytes of x and then a 404: the first download has to finish and the second has to
        // fail.
        server.enqueue(MockResponse().setBody("x".repeat(3000)))
        server.enqueue(MockResponse().setResponseCode(404).setBody("missing"))
        val lengths = mutableListOf<Long>()
        var soFar = 0L
        var failed = false
        // expected is whether failed should be set after this round: false for the body, true for
        // the 404.
        for (expected in listOf(false, true)) {
            val done = CountDownLatch(1)
            Downloader.download(object : ProgressListener {
                override fun onStart() {}
                // Progress is collected across both downloads; the checks below expect only the
                // 3000-byte body to appear in it.
                override fun onProgress(read: Long, contentLength: Long, done: Long) { lengths += contentLength; soFar = done }
                override fun onFail(error: String) { failed = true; done.countDown() }
                override fun onComplete() = done.countDown()
            }, server.url("/f").toString())
            assertTrue(done.await(5, TimeUnit.SECONDS))
            assertEquals(expected, failed)
        }
        assertEquals(setOf(3000L), lengths.toSet())
        assertEquals(3000L, soFar)
    }

    @Test
    fun toastShowsTheMessageInItsLayout() {
        // showToast inflates its own layout, so the text is read from toast_text in the toast's
        // view.
        ApplicationProvider.getApplicationContext<android.content.Context>().showToast("hello")
        assertEquals("hello", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text)
    }
}
