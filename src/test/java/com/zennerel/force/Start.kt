package com.zennerel.force

import android.app.Activity
import app.activity2.ActivityStack
import app.bridge.ActivityTracker as BridgeTracker
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * The start command's host: boots App and the manifest's launcher activity in Robolectric, takes the
 * steps given in -Dsteps (a view's id name to tap, "back", "leave" to put the app in the background, "grant"
 * or "deny" for the pending permission request), then prints the windows on top and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    val activities = ArrayList<ActivityController<out Activity>>()
    val top: Activity get() = activities.last().get()

    @Test
    fun run() {
        boot()
        System.getProperty("steps", "").split(' ', ',').filter { it.isNotBlank() }.forEach(::step)
        report()
    }

    /** One step: a view's id name to tap, "back", "leave", "grant" or "deny". */
    fun step(step: String) {
        println("> $step")
        // a step is a new touch: past the app's guard against double taps, which reads the wall clock
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        when (step) {
            "back" -> back()
            "leave" -> activities.last().pause().stop()
            "grant", "deny" -> answerPermission(step == "grant")
            else -> tap(step)
        }
        settle()
    }

    /** Starts the manifest's launcher activity, in a fresh process: the process-wide activity trackers forget earlier starts in this JVM. */
    fun boot() {
        for (tracker in listOf(ActivityStack.lifecycleCallbacks, BridgeTracker.stack)) {
            tracker.activityStack.clear()
            ReflectionHelpers.setField(tracker, "startedCount", 0)
            ReflectionHelpers.setField(tracker, "inBackground", false)
        }
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    fun launch(intent: Intent) {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        activities.add(Robolectric.buildActivity(type, intent).setup())
        settle()
    }

    /** Runs the main looper and brings up the activities that were started, drops the finished ones. */
    fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            // the system's permission screen has no component: the grant and deny steps answer it
            shadowOf(app).nextStartedActivity?.takeIf { it.component != null }?.let { launch(it); return }
            val finished = activities.filter { it.get().isFinishing }
            if (finished.isEmpty()) return
            finished.forEach { it.pause().stop().destroy(); activities.remove(it) }
            if (activities.isEmpty()) return
            activities.last().resume()
        }
    }

    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun windows(): List<View> =
        (activities.lastOrNull()?.let { listOf(it.get().window.decorView) } ?: emptyList()) + dialogs().map { it.window!!.decorView }

    fun tap(idName: String) {
        val id = listOf(app.packageName, "android").map { app.resources.getIdentifier(idName, "id", it) }.firstOrNull { it != 0 }
            ?: error("no id named $idName")
        val view = windows().reversed().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }
            ?: error("no view $idName shown")
        view.performClick()
    }

    fun back() {
        val dialog = dialogs().lastOrNull()
        if (dialog != null) {
            dialog.window!!.decorView.dispatchKeyEvent(android.view.KeyEvent(0, 4))
            dialog.window!!.decorView.dispatchKeyEvent(android.view.KeyEvent(1, 4))
        } else if (activities.isNotEmpty()) {
            top.onBackPressed()
        }
    }

    fun answerPermission(grant: Boolean) {
        val request = shadowOf(top).lastRequestedPermission ?: error("no permission request pending")
        if (grant) shadowOf(app).grantPermissions(*request.requestedPermissions)
        else shadowOf(app).denyPermissions(*request.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // the system's answer ends the pending request, as Activity.dispatchRequestPermissionsResult does
        ReflectionHelpers.setField(top, "mHasCurrentPermissionsRequest", false)
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
    }

    fun report() {
        if (activities.isEmpty()) {
            println("no activity: the app closed")
            return
        }
        for (window in windows()) print(window, 0)
        println("activity on top: ${top.javaClass.name}")
        try {
            val root = windows().last()
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target").mkdirs()
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: target/start.png")
        } catch (e: Throwable) {
            println("no picture: $e")
        }
    }

    private fun print(view: View, depth: Int) {
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val state = (if (view.isShown) " shown" else " hidden") + ((view as? Checkable)?.let { if (it.isChecked) " checked" else " unchecked" } ?: "")
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text + state)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
