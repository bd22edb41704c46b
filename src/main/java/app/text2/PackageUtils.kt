/*
 * Treats a successful package info lookup as installed and any thrown error as not installed.
 */
package app.text2

import android.content.pm.PackageManager

fun isPackageInstalled(pm: PackageManager, packageName: String): Boolean {
    return try {
        pm.getPackageInfo(packageName, 0)
        true
    } catch (e: Throwable) {
        false
    }
}
