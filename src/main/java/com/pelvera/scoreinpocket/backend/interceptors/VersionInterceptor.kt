/*
 * OkHttp interceptor that stamps every request with a version name header and a version code
 * header.
 */
package com.pelvera.scoreinpocket.backend.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class VersionInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // Both values are fixed literals rather than read from the build, so they change only when
        // edited here.
        request.header(HEADER_VERSION_NAME, "1.2")
        request.header(HEADER_VERSION_CODE, "195")

        return chain.proceed(request.build())
    }

    companion object {
        private const val HEADER_VERSION_NAME = "Version"
        private const val HEADER_VERSION_CODE = "VersionCode"
    }

}
