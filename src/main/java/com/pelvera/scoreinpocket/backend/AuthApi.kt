/*
 * Declares the Retrofit authentication calls. Each returns an RxJava Observable, and each path is
 * resolved against the Retrofit base URL.
 */
package com.pelvera.scoreinpocket.backend

import com.pelvera.scoreinpocket.model.AuthBody
import com.pelvera.scoreinpocket.model.AuthData
import com.pelvera.scoreinpocket.model.AuthToken
import com.pelvera.scoreinpocket.model.CountryCode

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthApi {

    @GET("auth/logout")
    fun logout(): Observable<Unit>

    /**
     * createNewAccount, signIn and restoreAccount all return AuthData, the same type that
     * verifyCode takes as its body to obtain an AuthToken.
     */
    @POST("auth/create-new-account-sms")
    fun createNewAccount(@Body authBody: AuthBody): Observable<AuthData>

    @POST("auth/verify-code")
    fun verifyCode(@Body authData: AuthData): Observable<AuthToken>

    @POST("auth/sign-in")
    fun signIn(@Body authBody: AuthBody): Observable<AuthData>

    @POST("auth/restore-account-sms")
    fun restoreAccount(@Body authBody: AuthBody): Observable<AuthData>

    /**
     * This call sits under the location path, not auth, even though it is declared here.
     */
    @GET("location/country-codes")
    fun getCountryCodeList(): Observable<List<CountryCode>>
}
