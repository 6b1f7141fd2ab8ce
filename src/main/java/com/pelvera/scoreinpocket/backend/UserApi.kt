/*
 * Reads, updates and deletes the current user. All three calls use the same path with different
 * HTTP methods.
 */
package com.pelvera.scoreinpocket.backend

import com.pelvera.scoreinpocket.model.UpdatedUser
import com.pelvera.scoreinpocket.model.User

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT

interface UserApi {

    @GET("auth/users/me")
    fun getUser(): Observable<User>

    @DELETE("auth/users/me")
    fun deleteUser(): Observable<User>

    @PUT("auth/users/me")
    fun updateUser(@Body user: UpdatedUser): Observable<User>
}
