/*
 * Holds one process-wide SdkProvider and Application that init sets together; getProvider throws
 * until a provider is set, and getApplication throws if no application was ever assigned.
 */
package sdk

import android.app.Application

object SdkContext {

    private lateinit var application: Application

    fun setApplication(application: Application) {
        this.application = application
    }

    @JvmField
    var provider: SdkProvider? = null

    fun init(provider: SdkProvider, application: Application) {
        this.provider = provider
        setApplication(application)
    }

    @Throws(Exception::class)
    fun getProvider(): SdkProvider {
        return provider ?: throw Exception("请先在Application中进行SDK初始化:WifiSDK.init()")
    }

    fun getApplication():Application{
        return application
    }
}
