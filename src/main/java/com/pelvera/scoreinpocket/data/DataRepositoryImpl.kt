/*
 * Acts as the app's data repository. Most calls go straight to the backend provider, and a few
 * searches and writes go only to the local database. Countries and cities combine both: fetched
 * lists are saved locally and are served from the database when the backend request errors. A
 * subject links filter writes to filter readers, so each saved filter makes every open
 * getFilterObservable stream read the stored filter again.
 */
package com.pelvera.scoreinpocket.data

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
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class DataRepositoryImpl(private val databaseProvider: DatabaseProvider, private val backendProvider: BackendProvider) : DataRepository {

    /**
     * Its items carry no data and only act as triggers. As a PublishSubject it reaches only
     * streams that are already subscribed, so a new stream gets its first read from startWith, not
     * from a past trigger.
     */
    private val filterPublishSubject = PublishSubject.create<Any>()
    private var filterObservableLocal: Observable<Filter>? = null
    /**
     * Null until updateCountries first runs; after that, getCountriesObservable answers from this
     * list and skips the backend.
     */
    private var countries: List<Country>? = null

    override fun getTournamentsObservable(filter: Filter, language: String): Observable<List<Tournament>> {
        return backendProvider.getTournamentsObservable(filter, language)
    }

    override fun getCreateTournamentObservable(tournament: Tournament): Observable<Tournament> {
        return backendProvider.getCreateTournamentObservable(tournament)
    }

    override fun getTournamentObservable(tournamentId: String): Observable<Tournament> {
        return backendProvider.getTournamentObservable(tournamentId)
    }

    override fun getMyTournamentsObservable(filter: Filter, language: String): Observable<List<Tournament>> {
        return backendProvider.getMyTournamentsObservable(filter, language)
    }

    override fun getCreateMatchObservable(match: Match): Observable<Match> {
        return backendProvider.getCreateMatchObservable(match)
    }

    override fun getMatchesObservable(tournamentId: String): Observable<List<Match>> {
        return backendProvider.getMatchesObservable(tournamentId)
    }

    override fun getMatchObservable(matchId: String): Observable<Match> {
        return backendProvider.getMatchObservable(matchId)
    }

    override fun checkPassword(verify: PasswordVerify): Observable<PasswordMatch> {
        return backendProvider.checkPassword(verify)
    }

    override fun getCountriesObservable(language: String): Observable<List<Country>> {
        val countriesLocal = countries
        return if (countriesLocal != null) {
            // fromArray with a single list argument emits that whole list as one item, then
            // completes. The cached list is returned whatever language is passed.
            Observable
                .fromArray(countriesLocal)
        } else {
            // Each backend result goes through updateCountries, which fills the cache and persists
            // the list. On a backend error the stored countries are emitted instead, and those do
            // not fill the cache.
            backendProvider
                .getCountriesObservable(language)
                .doOnNext { countries -> this.updateCountries(countries) }
                .onErrorResumeNext(databaseProvider.getCountriesObservable(language))
        }
    }

    override fun getCitiesObservable(countryPlaceId: String, language: String): Observable<List<City>> {
        // There is no memory cache here: every call asks the backend, saves what arrives, and on
        // error falls back to the cities stored for countryPlaceId.
        return backendProvider
            .getCitiesObservable(countryPlaceId, language)
            .doOnNext { cities -> this.updateCities(cities) }
            .onErrorResumeNext(databaseProvider.getCitiesObservable(countryPlaceId, language))
    }

    override fun getFilterObservable(): Observable<Filter> {
        // The first call creates the database observable and later calls reuse it. flatMap
        // subscribes to it again on each trigger, so every subscription runs a new read of the
        // current filter.
        if (filterObservableLocal == null) {
            filterObservableLocal = databaseProvider.getFilterObservable()
            filterObservableLocal!!.share()
        }
        // Reloads the stored filter on subscription and after every filter update
        return filterPublishSubject
            .startWith(Any())
            .flatMap<Filter> { filterObservableLocal }
    }

    override fun getSearchCitiesObservable(countryId: String, query: String): Observable<List<City>> {
        return databaseProvider.getSearchCitiesObservable(countryId, query)
    }

    override fun updateCities(list: List<City>) {
        return databaseProvider.updateCities(list)
    }

    override fun getSearchCountryObservable(query: String): Observable<List<Country>> {
        return databaseProvider.getSearchCountryObservable(query)
    }

    override fun updateCountries(list: List<Country>) {
        this.countries = list
        // The cache is set before the list goes to the database, so the next
        // getCountriesObservable call returns the new list even if persisting fails.
        return databaseProvider.updateCountries(list)
    }

    override fun deleteFilter(filter: Filter) {
        // Does not signal filterPublishSubject, so open filter streams keep their last emitted
        // filter after a delete.
        databaseProvider.deleteFilter(filter)
    }

    override fun createOrUpdateFilter(filter: Filter): Observable<Any> {
        // The write runs only when the returned Observable is subscribed. Its single item fires
        // the subject; a failed write emits an error instead, and then no reload happens.
        return databaseProvider
            .createOrUpdateFilter(filter)
            .doOnNext { filterPublishSubject.onNext(Any()) }
    }

    override fun subscribe(subscribeParams: SubscribeParams): Observable<Unit>? {
        // Returns the provider's Observable unchanged, nullable as the provider declares it.
        return backendProvider.subscribe(subscribeParams)
    }

    override fun unsubscribe(pushId: String): Observable<Unit>? {
        return backendProvider.unsubscribe(pushId)
    }

    override fun getFullLocationInfoObservable(location: Location, language: String): Observable<List<FullLocationInfo>> {
        return backendProvider.getFullLocationInfoObservable(location, language)
    }

    override fun submitSurvey(type: String, name: String, email: String, language: String): Observable<Success> {
        return backendProvider.submitSurvey(type, name, email, language)
    }

    override fun isSurveyActive(): Observable<ActiveBody> {
        return backendProvider.isSurveyActive()
    }

    override fun getCountryCodeList(): Observable<List<CountryCode>> {
        return backendProvider.getCountryCodeList()
    }

    override fun signIn(phone: String, restore: Boolean?): Observable<AuthData> {
        return backendProvider.signIn(phone, restore)
    }

    override fun verifyCode(authData: AuthData): Observable<AuthToken> {
        return backendProvider.verifyCode(authData)
    }

    override fun logout(): Observable<Unit> {
        return backendProvider.logout()
    }

    override fun getUser(): Observable<User> {
        return backendProvider.getUser()
    }

    override fun updateUser(user: UpdatedUser): Observable<User> {
        return backendProvider.updateUser(user)
    }

    override fun deleteUser(): Observable<User> {
        return backendProvider.deleteUser()
    }

}
