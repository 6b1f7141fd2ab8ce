/*
 * Gives Moxy a new ProfileView$$State whenever ProfilePresenter needs its view state.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.profile

class `ProfilePresenter$$ViewStateProvider` : moxy.ViewStateProvider() {

    public override fun getViewState(): moxy.viewstate.MvpViewState<out moxy.MvpView> {
        return `ProfileView$$State`()
    }

}
