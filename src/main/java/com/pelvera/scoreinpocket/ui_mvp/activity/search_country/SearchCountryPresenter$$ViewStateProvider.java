/*
 * Gives Moxy a new SearchCountryView$$State, which holds and replays view commands for
 * SearchCountryPresenter.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.search_country;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SearchCountryPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SearchCountryView$$State();
    }
}
