/*
 * Screen measurement helpers built on the system Resources display metrics and on the real display
 * size from a WindowManager fetched by a decoded service name. The unit converters multiply by
 * density or scaled density and round up. The real-size readers fall back to unfilled metrics when
 * no WindowManager is returned. A random opaque colour generator also sits here.
 */
package app.text2

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import app.text.ByteDecoder
import kotlin.math.ceil

/**
 * 获取虚拟按键的高度
 */
fun getNavigationBarHeight(context: Context): Int {
    var result = 0
    val resources = Resources.getSystem()
    val screenHeight = resources.displayMetrics.heightPixels

    val windowManager =
        context.getSystemService(ByteDecoder.decode(byteArrayOf(), byteArrayOf())) as WindowManager
    val display: Display = windowManager.defaultDisplay

    val size = Point()
    display.getRealSize(size)
    val screenRealHeight = size.y

    // Real display height minus the height the system metrics report, e.g. 2400 real and 2270
    // reported gives 130 pixels.
    val navigationBarHeight = screenRealHeight - screenHeight

    // A negative difference is clamped to 0.
    if (navigationBarHeight < 0) {
        result = 0
    } else {
        result = navigationBarHeight
    }
    return result
}

fun getResourceDimensionPixelSize(context: Context): Int {
    var result = 0

    val resourceId = context.resources.getIdentifier(
        ByteDecoder.decode(byteArrayOf(), byteArrayOf()), ByteDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ), ByteDecoder.decode(byteArrayOf(), byteArrayOf())
    )
    // getIdentifier returns 0 when no resource matches, so the result then stays 0.
    if (resourceId > 0) result =
        context.resources.getDimensionPixelSize(resourceId)

    return result
}


fun sp2px(value: Float): Int {
    return sp2px(value.toDouble())
}

fun dp2px(value: Int): Int {
    return dp2px(value.toDouble())
}

fun getScreenWidth(): Int {
    val dm: DisplayMetrics = getDisplayMetrics()
    return dm.widthPixels
}

fun getScreenHeight(): Int {
    val dm: DisplayMetrics = getDisplayMetrics()
    return dm.heightPixels
}

fun sp2px(value: Double): Int {
    val dm: DisplayMetrics = getDisplayMetrics()
    val density = dm.scaledDensity
    // ceil rounds up, so 10 sp at scaledDensity 2.75 gives 27.5 and returns 28; negative inputs
    // round toward zero.
    return ceil(value * density).toInt()
}

fun dp2px(value: Double): Int {
    val dm: DisplayMetrics = getDisplayMetrics()
    val density = dm.density
    // 3 dp at density 2.625 gives 7.875 and returns 8.
    return ceil(value * density).toInt()
}

fun sp2px(value: Int): Int {
    return sp2px(value.toDouble())
}

fun dp2px(value: Float): Int {
    return dp2px(value.toDouble())
}

fun getRandomColor(): Int {
    // 使用 Java 的 Random 类生成随机数
    val random = java.util.Random()

    // 生成小于 0xFFFFFF 的随机数
    val rgb = random.nextInt(0xFFFFFF)

    // 确保生成的颜色是有效的（Alpha 通道为 0xFF）
    return rgb or 0xFF000000.toInt()
}

fun getDisplayMetrics(): DisplayMetrics {
    // System resources, so the metrics follow the whole device, not a given context's
    // configuration.
    val res = Resources.getSystem()
    return res.displayMetrics
}

fun getRealHeight(context: Context): Int {
    val displayMetrics = android.util.DisplayMetrics()
    val windowManager =
        context.getSystemService(ByteDecoder.decode(byteArrayOf(), byteArrayOf())) as? WindowManager
    // If the service is not a WindowManager, the metrics stay unfilled and their zero-default
    // height is returned.
    windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
    return displayMetrics.heightPixels
}

fun getRealWidth(context: Context): Int {
    val displayMetrics = android.util.DisplayMetrics()
    val windowManager =
        context.getSystemService(ByteDecoder.decode(byteArrayOf(), byteArrayOf())) as? WindowManager
    windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
    return displayMetrics.widthPixels
}
