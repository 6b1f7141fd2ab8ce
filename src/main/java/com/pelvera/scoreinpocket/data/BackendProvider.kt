/*
 * Declares the backend operations the app calls, each returning an RxJava Observable that delivers
 * the result. They cover tournament and match listing and creation, phone sign-in with code
 * verification, user profile management, location lookup, push subscription and a survey. The
 * interface fixes only the request and result types of each call.
 */
package com.pelvera.scoreinpocket.data

import com.pelvera.scoreinpocket.model.ActiveBody
import com.pelvera.scoreinpocket.model.AuthData
import com.pelvera.scoreinpocket.model.AuthToken
import com.pelvera.scoreinpocket.model.CountryCode
import com.pelvera.scoreinpocket.model.Filter
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.PasswordMatch
import com.pelvera.scoreinpocket.model.PasswordVerify
import com.pelvera.scoreinpocket.model.SubscribeParams
import com.pelvera.scoreinpocket.model.Success
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.model.UpdatedUser
import com.pelvera.scoreinpocket.model.User
import com.pelvera.scoreinpocket.model.geo_location.FullLocationInfo
import com.pelvera.scoreinpocket.model.geo_location.Location
import io.reactivex.Observable

interface BackendProvider : BaseObservables {
    /**
     * Both tournament lists take the same Filter plus a language string passed along with the
     * request.
     */
    fun getTournamentsObservable(filter: Filter, language: String): Observable<List<Tournament>>
    fun getMyTournamentsObservable(filter: Filter, language: String): Observable<List<Tournament>>
    fun getCreateTournamentObservable(tournament: Tournament): Observable<Tournament>
    fun getTournamentObservable(tournamentId: String): Observable<Tournament>
    fun getMatchesObservable(tournamentId: String): Observable<List<Match>>
    fun getMatchObservable(matchId: String): Observable<Match>
    /**
     * Sign-in takes two steps: signIn yields AuthData for the phone, and verifyCode takes that
     * AuthData and returns an AuthToken. restore is nullable and may be left unset.
     */
    fun signIn(phone: String, restore: Boolean?): Observable<AuthData>
    fun verifyCode(authData: AuthData): Observable<AuthToken>
    fun logout(): Observable<Unit>
    fun getCountryCodeList(): Observable<List<CountryCode>>
    fun getUser(): Observable<User>
    fun updateUser(user: UpdatedUser): Observable<User>
    fun deleteUser(): Observable<User>
    fun checkPassword(verify: PasswordVerify): Observable<PasswordMatch>
    fun getCreateMatchObservable(match: Match): Observable<Match>
    /**
     * subscribe and unsubscribe may return null instead of an Observable, so callers must check
     * before subscribing.
     */
    fun getFullLocationInfoObservable(location: Location, language: String): Observable<List<FullLocationInfo>>
    fun subscribe(subscribeParams: SubscribeParams): Observable<Unit>?
    fun unsubscribe(pushId: String): Observable<Unit>?
    fun isSurveyActive(): Observable<ActiveBody>
    fun submitSurvey(type: String, name: String, email: String, language: String): Observable<Success>
}
