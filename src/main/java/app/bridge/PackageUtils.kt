/*
 * Reads package metadata (debuggable flag, version name and code, icon, label) from
 * PackageManager. Any package-name parameter defaults to the context's own package. Each lookup is
 * wrapped in a try block that turns any failure, such as an unknown package name, into a fallback
 * value instead of throwing.
 */
package app.bridge

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable

object PackageUtils {

    /**
     * 检查指定包名的应用是否是可调试模式
     */
    fun isDebuggable(ctx: Context, packageName: String = ctx.packageName): Boolean {
        return try {
            (ctx.packageManager.getPackageInfo(packageName, 0)
                .applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (th: Throwable) {
            th.printStackTrace()
            false
        }
    }

    fun getVersionName(ctx: Context, packageName: String = ctx.packageName): String {
        return try {
            ctx.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (th: Throwable) {
            th.printStackTrace()
            ""
        }
    }

    fun getVersionCode(ctx: Context, packageName: String = ctx.packageName): Long {
        return try {
            // versionCode is the older int field, widened to Long here. A failed lookup returns 0.
            ctx.packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
        } catch (th: Throwable) {
            th.printStackTrace()
            0
        }
    }

    /**
     * 当前应用的图标
     */
    fun getAppIcon(ctx: Context): Drawable? {
        return try {
            ctx.applicationInfo.loadIcon(ctx.packageManager)
        } catch (th: Throwable) {
            th.printStackTrace()
            null
        }
    }

    fun getAppLabel(ctx: Context): String {
        // Unlike the other lookups, a failure here prints nothing and falls through to the
        // empty-string result.
        try {
            return ctx.packageManager
                .getPackageInfo(ctx.packageName, 0)
                .applicationInfo.loadLabel(ctx.packageManager).toString()
        } catch (th: Throwable) {
        }
        return ""
    }

}
