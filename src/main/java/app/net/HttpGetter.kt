/*
 * Sends an asynchronous GET through the shared client, then passes the response body text to
 * onSuccess or calls onError on an I/O failure.
 */
package app.net

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class HttpGetter {
    fun getRequest(requestUrl: String, onSuccess: (String) -> Unit, onError: () -> Unit) {
        val request =
            Request.Builder()
                .url(requestUrl)
                .get()
                .build()
        ApiClient.instance.client
            .newCall(request)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    onError()
                }

                // Runs on an OkHttp worker thread for every status code, errors included; a
                // missing body yields "Data is empty".
                override fun onResponse(call: Call, response: Response) {
                    val resText = response.body?.string() ?: "Data is empty"
                    onSuccess(resText)
                }
            })
    }
}
