/*
 * Resolves the current process's name using up to three strategies in order. The first is the API
 * 28 Application.getProcessName. The second is a reflective call to a static method. The last
 * searches ActivityManager's running processes by pid. getProcessName caches the first non-empty
 * result in a public field, so later calls skip the lookups. isMainProcess compares that name with
 * the package name.
 */
package app.bridge

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import app.text.ByteDecoder as StringDecoder
import java.lang.reflect.Method

object ProcessUtils {

    @JvmField
    var cachedProcessName: String? = null

    fun getProcessName(ctx: Context): String? {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName
        }
        cachedProcessName = getProcessNameFromApi28()
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName
        }
        cachedProcessName = readProcessNameReflective()
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName
        }
        // The result is stored even when null, which keeps the cache empty so a later call tries
        // again.
        cachedProcessName = findProcessNameByPid(ctx)
        return cachedProcessName
    }

    fun isMainProcess(ctx: Context): Boolean {
        // When no name is found, the null result compares unequal to the package name, so this
        // returns false.
        return ctx.packageName == getProcessName(ctx)
    }

    fun findProcessNameByPid(ctx: Context): String? {
        val pid = Process.myPid()
        val manager = ctx.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as ActivityManager?
        manager?.runningAppProcesses?.find { it.pid == pid }?.also {
            return it.processName
        }
        return null
    }

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun readProcessNameReflective(): String? {
        try {
            val className = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val declaredMethod: Method =
                Class.forName(className, false, Application::class.java.classLoader)
                    .getDeclaredMethod(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
            declaredMethod.setAccessible(true)
            // Passing null as the receiver treats the method as static. A non-String result or any
            // exception yields null.
            val invoke = declaredMethod.invoke(null)
            if (invoke is String) {
                return invoke
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        return null
    }

    fun getProcessNameFromApi28(): String? {
        // Below API 28 the platform method is unavailable, so null sends getProcessName on to the
        // next strategy.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            null
        }
    }
}
