package app.state

import android.annotation.SuppressLint
import android.app.Application
import app.text.ByteDecoder

object AppHolder {
    @SuppressLint("StaticFieldLeak")
    private var current: ActivityHost? = null
    private lateinit var application: Application

    fun init(activityHost: ActivityHost, application: Application) {
        current = activityHost
        setApplication(application)
    }

    fun getCurrent(): ActivityHost {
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

    fun setApplication(application: Application) {
        this.application = application
    }
}
