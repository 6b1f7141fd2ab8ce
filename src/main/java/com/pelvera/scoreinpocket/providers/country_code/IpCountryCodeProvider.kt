/*
 * Looks up the device's country code by fetching JSON from a web service and reading its
 * countryCode field. The HTTP call runs on OkHttp's background threads, and every outcome is
 * posted through a main-looper Handler, so callers receive results on the main thread. A network
 * failure, a missing body or unparsable JSON all report failure.
 */
package com.pelvera.scoreinpocket.providers.country_code

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class IpCountryCodeProvider : CountryCodeProvider {

    private val mClient = OkHttpClient()
    private val mMainThreadHandler: Handler

    init {
        // Bound to the main looper, so it can be created from any thread.
        mMainThreadHandler = Handler(Looper.getMainLooper())
    }

    override fun requestCountryCode(callback: CountryCodeProvider.Callback) {
        val request = Request.Builder()
                .url(API_SERVER)
                .build()

        mClient.newCall(request)
                .enqueue(object : okhttp3.Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        onReceiveCountryCode(callback, false, null)
                    }

                    @Throws(IOException::class)
                    override fun onResponse(call: Call, response: Response) {
                        val body = response.body()
                        if (body != null) {
                            try {
                                // Throws JSONException if the body is not JSON or lacks
                                // countryCode, such as an error page; that falls through to the
                                // failure report.
                                val countryCode = getCountryCode(body.string())
                                onReceiveCountryCode(callback, true, countryCode)
                                // Returning here skips the failure report below.
                                return
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        onReceiveCountryCode(callback, false, null)
                    }
                })
    }

    private fun onReceiveCountryCode(callback: CountryCodeProvider.Callback, success: Boolean, countryCode: String?) {
        mMainThreadHandler.post { callback.onReceiveCountryCode(success, countryCode) }
    }

    @Throws(JSONException::class)
    private fun getCountryCode(response: String): String {
        return JSONObject(response).getString(JSON_OBJECT_COUNTRY_CODE)
    }

    companion object {

        private const val JSON_OBJECT_COUNTRY_CODE = "countryCode"

        /**
         * The address can be overridden with this system property, which is read once when the
         * class loads.
         */
        private val API_SERVER = System.getProperty("scoreinpocket.ip_api_url", "http://ip-api.com/json")
    }
}
