/*
 * Implements BackendProvider without any network access. Each method builds a new instance of one
 * of this package's Observable subclasses and passes it to RxUtils.createObservable, so every call
 * gets its own stream. None of the results depend on the arguments passed in. The tournament,
 * match, country, city, country-code and password observables generate their values through
 * FakeDataGenerator or a fixed PasswordMatch when subscribed, then complete. The user, auth,
 * survey, logout and location observables emit nothing. subscribe and unsubscribe return null,
 * which their nullable return types allow.
 */
package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.data.BackendProvider
import com.pelvera.scoreinpocket.model.ActiveBody
import com.pelvera.scoreinpocket.model.AuthData
import com.pelvera.scoreinpocket.model.AuthToken
import com.pelvera.scoreinpocket.model.City
import com.pelvera.scoreinpocket.model.Country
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
import com.pelvera.scoreinpocket.utils.RxUtils.createObservable
import io.reactivex.Observable

class BackendProviderFakeImpl : BackendProvider {

    /**
     * The language argument does not change the result; each call produces a new
     * CountriesObservable.
     */
    override fun getCountriesObservable(language: String): Observable<List<Country>> {
        return createObservable(CountriesObservable())
    }

    override fun getCitiesObservable(countryPlaceId: String, language: String): Observable<List<City>> {
        return createObservable(CitiesObservable())
    }

    override fun getTournamentsObservable(filter: Filter, language: String): Observable<List<Tournament>> {
        return createObservable(TournamentsObservable())
    }
    /**
     * Delegates to getTournamentsObservable, so a caller sees the same kind of list for both
     * queries; filter and language are passed through but are not read there either.
     */
    override fun getMyTournamentsObservable(filter: Filter, language: String): Observable<List<Tournament>> {
        return getTournamentsObservable(filter, language)
    }

    override fun getCreateTournamentObservable(tournament: Tournament): Observable<Tournament> {
        return createObservable(CreateTournamentObservable())
    }

    override fun getCreateMatchObservable(match: Match): Observable<Match> {
        return createObservable(CreateMatchObservable())
    }

    override fun getMatchesObservable(tournamentId: String): Observable<List<Match>> {
        return createObservable(MatchesObservable())
    }

    override fun getTournamentObservable(tournamentId: String): Observable<Tournament> {
        return createObservable(TournamentObservable())
    }

    /**
     * Paired with CheckPasswordObservable, which always sets match to true, so any PasswordVerify
     * passes.
     */
    override fun checkPassword(verify: PasswordVerify): Observable<PasswordMatch> {
        return createObservable(CheckPasswordObservable())
    }

    override fun getMatchObservable(matchId: String): Observable<Match> {
        return createObservable(MatchObservable())
    }

    override fun getFullLocationInfoObservable(location: Location, language: String): Observable<List<FullLocationInfo>> {
        return createObservable(FullLocationInfoObservable())
    }

    override fun submitSurvey(type: String, name: String, email: String, language: String): Observable<Success> {
        return createObservable(SubmitSurveyObservable())
    }

    override fun isSurveyActive(): Observable<ActiveBody> {
        return createObservable(IsSurveyActiveObservable())
    }

    override fun getCountryCodeList(): Observable<List<CountryCode>> {
        return createObservable(CountryCodeListObservable())
    }

    /**
     * The phone and restore values are not read; the returned stream comes from SignInObservable,
     * whose subscribeActual calls nothing on its observer.
     */
    override fun signIn(phone: String, restore: Boolean?): Observable<AuthData> {
        return createObservable(SignInObservable())
    }

    override fun verifyCode(authData: AuthData): Observable<AuthToken> {
        return createObservable(VerifyCodeObservable())
    }

    override fun logout(): Observable<Unit> {
        return createObservable(LogoutObservable())
    }

    override fun getUser(): Observable<User> {
        return createObservable(UserObservable())
    }

    override fun updateUser(user: UpdatedUser): Observable<User> {
        return createObservable(UpdateUserObservable())
    }

    override fun deleteUser(): Observable<User> {
        return createObservable(DeleteUserObservable())
    }

    /**
     * Callers must null-check the result; with this implementation they never get an Observable to
     * subscribe to.
     */
    override fun subscribe(subscribeParams: SubscribeParams): Observable<Unit>? {
        return null
    }

    /**
     * As with subscribe, pushId is not used and the result is always null.
     */
    override fun unsubscribe(pushId: String): Observable<Unit>? {
        return null
    }
}
