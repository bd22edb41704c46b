/*
 * Answers questions about the device from Build fields, system properties and the shell. Most
 * comparison values and property names come from ByteDecoder.decode rather than literals. The
 * brand checks compare the upper-cased brand against decoded values. The property getters call
 * execGetprop, which runs a decoded command prefix followed by the property name and returns the
 * first line of output. getSystemProperty instead reads a value by reflection, through a class and
 * method named by decoded strings.
 */
package device.info

import android.os.Build
import android.text.TextUtils
import android.util.Log
import app.text.ByteDecoder as StringDecoder
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

object DeviceInfo {

    fun getBrand(): String = Build.BRAND

    /**
     * Each isUpperBrand check goes through getUpperBrand, which upper-cases the brand with the
     * Chinese locale, so a decoded value matches only if it is written in upper case.
     */
    fun isUpperBrandA() = getUpperBrand() == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isUpperBrandB() = getUpperBrand() == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isUpperBrandC() = getUpperBrand() == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isUpperBrandD() =
        getUpperBrand() == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isUpperBrandE() =
        getUpperBrand() == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isUpperBrandF() = getUpperBrand() == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isUpperBrandG() =
        getUpperBrand() == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun getOsVersion(): String = Build.VERSION.RELEASE

    fun getSdkInt(): Int = Build.VERSION.SDK_INT

    fun getShellPropertyA(): String? =
        execGetprop(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun getShellPropertyB(): String? =
        execGetprop(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * True only if the command printed a non-empty first line. A null result from a failed run
     * counts as empty.
     */
    fun hasShellProperty(): Boolean {
        val property =
            execGetprop(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return !TextUtils.isEmpty(property)
    }

    fun isPropertyMatch(): Boolean {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) == execGetprop(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Runs the command only when the manufacturer equals the decoded value. Any other manufacturer
     * yields an empty string rather than null, while a failed run still yields null.
     */
    fun getManufacturerProperty(): String? {
        val manufacturer = Build.MANUFACTURER
        if (!TextUtils.isEmpty(manufacturer) && manufacturer == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            return execGetprop(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return ""
    }

    fun getSystemProperty(): String? {
        var sysPropsProduct: String? = null
        try {
            val clazz: Class<*> =
                Class.forName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val get = clazz.getDeclaredMethod(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                *arrayOf(String::class.java)
            )
            sysPropsProduct =
                get.invoke(clazz, StringDecoder.decode(byteArrayOf(), byteArrayOf())) as String
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return sysPropsProduct
    }

    // Runs a shell command built from a decoded prefix and the argument; returns its first output line.
    fun execGetprop(propertyName: String): String? {
        var value: String? = null
        var reader: BufferedReader? = null
        try {
            val process: Process = Runtime.getRuntime().exec(

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + propertyName

            )

            reader =
                BufferedReader(InputStreamReader(process.getInputStream()), 1024)
            // readLine returns null when the command prints nothing. Assigning that to a non-null
            // String throws, so empty output lands in the catch block and value stays null.
            val line: String = reader.readLine()
            value = line
            reader.close()
            process.destroy()
        } catch (e: Throwable) {
            Log.e(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + propertyName, e

            )
        } finally {
            try {
                reader?.close()
            } catch (e: Throwable) {
                Log.e(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), e

                )
            }
        }
        return value
    }

    fun isKnownBrand(): Boolean {
        return (getBrand().uppercase(Locale.CHINA) == StringDecoder.decode(byteArrayOf(), byteArrayOf())
                || getBrand().uppercase(Locale.CHINA) == StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    }

    fun getUpperBrand(): String {
        return getBrand().uppercase(Locale.CHINA)
    }

}
