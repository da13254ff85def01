/*
 * Downloads an ad configuration as JSON, parses it with Gson into AdInfo and stores it on the
 * shared AppContext instance. fetchAdInfo enqueues the request on the client built at
 * construction, and ConfigCallback then invokes the result callback whether the call failed,
 * parsed or threw, so the stored config may be unchanged when the callback runs.
 */
package app.vpn.proxy

import androidx.lifecycle.ViewModel
import app.config.AdInfo
import com.google.gson.Gson
import com.cyrator.vpn.app.AppContext
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class AdInfoFetcher : ViewModel() {

    val client: OkHttpClient

    init {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        val okHttpClientBuilder = OkHttpClient.Builder()
        // Failed connections are retried, connecting may take up to 15 seconds and each write or
        // read up to 30, and the logging interceptor is attached but set to log nothing.
        okHttpClientBuilder.addInterceptor(httpLoggingInterceptor).retryOnConnectionFailure(true).connectTimeout(15, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
        client = okHttpClientBuilder.build()
    }

    class ConfigCallback(val result: () -> Unit) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            result.invoke()
        }

        override fun onResponse(call: Call, response: Response) {
            val json = response.body?.string() ?: ""
            try {
                // Parse errors are printed and swallowed so that the result callback below still
                // runs.
                AppContext.instance.config = Gson().fromJson(json, AdInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result.invoke()
        }
    }

    fun fetchAdInfo(result: () -> Unit) {
        val request: Request = Request.Builder()
                // The setting vpn.adconfig.url points the app at another server, such as one on this machine.
                .url(System.getProperty("vpn.adconfig.url", "http://203.0.113.10/index.php/Home/Index/getApi?appid=one&version=1.0.1"))
                .get()
                .build()
        val call = client.newCall(request)
        call.enqueue(ConfigCallback(result))
    }
}
