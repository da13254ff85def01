/*
 * Posts a string as an application/json body through the shared client, asynchronously, and
 * reports the response text or an I/O failure through the callbacks.
 */
package app.net

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

class HttpPoster {
    fun postJson(
        path: String,
        sendContent: String,
        onSuccess: (String) -> Unit,
        onError: () -> Unit
    ) {
        // toByteArray encodes the string as UTF-8 before it is wrapped.
        val body: RequestBody =
            sendContent.toByteArray().toRequestBody("application/json".toMediaType())
        val request = Request.Builder()
            .url(path)
            .post(body)
            .build()
        ApiClient.instance.client
            .newCall(request)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    onError()
                }

                // Called on a worker thread for every status code, so 4xx and 5xx text also
                // reaches onSuccess; a null body becomes "Data is empty".
                override fun onResponse(call: Call, response: Response) {
                    val resText = response.body?.string() ?: "Data is empty"
                    onSuccess(resText)
                }
            })

    }
}
