/*
 * Reads package metadata through PackageManager, turning any failure into a fallback value: false,
 * 0L, an empty string or null.
 */
package app.info

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable

/**
 * 应用信息 —— 查询应用版本 / 调试状态 / 图标 / 名称
 */
object AppInfo {

    fun isDebuggable(context: Context, packageName: String = context.packageName): Boolean =
        try {
            // A nonzero result of masking the application flags with FLAG_DEBUGGABLE means the
            // package is marked debuggable.
            context.packageManager.getPackageInfo(packageName, 0)
                .applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }

    fun getVersionCode(context: Context, packageName: String = context.packageName): Long =
        try {
            // Reads the int versionCode and widens it to Long; an unknown package name throws and
            // yields 0L.
            context.packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
        } catch (t: Throwable) {
            t.printStackTrace()
            0L
        }

    fun getVersionName(context: Context, packageName: String = context.packageName): String =
        try {
            context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (t: Throwable) {
            t.printStackTrace()
            ""
        }

    fun getAppIcon(context: Context): Drawable? =
        try {
            // Uses the calling app's own ApplicationInfo, so no package lookup is involved.
            context.applicationInfo.loadIcon(context.packageManager)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }

    fun getAppName(context: Context): String =
        try {
            // Unlike the other lookups, failures here are swallowed without printing a stack
            // trace.
            context.packageManager
                .getPackageInfo(context.packageName, 0)
                .applicationInfo
                .loadLabel(context.packageManager)
                .toString()
        } catch (e: Throwable) {
            ""
        }
}
