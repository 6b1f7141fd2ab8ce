/*
 * Loads the country phone code list from DataRepository and pushes it to the view. At creation the
 * list is ordered by the presenter's localeCountryList; on search it is filtered by name or
 * dialing prefix. Each load is a fresh subscription tied to compositeDisposable, and errors go to
 * showErrorMessage.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth.search_country_code

import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.DataRepository
import com.pelvera.scoreinpocket.data.DisposingObserver
import com.pelvera.scoreinpocket.model.CountryCode
import com.pelvera.scoreinpocket.model.Error
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class SearchCountryCodePresenter : BasePresenter<SearchCountryCodeView>() {

    @Inject
    lateinit var dataRepository: DataRepository

    init {
        // Injection has to run first, because requestCountryCodeList below reads dataRepository.
        ScoreBoardApplication.appComponent.inject(this)

        val localeCountryList = this.localeCountryList
        // Codes absent from localeCountryList get Int.MAX_VALUE, so they sort after every listed
        // code, and sortedWith is stable, so ties keep repository order; codes at indexes 0 and 3
        // come first and second, and two absent codes follow in their original order.
        requestCountryCodeList { countryCodeList ->
            viewState.setList(countryCodeList.sortedWith(Comparator { o1, o2 ->
                val localOrder1 = localeCountryList.indexOf(o1.countryCode).let { if (it < 0) Int.MAX_VALUE else it }
                val localOrder2 = localeCountryList.indexOf(o2.countryCode).let { if (it < 0) Int.MAX_VALUE else it }
                compareValues(localOrder1, localOrder2)
            }))
        }
    }

    fun searchCountryCode(query: String) {
        // Both "7" and "+7" become "+7" for the prefix match; an empty query matches every name,
        // so the whole list returns in repository order, not locale order.
        val countryCode = "+" + query.removePrefix("+")
        requestCountryCodeList {
            viewState.setList(it.filter { item ->
                item.name.contains(query, true) || item.phoneCode.startsWith(countryCode)
            })
        }
    }

    fun onActionSearchClicked() {
        viewState.openSearch()
    }

    fun onSearchClosed() {
        viewState.closeSearch()
    }

    private fun requestCountryCodeList(requestListener: OnRequestListener) {
        dataRepository.getCountryCodeList().subscribe(object : DisposingObserver<List<CountryCode>>(compositeDisposable) {
            override fun onNext(value: List<CountryCode>) {
                requestListener.onRequest(value)
            }

            override fun onError(throwable: Error) {
                showErrorMessage(throwable)
            }
        })
    }

    private fun interface OnRequestListener {
        fun onRequest(value: List<CountryCode>)
    }
}
