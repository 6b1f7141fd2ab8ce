/*
 * Presenter for search screens. It forwards search open and close to the view and decides how the
 * user leaves through the tournaments button or back. When notTournaments is true, the view goes
 * straight to the tournaments activity. Otherwise a null filter shows a message and blocks
 * leaving. Any other filter is saved through the repository, and only then does the view open the
 * tournaments screen or finish. dataRepository is field-injected.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.base_activity

import androidx.annotation.StringRes

import com.pelvera.scoreinpocket.data.DataRepository
import com.pelvera.scoreinpocket.data.DisposingObserver
import com.pelvera.scoreinpocket.model.Error
import com.pelvera.scoreinpocket.model.Filter

import javax.inject.Inject

open class BaseSearchPresenter<T: BaseSearchView>(
        @JvmField protected val mIsJudgeMode: Boolean,
        private val mFilter: Filter): BasePresenter<T>() {

    @Inject
    lateinit var dataRepository: DataRepository

    fun onActionSearchClicked() {
        viewState.openSearch()
    }

    open fun onSearchClosed() {
        viewState.closeSearch()
    }

    protected open fun clearView() {
        viewState.hideNotFoundObject()
    }

    protected fun onShowTournamentClicked(notTournaments: Boolean, @StringRes message: Int) {
        if (notTournaments) {
            viewState.showTournamentsActivity()
            return
        }

        // The screen changes only after the save emits; a failed save shows the error message
        // instead.
        if (checkFilter(mFilter, message)) {
            finishActivity(true)

            dataRepository.createOrUpdateFilter(mFilter)
        }
    }

    /**
     * onNext chooses between the tournaments screen, which receives the judge-mode flag, and
     * finishing. The subscription lives in compositeDisposable, so it ends with the presenter.
     */
    private fun finishActivity(showTournamentsScreen: Boolean) {
        val observable = dataRepository.createOrUpdateFilter(mFilter)

        observable.subscribe(object : DisposingObserver<Any>(compositeDisposable) {
            override fun onNext(result: Any) {
                if (showTournamentsScreen) {
                    viewState.showTournamentsScreen(mIsJudgeMode)
                } else {
                    viewState.finishActivity()
                }
            }

            override fun onError(error: Error) {
                showErrorMessage(error)
            }
        })
    }

    private fun checkFilter(filter: Filter, @StringRes message: Int): Boolean {
        // A null filter blocks leaving: the given message is shown, and dismissing it only hides
        // it.
        if (filter.isNullFilter) {
            viewState.showMessage(message) {
                viewState.hideMessage()
            }

            return false
        }

        return true
    }

    protected fun onBackPressed(notTournaments: Boolean, @StringRes message: Int) {
        if (notTournaments) {
            viewState.showTournamentsActivity()
            return
        }

        if(checkFilter(mFilter, message)) {
            finishActivity(false)
        }
    }
}
