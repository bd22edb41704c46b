/*
 * Runs one example call from each helper group under Robolectric and prints the results rather
 * than asserting them: predicates, time and range formatting, charge history, an emoji span, a GL
 * uniform buffer whose calls a shadow records, the withdraw view, and an activity started for a
 * result.
 */
import android.content.Intent
import android.graphics.Paint
import android.opengl.GLES20
import android.os.Looper
import app.battery.ChargeHistoryRepository
import app.navigation.HostActivity
import app.navigation.HostNavigator
import app.ui.WithdrawView
import date.DateUtils
import emoji.EmojiSpan
import formatting.RangeFormatter
import formatting.TimeUtils
import function.Predicates
import gl.RecordingGles20
import gl.UniformBuffer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** One call of each group of helpers, on input made here; run: mvn -B -q test -Dtest=UtilitiesExample */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingGles20::class])
class UtilitiesExample {
    @Test
    fun run() {
        val isX = Predicates.isEqualTo<Any?>("x")
        println("predicates: x and null -> ${isX.and(Predicates.isEqualTo(null)).test("x")}, x or null -> ${isX.or(Predicates.isEqualTo(null)).test("x")}")
        // 40,333,000 ms is 40,333 s, which is 11 h 12 min 13 s; the range runs from the epoch to
        // one day later.
        println("time: 40333000 ms -> ${TimeUtils.formatHourMinuteSecond(40_333_000)}; " +
            "range: ${RangeFormatter.formatRange(0, TimeUtils.MILLIS_PER_DAY, "yyyy-MM-dd", " ~ ")}; " +
            "now within 1 month: ${DateUtils.INSTANCE.isWithinMonths(System.currentTimeMillis(), 1)}")
        ChargeHistoryRepository.addRecord(true, 20, 1000)
        ChargeHistoryRepository.addRecord(false, 80, 4000)
        // last() throws NoSuchElementException if no rows are built.
        println("charge history: ${ChargeHistoryRepository.buildHistoryRecords().last()}")
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        println("emoji span width: ${EmojiSpan(activity, com.zennerel.force.R.drawable.tab_home).getSize(Paint(), "x", 0, 1, null)} px")
        // Clearing first leaves only the calls made by the UniformBuffer constructor in the
        // printed list.
        RecordingGles20.calls.clear()
        val buffer = UniformBuffer(64, GLES20.GL_DYNAMIC_DRAW)
        println("uniform buffer ${buffer.bufferId}: GL calls ${RecordingGles20.calls}")
        println("withdraw card balance: ${WithdrawView(activity).apply { balance = "12.50" }.tvBalance.text}")
        HostNavigator.launchIntent(activity, Intent("pick")) { println("result handed back: ${it?.getStringExtra("v")}") }
        // Running the main looper lets the launch start the activity before the shadow is asked
        // for it.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        println("started for a result: ${started.intent.action}, request code ${started.requestCode}")
        // Hands a RESULT_OK result carrying extra v back to the activity, so the callback passed
        // to launchIntent can print it.
        shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, Intent().putExtra("v", "picked"))
    }
}
