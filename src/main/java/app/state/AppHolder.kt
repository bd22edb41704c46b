/*
 * Holds the app-wide AppHost and Application statically. init must run before getCurrent or
 * getApplication, which otherwise throw.
 */
package app.state

import android.annotation.SuppressLint
import android.app.Application
import app.text.ByteDecoder

object AppHolder {
    @SuppressLint("StaticFieldLeak")
    private var current: AppHost? = null
    /**
     * Reading this before init or setApplication throws UninitializedPropertyAccessException.
     */
    private lateinit var application: Application

    fun init(appHost: AppHost, application: Application) {
        current = appHost
        setApplication(application)
    }

    /**
     * Throws a plain Exception until init has stored a host.
     */
    fun getCurrent(): AppHost {
        return current
            ?: throw Exception(
                ByteDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
    }

    fun getApplication(): Application {
        return application
    }

    /**
     * Replaces only the application and leaves the stored host unchanged.
     */
    fun setApplication(application: Application) {
        this.application = application
    }
}
