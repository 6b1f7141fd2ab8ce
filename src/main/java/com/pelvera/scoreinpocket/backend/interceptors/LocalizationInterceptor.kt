/*
 * OkHttp interceptor that tags every outgoing request with the device's language in a Localization
 * header.
 */
package com.pelvera.scoreinpocket.backend.interceptors

import java.io.IOException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class LocalizationInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // The language is read on each request, so a locale change applies to the next call; it
        // yields a code such as "en".
        val language = Locale.getDefault().language

        request.header(HEADER_LOCAL_LANGUAGE, language)

        return chain.proceed(request.build())
    }

    companion object {
        private const val HEADER_LOCAL_LANGUAGE = "Localization"
    }
}
