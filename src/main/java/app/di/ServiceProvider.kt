package app.di

import app.util.CallAdapterFactory
import android.content.Context
import android.net.ConnectivityManager
import api.LocalApiService
import api.RouterApiService
import api.SonyAuthInterceptor
import cache.DeviceCache
import checks.NullChecks
import config.TimeoutConfig
import converter.ConverterFactory
import mediadb.HistoryDao
import mediadb.MediaDao
import app.serial.DatabaseBuilderFactory
import fxc.dev.app.data.repository.NetworkRepositoryImpl
import fxc.dev.app.data.source.AppDatabase
import fxc.dev.app.domain.model.sony.SonyServiceClientContext
import fxc.dev.app.domain.model.sony.tokeninterface.ControlPreferenceStore
import fxc.dev.app.domain.model.sony.tokeninterface.TokenStore
import media.history.MediaHistoryStore
import app.http.OkHttpClient
import app.http.OkHttpClientBuilder
import inject.Provider
import json.SerializerConfig
import json.SerializerConfigBuilder
import logging.LoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import app.discovery2.PlatformCertificateCleaner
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

class ServiceProvider(
    val container: SingletonComponent,
    val providerIndex: Int
) : Provider<Any?> {
    override fun get(): Any? {
        var result: Any?
        when (providerIndex) {
            0 -> {
                val client = container.okHttpClientProvider.get() as OkHttpClient
                val serializerBuilder = SerializerConfigBuilder()
                serializerBuilder.lenient = true
                val serializerConfig = serializerBuilder.create()
                result = Retrofit.Builder().baseUrl("http://localhost/").addConverterFactory(ConverterFactory(serializerConfig))
                    .client(client).build().create(LocalApiService::class.java)
            }
            1 -> {
                val sonyServiceClientContext = container.sonyServiceClientContextProvider.get() as SonyServiceClientContext
                val tokenStore = container.tokenStoreProvider.get() as TokenStore
                try {
                    val securetokeninterceptor = SonyAuthInterceptor(sonyServiceClientContext, tokenStore)
                    val timeoutconfig = TimeoutConfig(15)
                    val sslcontext = SSLContext.getInstance("SSL")
                    sslcontext.init(null, arrayOf<TrustManager>(LenientTrustManager()), SecureRandom())
                    val socketFactory: SSLSocketFactory = sslcontext.socketFactory
                    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    trustManagerFactory.init(null as KeyStore?)
                    val trustManagers = trustManagerFactory.trustManagers
                    if (trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                        val x509trustmanager = trustManagers[0] as X509TrustManager

                        val logger = LoggingInterceptor()
                        logger.level = HttpLoggingInterceptor.Level.NONE
                        val clientBuilder = OkHttpClientBuilder()
                        clientBuilder.interceptors.add(logger)
                        if (socketFactory.equals(clientBuilder.sslSocketFactoryOrNull)) {
                            x509trustmanager.equals(clientBuilder.x509TrustManagerOrNull)
                        }
                        clientBuilder.sslSocketFactoryOrNull = socketFactory
                        clientBuilder.certificateChainCleaner = PlatformCertificateCleaner.instance.cleanerFor(x509trustmanager)
                        clientBuilder.x509TrustManagerOrNull = x509trustmanager
                        clientBuilder.interceptors.add(securetokeninterceptor)
                        clientBuilder.cache = timeoutconfig
                        clientBuilder.cookieJar = CookieStore()
                        result = OkHttpClient(clientBuilder)
                    } else {
                        throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
                    }
                } catch (exception: Exception) {
                    throw RuntimeException(exception)
                }
            }
            2 -> result = SonyServiceClientContext()
            3 -> {
                val context: Context = container.applicationContextModule.context
                NullChecks.requireNonNull(context)
                result = ControlPreferenceStore(context)
            }
            4 -> {
                val client = container.okHttpClientProvider.get() as OkHttpClient
                val builder = Retrofit.Builder().baseUrl("https://192.168.100.1/")
                val serializerConfig = SerializerConfig()
                result = builder.addConverterFactory(ConverterFactory(serializerConfig)).addCallAdapterFactory(CallAdapterFactory())
                    .client(client).build().create(RouterApiService::class.java)
            }
            5 -> result = MediaHistoryStore(
                container.deviceCacheProvider.get() as DeviceCache,
                container.historyDaoProvider.get() as HistoryDao,
                container.mediaDaoProvider.get() as MediaDao
            )
            6 -> result = DeviceCache()
            7 -> {
                val database = container.appDatabaseProvider.get() as AppDatabase
                val historyDao = database.historyDao()
                NullChecks.requireNonNull(historyDao)
                result = historyDao
            }
            8 -> {
                val context: Context = container.applicationContextModule.context
                NullChecks.requireNonNull(context)
                val databaseBuilder = DatabaseBuilderFactory.databaseBuilder(context, AppDatabase::class.java, "AppDatabase")
                databaseBuilder.requireMigration = false
                databaseBuilder.allowDestructiveMigrationOnDowngrade = true
                result = databaseBuilder.build() as AppDatabase
            }
            9 -> {
                val appDatabase = container.appDatabaseProvider.get() as AppDatabase
                val mediaDao = appDatabase.mediaDao()
                NullChecks.requireNonNull(mediaDao)
                result = mediaDao
            }
            10 -> {
                result = NetworkRepositoryImpl(
                    container.deviceCacheProvider.get() as DeviceCache,
                    container.connectivityManagerProvider.get() as ConnectivityManager
                )
            }
            11 -> {
                val context: Context = container.applicationContextModule.context
                NullChecks.requireNonNull(context)
                val systemService = context.getSystemService("connectivity")
                result = systemService as ConnectivityManager
            }
            else -> throw AssertionError(providerIndex)
        }
        return result
    }
}
