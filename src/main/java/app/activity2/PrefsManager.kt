/*
 * Holds process-wide app settings and the app's networking. init must run first: it fills the
 * lateinit fields, opens MMKV, records an install date and registers ActivityStack, and the
 * getters of those fields throw until then. Persisted values go through getStore, a lazily opened
 * multi-process MMKV instance, read and written by typed getters and save methods. All network
 * traffic shares one OkHttpClient that passes each request through HeaderInterceptor,
 * ResponseInterceptor and a body logger; createService builds Retrofit services on that client,
 * and sendRequest makes raw asynchronous calls on it.
 */
package app.activity2

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import cn.solroto.api.model.HeaderBean
import app.text.ByteDecoder as StringDecoder
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import u4e28lu4e28Lili.Compressor
import app.network.PayloadConverterFactory

/**
 * The object keeps a Context for the whole process, so lint's static-field-leak warning is
 * silenced here.
 */
@SuppressLint("StaticFieldLeak")
object PrefsManager {
    /**
     * These lateinit fields are set only by init or the setters; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context
    private lateinit var appId: String
    private lateinit var channel: String
    private lateinit var token: String
    /**
     * Read on every logIfEnabled call, so a change through setDebugEnabled takes effect at once.
     */
    private var debugEnabled: Boolean = false
    /**
     * defaultString and defaultMode are in-memory fallbacks for getStoredDefaultString and getMode
     * when their keys are absent; they return to "" and 1 on each process start.
     */
    private var defaultString: String = ""
    private var defaultMode: Int = 1
    /**
     * createService reads this only when it builds a converter, so services created earlier keep
     * the old value; sendRequest reads it on every call.
     */
    private var plainTextMode: Boolean = false

    /**
     * Opened lazily so the store is first touched after init has called MMKV.initialize;
     * MULTI_PROCESS_MODE lets several processes share the same file.
     */
    private val mmkvLazy = lazy {
        MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()), MMKV.MULTI_PROCESS_MODE)
    }
    /**
     * Parsed once when the object is first loaded; if parsing fails this is null and request
     * bodies carry no content type.
     */
    private val requestMediaType = StringDecoder.decode(byteArrayOf(), byteArrayOf()).toMediaTypeOrNull()

    /**
     * One shared client, and so one connection pool, serves every Retrofit service and every
     * sendRequest call.
     */
    private val httpClient = OkHttpClient.Builder().apply {
        retryOnConnectionFailure(true)
        followRedirects(true)
        connectTimeout(10, TimeUnit.SECONDS)
        readTimeout(10, TimeUnit.SECONDS)
        writeTimeout(10, TimeUnit.SECONDS)
        // Interceptors run in the order they are added, so the logger sees each request after both
        // interceptors above have handled it.
        addInterceptor(HeaderInterceptor)
        addInterceptor(ResponseInterceptor)
        // At BODY level full request and response bodies are passed on, but logIfEnabled drops
        // them unless debug is on.
        addInterceptor(HttpLoggingInterceptor { logIfEnabled(it) }.apply {
            level = HttpLoggingInterceptor.Level.BODY
        })
    }.build()

    /**
     * Lets Java callers use PrefsManager.createService without going through INSTANCE.
     */
    @JvmStatic
    fun <T> createService(baseUrl: String, clazz: Class<T>): T {
        // Each call builds a new Retrofit on the shared client; the Rx adapter subscribes calls on
        // Schedulers.io(), so they run off the main thread.
        return Retrofit.Builder()
            .addConverterFactory(PayloadConverterFactory.create(Gson(), plainTextMode))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .client(httpClient)
            .baseUrl(baseUrl)
            .build()
            .create(clazz)
    }

    private fun logIfEnabled(message: String) {
        if (debugEnabled) {
            logChunked(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
        }
    }

    // Logs the message in pieces so that tag and piece together stay within 1000 characters.
    fun logChunked(tag: String, message: String) {
        // With a 10-character tag the chunk size is 990, so a 2500-character message logs as 990,
        // 990 and 520 characters.
        var remaining = message
        val maxChunkSize = 1000 - tag.length
        while (remaining.length > maxChunkSize) {
            val chunk = remaining.substring(0, maxChunkSize)
            Log.i(tag, chunk)
            remaining = remaining.substring(maxChunkSize)
        }
        Log.i(tag, remaining)
    }

    /**
     * Order matters: the context is stored before anything reads it, and MMKV.initialize runs
     * before initInstallDate touches the store.
     */
    fun init(context: Context, channel: String, token: String, appId: String, debug: Boolean) {
        setAppContext(context)
        setChannel(channel)
        setToken(token)
        setAppId(appId)
        setDebugEnabled(debug)
        MMKV.initialize(context)
        initInstallDate()
        // The cast assumes the application context is an Application, which holds for a normal
        // Android app.
        ActivityStack.registerWith(context.applicationContext as Application)
    }

    /**
     * decodeBool without a default yields false when the key is absent.
     */
    fun isAgreed(): Boolean = getStore().decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun isFirstLaunch(): Boolean = getStore().decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * decodeString yields null for a missing key; orEmpty turns that into "".
     */
    fun getStoredText(): String =
        getStore().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).orEmpty()

    fun getStoredOrEmpty(): String =
        getStore().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")?.orEmpty().orEmpty()

    fun getStoredNickname(): String =
        getStore().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).orEmpty()

    fun getStoredAvatar(): String =
        getStore().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).orEmpty()

    fun getStoredPhone(): String =
        getStore().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "").orEmpty()

    fun getStoredSex(): String =
        getStore().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).orEmpty()

    fun getStoredCity(): String =
        getStore().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).orEmpty()

    fun getStoredRegion(): String =
        getStore().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "").orEmpty()

    /**
     * Unlike its neighbours this returns null, not "", when nothing is stored.
     */
    fun getStoredProvince(): String? =
        getStore().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun getStoredCountry(): String =
        getStore().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).orEmpty()

    fun getStoredAccount(): String =
        getStore().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).orEmpty()

    fun getStoredAddress(): String =
        getStore().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).orEmpty()

    fun getStoredDeviceId(): String =
        getStore().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).orEmpty()

    fun getStoredIdCard(): String =
        getStore().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).orEmpty()

    fun getStoredValue(): String =
        getStore().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).orEmpty()

    fun getStoredString(): String =
        getStore().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).orEmpty()

    fun getStoredEntry(): String =
        getStore().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).orEmpty()

    /**
     * Falls back to the in-memory defaultString, which setDefaultString keeps equal to the last
     * value written.
     */
    fun getStoredDefaultString(): String =
        getStore().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), defaultString).orEmpty()

    fun getMode(): Int = getStore().decodeInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), defaultMode)

    fun isVipEnabled(): Boolean = getStore().decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)

    fun isOptionEnabled(): Boolean = getStore().decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)

    /**
     * The key includes the app version, so after an update this reads false until
     * saveRegisteredFlag is called again.
     */
    fun isRegistered(flag: Boolean = false): Boolean =
        getStore().decodeBool(buildRegisteredKey(flag), false)

    fun saveRegisteredFlag(registered: Boolean, flag: Boolean = false) {
        getStore().encode(buildRegisteredKey(flag), registered)
    }

    // Stores the current date once, when nothing has been stored yet.
    fun initInstallDate() {
        // The check reads through getStoredRegion, so the date is written again on any init where
        // that value is blank.
        if (getStoredRegion().isBlank()) {
            val formatter = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.CHINA).apply {
                timeZone = TimeZone.getTimeZone(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            getStore().encode(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                formatter.format(Date(System.currentTimeMillis()))
            )
        }
    }

    /**
     * With versionName "1.2.0" and flag true the key is "registered_1.2.0_true"; a null
     * versionName becomes the text null inside the key.
     */
    fun buildRegisteredKey(flag: Boolean): String {
        val versionName = appContext.packageManager
            .getPackageInfo(appContext.packageName, 0).versionName
        return "registered_" + versionName + "_" + flag
    }

    /**
     * containsKey separates an absent value, returned as null, from a stored 0; the key is looked
     * up twice.
     */
    fun getOptionalInt(): Int? =
        if (getStore().containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            getStore().decodeInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        else null

    /**
     * Same as getOptionalInt but with an explicit 0 default on the read.
     */
    fun getOptionalIntWithDefault(): Int? =
        if (getStore().containsKey(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            getStore().decodeInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
        else null

    fun getContext(): Context = appContext

    fun getChannel(): String = channel

    fun getToken(): String = token

    fun getAppId(): String = appId

    fun isDebugEnabled(): Boolean = debugEnabled

    fun isPlainTextMode(): Boolean = plainTextMode

    /**
     * The first call opens the store, so it needs MMKV.initialize to have run, which init does.
     */
    fun getStore(): MMKV = mmkvLazy.value

    fun setAppContext(context: Context) { appContext = context }

    fun setChannel(channel: String) { this.channel = channel }

    fun setToken(token: String) { this.token = token }

    fun setAppId(appId: String) { this.appId = appId }

    fun setDebugEnabled(debug: Boolean) { debugEnabled = debug }

    fun setPlainTextMode(plainText: Boolean) { plainTextMode = plainText }

    /**
     * Persists the value and keeps the in-memory fallback in step with it.
     */
    fun setDefaultString(value: String) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        defaultString = value
    }

    /**
     * Persists the mode and makes it the fallback getMode returns when the key is missing.
     */
    fun setMode(mode: Int) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mode)
        defaultMode = mode
    }

    fun saveFlag(value: Boolean) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveFlagValue(value: Boolean) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveEnabled(value: Boolean) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveVipFlag(value: Boolean) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveToken(value: String) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveSessionId(value: String) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveAccount(account: String) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), account)
    }

    fun saveNullableString(value: String?) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveLanguage(language: String) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), language)
    }

    fun saveCity(city: String) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), city)
    }

    fun saveNickname(nickname: String) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), nickname)
    }

    fun saveEmail(email: String) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), email)
    }

    fun saveRegion(region: String) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), region)
    }

    fun saveAddress(address: String) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), address)
    }

    fun saveBirthday(birthday: String) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), birthday)
    }

    fun saveDeviceModel(model: String) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), model)
    }

    fun saveCookie(cookie: String) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), cookie)
    }

    fun saveStoredValue(value: String) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    /**
     * Two separate writes; a failure between them leaves only the first one stored.
     */
    fun saveNamePair(previous: String, current: String) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), previous)
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), current)
    }

    /**
     * A null value writes nothing, so the earlier stored value stays in place.
     */
    fun saveOptionalInt(value: Int?) {
        value?.let { getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
    }

    fun setOptionalInt(value: Int?) {
        value?.let { getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
    }

    fun saveLocation(location: HeaderBean.Location?) {
        getStore().encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), location)
    }

    /**
     * An unparseable or empty stored string makes parse throw, and a null result also falls back;
     * either way the current time is returned. With nothing stored, "" is parsed and the result is
     * System.currentTimeMillis().
     */
    fun getTimestampMillis(): Long {
        return runCatching {
            SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.CHINA)
                .parse(getStore().decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).orEmpty())
                ?.time ?: System.currentTimeMillis()
        }.getOrDefault(System.currentTimeMillis())
    }

    /**
     * The header goes into the map HeaderInterceptor holds, so it applies to every later request
     * on the shared client; putting the same key again replaces its value.
     */
    fun putHeader(key: String, value: String) {
        HeaderInterceptor.extraHeaders[key] = value
    }

    // A non-empty body is encoded unless plain text mode is on; the callback gets "" on any failure.
    fun sendRequest(url: String, method: String, body: String, callback: (String) -> Unit) {
        // An empty body gives a null request body; OkHttp's method() then throws
        // IllegalArgumentException for methods that require a body, such as POST, while GET
        // accepts it.
        val requestBody = if (body.isNotEmpty()) {
            // Unless plain text mode is on, the body is first passed through Compressor.compress.
            val payload = if (plainTextMode) body else Compressor.compress(body)
            payload.toRequestBody(requestMediaType)
        } else {
            null
        }
        val request = Request.Builder()
            .url(url)
            .method(method, requestBody)
            .build()
        // enqueue returns at once; the callback runs later on an OkHttp dispatcher thread, not the
        // main thread.
        httpClient.newCall(request).enqueue(object : Callback {
            // A network failure gives "", the same as a successful empty body, so callers cannot
            // tell them apart.
            override fun onFailure(call: Call, e: IOException) {
                callback("")
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-2xx status or a missing body gives ""; an exception while reading is
                // printed and also gives "".
                val result = runCatching {
                    val body = response.body
                    if (response.isSuccessful && body != null) {
                        String(body.bytes(), Charsets.UTF_8)
                    } else {
                        ""
                    }
                }.onFailure { it.printStackTrace() }.getOrDefault("")
                // The response is closed before the callback so its connection goes back to the
                // pool even when the callback throws.
                response.close()
                callback(result)
            }
        })
    }
}
