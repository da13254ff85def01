/*
 * Builds one OkHttpClient behind a lazily created ApiClient singleton, so every caller shares the
 * same connection pool and settings.
 */
package app.net

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class ApiClient {
    val client: OkHttpClient
        get() = _client

    private val _client: OkHttpClient

    /**
     * Connecting may take up to 15 s, and each read or write may stall up to 30 s; failed
     * connections are retried.
     */
    init {
        _client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
            .retryOnConnectionFailure(true)
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    companion object {
        val instance: ApiClient by lazy {
            ApiClient()
        }
    }
}
