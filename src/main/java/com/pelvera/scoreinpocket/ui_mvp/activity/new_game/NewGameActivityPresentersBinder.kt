/*
 * Tells Moxy which NewGameActivity field takes a presenter and how to obtain one. The single
 * PresenterField writes mNewGamePresenter and delegates creation to the activity's
 * provideNewGamePresenter.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.new_game

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `NewGameActivity$$PresentersBinder` : PresenterBinder<NewGameActivity>() {
    override fun getPresenterFields(): List<PresenterField<in NewGameActivity>> {
        val presenters = ArrayList<PresenterField<in NewGameActivity>>(1)

        presenters.add(MNewGamePresenterBinder())
        return presenters
    }
    inner class MNewGamePresenterBinder() : PresenterField<NewGameActivity>("mNewGamePresenter", null, NewGamePresenter::class.java) {
        override fun bind(target: NewGameActivity, presenter: MvpPresenter<*>) {
            target.mNewGamePresenter = presenter as NewGamePresenter
        }

        /**
         * Moxy calls this only when it has no stored presenter, so the intent extras are read at
         * that point.
         */
        override fun providePresenter(delegateTag: NewGameActivity): MvpPresenter<*> {
            return delegateTag.provideNewGamePresenter()
        }
    }
}
