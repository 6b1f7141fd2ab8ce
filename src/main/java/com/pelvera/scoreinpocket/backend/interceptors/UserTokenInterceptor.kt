/*
 * OkHttp interceptor that adds a Bearer Authorization header when the user manager holds a token
 * and passes other requests through unchanged.
 */
package com.pelvera.scoreinpocket.backend.interceptors

import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.UserManager
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class UserTokenInterceptor : Interceptor {
    init {
        // Injection runs in init, so appComponent must already exist when the interceptor is
        // constructed.
        ScoreBoardApplication.appComponent.inject(this)
    }

    @Inject
    lateinit var userManager: UserManager

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        if (userManager.isToken) {
            val token = userManager.token
            // header replaces any Authorization value already on the request; a token abc123 is
            // sent as "Bearer abc123".
            request.header(HEADER_USER_TOKEN, HEADER_AUTH_TYPE + token)
        }

        return chain.proceed(request.build())
    }

    companion object {
        private const val HEADER_USER_TOKEN = "Authorization"
        private const val HEADER_AUTH_TYPE = "Bearer "
    }
}
