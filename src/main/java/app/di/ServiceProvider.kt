/*
 * Builds, on request, one object from a fixed set of app-wide dependencies. These are Retrofit
 * services, an OkHttpClient, a Room database with its DAOs, a device cache, the system
 * ConnectivityManager and repositories. Each SingletonProvider is bound to one providerIndex, and
 * get() switches on it to construct the matching object. Objects that need other dependencies pull
 * them through sibling providers held by the container, so building one index can trigger the
 * building of others. get() keeps no state of its own and constructs a fresh object on every call.
 * An index outside 0 to 11 fails with an AssertionError carrying that index.
 */
package app.di

import app.util.CallAdapterFactory
import android.content.Context
import android.net.ConnectivityManager
import api.LocalApiService
import api.RouterApiService
import api.SonyAuthInterceptor
import cache.DeviceCache
import dagger.internal.Preconditions
import java.time.Duration
import retrofit2.converter.gson.GsonConverterFactory
import mediadb.HistoryDao
import mediadb.MediaDao
import androidx.room.Room
import fxc.dev.app.data.repository.NetworkRepositoryImpl
import fxc.dev.app.data.source.AppDatabase
import fxc.dev.app.domain.model.sony.SonyServiceClientContext
import fxc.dev.app.domain.model.sony.tokeninterface.ControlPreferenceStore
import fxc.dev.app.domain.model.sony.tokeninterface.TokenStore
import media.history.MediaHistoryStore
import okhttp3.OkHttpClient
import dagger.internal.Provider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import ssl.CookieStore
import ssl.LenientTrustManager
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Arrays
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Pairs the component whose providers it reads with the index that selects what get() returns.
 */
class SingletonProvider(
    val container: SingletonComponent,
    val providerIndex: Int
) : Provider<Any?> {
    override fun get(): Any? {
        var result: Any?
        when (providerIndex) {
            // Index 0 gives a LocalApiService on localBaseUrl over the client from
            // connectDeviceProvider. Its Gson is set lenient, so some malformed JSON that strict
            // parsing would reject is still read.
            0 -> {
                val client = container.connectDeviceProvider.get() as OkHttpClient
                val serializerBuilder = GsonBuilder()
                serializerBuilder.setLenient()
                val serializerConfig = serializerBuilder.create()
                result = Retrofit.Builder().baseUrl(localBaseUrl).addConverterFactory(GsonConverterFactory.create(serializerConfig))
                    .client(client).build().create(LocalApiService::class.java)
            }
            // Index 1 gives an OkHttpClient with a 15-second connect timeout and CookieStore as
            // its cookie jar. Interceptors run in the order added: the logger first, then
            // SonyAuthInterceptor.
            1 -> {
                val sonyServiceClientContext = container.v7cProvider.get() as SonyServiceClientContext
                val tokenStore = container.v7eProvider.get() as TokenStore
                try {
                    val securetokeninterceptor = SonyAuthInterceptor(sonyServiceClientContext, tokenStore)
                    val timeoutconfig = Duration.ofSeconds(15)
                    val sslcontext = SSLContext.getInstance("SSL")
                    sslcontext.init(null, arrayOf<TrustManager>(LenientTrustManager()), SecureRandom())
                    val socketFactory: SSLSocketFactory = sslcontext.socketFactory
                    // The platform default trust manager list must be exactly one
                    // X509TrustManager, because OkHttp's sslSocketFactory overload takes one. Any
                    // other shape aborts with IllegalStateException, listing what was found.
                    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    trustManagerFactory.init(null as KeyStore?)
                    val trustManagers = trustManagerFactory.trustManagers
                    if (trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                        val x509trustmanager = trustManagers[0] as X509TrustManager

                        val logger = HttpLoggingInterceptor()
                        // With Level.NONE the logging interceptor passes requests through without
                        // writing anything.
                        logger.level = HttpLoggingInterceptor.Level.NONE
                        val clientBuilder = OkHttpClient.Builder()
                        clientBuilder.interceptors().add(logger)
                        clientBuilder.sslSocketFactory(socketFactory, x509trustmanager)
                        clientBuilder.interceptors().add(securetokeninterceptor)
                        clientBuilder.connectTimeout(timeoutconfig)
                        clientBuilder.cookieJar(CookieStore())
                        result = clientBuilder.build()
                    } else {
                        throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
                    }
                } catch (exception: Exception) {
                    throw RuntimeException(exception)
                }
            }
            2 -> result = SonyServiceClientContext()
            3 -> {
                // Index 3: checkNotNullFromProvides throws on a null module context instead of
                // passing null into ControlPreferenceStore.
                val context: Context = container.applicationContextModule.context
                Preconditions.checkNotNullFromProvides(context)
                result = ControlPreferenceStore(context)
            }
            // Index 4 gives a RouterApiService on routerBaseUrl, sharing the connectDeviceProvider
            // client with index 0. It uses a plain Gson() without setLenient, and adds
            // CallAdapterFactory so service methods may use the return types that adapter
            // supports.
            4 -> {
                val client = container.connectDeviceProvider.get() as OkHttpClient
                val builder = Retrofit.Builder().baseUrl(routerBaseUrl)
                val serializerConfig = Gson()
                result = builder.addConverterFactory(GsonConverterFactory.create(serializerConfig)).addCallAdapterFactory(CallAdapterFactory())
                    .client(client).build().create(RouterApiService::class.java)
            }
            // Index 5 combines the device cache, the history DAO and the media DAO, each taken
            // from another provider of the container.
            5 -> result = MediaHistoryStore(
                container.y7cProvider.get() as DeviceCache,
                container.c7eProvider.get() as HistoryDao,
                container.f7dProvider.get() as MediaDao
            )
            6 -> result = DeviceCache()
            7 -> {
                // Indexes 7 and 9 both fetch the database from localCastProvider and return one of
                // its DAOs. A null DAO fails in checkNotNullFromProvides.
                val database = container.localCastProvider.get() as AppDatabase
                val historyDao = database.historyDao()
                Preconditions.checkNotNullFromProvides(historyDao)
                result = historyDao
            }
            8 -> {
                val context: Context = container.applicationContextModule.context
                Preconditions.checkNotNullFromProvides(context)
                val databaseBuilder = Room.databaseBuilder(context, AppDatabase::class.java, "AppDatabase")
                // When the schema version changes without a matching migration, Room recreates the
                // database, so stored rows are lost instead of the open failing.
                databaseBuilder.fallbackToDestructiveMigration()
                result = databaseBuilder.build() as AppDatabase
            }
            9 -> {
                val appDatabase = container.localCastProvider.get() as AppDatabase
                val mediaDao = appDatabase.mediaDao()
                Preconditions.checkNotNullFromProvides(mediaDao)
                result = mediaDao
            }
            // Index 10 builds the repository from the device cache and the ConnectivityManager
            // supplied by remoteTvProvider.
            10 -> {
                result = NetworkRepositoryImpl(
                    container.y7cProvider.get() as DeviceCache,
                    container.remoteTvProvider.get() as ConnectivityManager
                )
            }
            11 -> {
                val context: Context = container.applicationContextModule.context
                Preconditions.checkNotNullFromProvides(context)
                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. The cast to a
                // non-null ConnectivityManager throws if the service comes back null.
                val systemService = context.getSystemService("connectivity")
                result = systemService as ConnectivityManager
            }
            else -> throw AssertionError(providerIndex)
        }
        return result
    }

    companion object {
        /** Base URLs of the two Retrofit services; runs and tests point them at this machine. */
        @JvmField
        var localBaseUrl = "http://localhost/"
        @JvmField
        var routerBaseUrl = "https://192.168.100.1/"
    }
}
