/*
 * Posts a password check for a tournament and returns whether the password matched.
 */
package com.pelvera.scoreinpocket.backend

import com.pelvera.scoreinpocket.model.PasswordMatch
import com.pelvera.scoreinpocket.model.PasswordVerify

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface PasswordApi {

    @POST("tournament/verify")
    fun checkPassword(@Body verify: PasswordVerify): Observable<PasswordMatch>
}
