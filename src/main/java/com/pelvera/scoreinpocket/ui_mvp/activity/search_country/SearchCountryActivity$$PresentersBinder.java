/*
 * Tells Moxy how to create and attach the search-country presenter for SearchCountryActivity.
 * getPresenterFields returns a one-entry list. That entry asks the activity's
 * provideSearchCountryPresenter for the presenter, and bind then stores it in the activity's
 * mSearchCountryPresenter property.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.search_country;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SearchCountryActivity$$PresentersBinder extends PresenterBinder<SearchCountryActivity> {
    @Override
    public List<PresenterField<? super SearchCountryActivity>> getPresenterFields() {
        List<PresenterField<? super SearchCountryActivity>> list = new ArrayList<>(1);
        list.add(new MSearchCountryPresenterBinder());
        return list;
    }

    public class MSearchCountryPresenterBinder extends PresenterField<SearchCountryActivity> {
        public MSearchCountryPresenterBinder() {
            super("mSearchCountryPresenter", null, SearchCountryPresenter.class);
        }

        @Override
        public void bind(SearchCountryActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter builds a SearchCountryPresenter for this
            // same field.
            target.mSearchCountryPresenter = (SearchCountryPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SearchCountryActivity delegated) {
            return delegated.provideSearchCountryPresenter();
        }
    }
}
