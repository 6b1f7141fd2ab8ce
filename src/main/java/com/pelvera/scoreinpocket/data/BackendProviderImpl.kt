/*
 * Implements BackendProvider by turning each injected API call into an Observable, mostly through
 * RxUtils.createObservable. Every dependency is field-injected in init, so all lateinit API fields
 * are assigned before any method can run. Country dial codes are fetched once, given localized
 * names, sorted and kept in countryCodeList, and later requests replay that cached list. Logout
 * and account deletion set their schedulers directly: work runs on io, results arrive on the main
 * thread, and the stored user token is then cleared through userManager.
 */
package com.pelvera.scoreinpocket.data

import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.backend.AuthApi
import com.pelvera.scoreinpocket.backend.CitiesApi
import com.pelvera.scoreinpocket.backend.CountriesApi
import com.pelvera.scoreinpocket.backend.MapsApi
import com.pelvera.scoreinpocket.backend.MatchApi
import com.pelvera.scoreinpocket.backend.PasswordApi
import com.pelvera.scoreinpocket.backend.PushApi
import com.pelvera.scoreinpocket.backend.SurveyApi
import com.pelvera.scoreinpocket.backend.TournamentApi
import com.pelvera.scoreinpocket.backend.UserApi
import com.pelvera.scoreinpocket.model.ActiveBody
import com.pelvera.scoreinpocket.model.AuthBody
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
import com.pelvera.scoreinpocket.model.SurveyParams
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.model.UpdatedUser
import com.pelvera.scoreinpocket.model.User
import com.pelvera.scoreinpocket.model.geo_location.FullLocationInfo
import com.pelvera.scoreinpocket.model.geo_location.Location
import com.pelvera.scoreinpocket.model.geo_location.LocationRequestParams
import com.pelvera.scoreinpocket.utils.RxUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject

class BackendProviderImpl : BackendProvider {
    companion object {
        /**
         * Sent as the platform field of SurveyParams in every survey submission.
         */
        private const val PLATFORM = "android"
    }

    @Inject lateinit var authApi: AuthApi
    @Inject lateinit var userApi: UserApi
    @Inject lateinit var passwordApi: PasswordApi
    @Inject lateinit var tournamentApi: TournamentApi
    @Inject lateinit var matchApi: MatchApi
    @Inject lateinit var countriesApi: CountriesApi
    @Inject lateinit var citiesApi: CitiesApi
    @Inject lateinit var pushApi: PushApi
    @Inject lateinit var userManager: UserManager
    @Inject lateinit var mapsApi: MapsApi
    @Inject lateinit var surveyApi: SurveyApi

    /**
     * An empty list means nothing is cached yet. If the server returns an empty list, the cache
     * stays empty and the next call fetches again.
     */
    private var countryCodeList = emptyList<CountryCode>()

    init {
        // Must run before any method uses the lateinit fields; reading one that was never injected
        // throws UninitializedPropertyAccessException.
        ScoreBoardApplication.appComponent.inject(this)
    }

    override fun getTournamentsObservable(filter: Filter, language: String): Observable<List<Tournament>> {
        // The country, its placeId and citiesListIds must all be non-null, or the !! operators
        // throw before any Observable is built. The single country id is wrapped in a one-element
        // list.
        return RxUtils.createObservable(tournamentApi.getTournaments(listOf(filter.country!!.placeId!!), filter.citiesListIds!!, language))
    }

    override fun getCreateTournamentObservable(tournament: Tournament): Observable<Tournament> {
        return RxUtils.createObservable(tournamentApi.createTournament(tournament))
    }

    override fun getTournamentObservable(tournamentId: String): Observable<Tournament> {
        return RxUtils.createObservable(tournamentApi.getTournament(tournamentId))
    }

    override fun getMyTournamentsObservable(filter: Filter, language: String): Observable<List<Tournament>> {
        // Has the same non-null requirements on the filter as getTournamentsObservable.
        return RxUtils.createObservable(tournamentApi.getMyTournaments(listOf(filter.country!!.placeId!!), filter.citiesListIds!!, language))
    }

    override fun getCreateMatchObservable(match: Match): Observable<Match> {
        return RxUtils.createObservable(matchApi.createMatch(match))
    }

    override fun getMatchesObservable(tournamentId: String): Observable<List<Match>> {
        return RxUtils.createObservable(matchApi.getMatches(tournamentId))
    }

    override fun getMatchObservable(matchId: String): Observable<Match> {
        return RxUtils.createObservable(matchApi.getMatch(matchId))
    }

    override fun checkPassword(verify: PasswordVerify): Observable<PasswordMatch> {
        return RxUtils.createObservable(passwordApi.checkPassword(verify))
    }

    override fun getCountriesObservable(language: String): Observable<List<Country>> {
        return RxUtils.createObservable(countriesApi.getCountries(language))
    }

    override fun getCitiesObservable(countryPlaceId: String, language: String): Observable<List<City>> {
        return RxUtils.createObservable(citiesApi.getCities(countryPlaceId, language))
    }

    override fun subscribe(subscribeParams: SubscribeParams): Observable<Unit> {
        return RxUtils.createObservable(pushApi.subscribe(subscribeParams))
    }

    override fun unsubscribe(pushId: String): Observable<Unit> {
        return RxUtils.createObservable(pushApi.unsubscribe(pushId))
    }

    override fun getFullLocationInfoObservable(location: Location, language: String): Observable<List<FullLocationInfo>> {
        // Location and language travel together in one request body rather than as separate
        // parameters.
        return RxUtils.createObservable(mapsApi.getLocationInfo(LocationRequestParams(location, language)))
    }

    override fun submitSurvey(type: String, name: String, email: String, language: String): Observable<Success> {
        // The language goes beside the body, while PLATFORM is placed inside it.
        return RxUtils.createObservable(surveyApi.submit(SurveyParams(type, name, email, PLATFORM), language))
    }

    override fun isSurveyActive(): Observable<ActiveBody> {
        return RxUtils.createObservable(surveyApi.isSurveyActive())
    }

    override fun getCountryCodeList(): Observable<List<CountryCode>> {
        // Picks between a network fetch and replaying the cache. The cache is filled only when a
        // fetched value reaches doOnNext, so two subscriptions made before the first response both
        // hit the network.
        return if (this.countryCodeList.isEmpty()) {
            authApi.getCountryCodeList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { result ->
                        countryCodeList = result
                        // Fill in localized country names
                        result.map {
                            val countryCode = it.countryCode
                            // A Locale built with an empty language and only a country code yields
                            // that country's name in the default locale; for example, "FR" under
                            // an English default gives "France".
                            val locale = Locale("", countryCode)
                            val countryName = locale.displayCountry
                            it.name = countryName
                        }
                        // Only the cached copy is sorted. The first subscriber receives result in
                        // server order, while later callers get the alphabetical cache.
                        // compareValues places entries with a null name first.
                        countryCodeList = countryCodeList.sortedWith(Comparator { lhs, rhs -> compareValues(lhs.name, rhs.name) })
                    }
        } else {
            // Serve the already loaded list
            RxUtils.createObservable(object : Observable<List<CountryCode>>() {
                // Emits the cached list once and then completes.
                override fun subscribeActual(observer: Observer<in List<CountryCode>>) {
                    // The observer contract requires onSubscribe before onNext.
                    // Disposables.empty() means disposing has no effect, since all emission
                    // happens synchronously.
                    observer.onSubscribe(Disposables.empty())
                    observer.onNext(countryCodeList)
                    observer.onComplete()
                }
            })
        }
    }

    override fun signIn(phone: String, restore: Boolean?): Observable<AuthData> {
        // A null restore means a plain sign-in, false creates a new account, and true restores an
        // existing one. Each call sends only the phone number.
        return when (restore) {
            null -> authApi.signIn(AuthBody(phone))
            false -> authApi.createNewAccount(AuthBody(phone))
            true -> authApi.restoreAccount(AuthBody(phone))
        }.let { RxUtils.createObservable(it) }
    }

    override fun verifyCode(authData: AuthData): Observable<AuthToken> =
            RxUtils.createObservable(authApi.verifyCode(authData))

    /**
     * The token is cleared in doOnNext, so it happens only when the server emits a value; an error
     * leaves userManager.token unchanged.
     */
    override fun logout(): Observable<Unit> =
            authApi.logout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { userManager.token = null }

    override fun getUser(): Observable<User> =
            RxUtils.createObservable(userApi.getUser())

    override fun updateUser(user: UpdatedUser): Observable<User> =
            RxUtils.createObservable(userApi.updateUser(user))

    /**
     * As with logout, the token is cleared only after a successful emission from deleteUser.
     */
    override fun deleteUser(): Observable<User> =
            userApi.deleteUser()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { userManager.token = null }
}
