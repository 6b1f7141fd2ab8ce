/*
 * Links the activity's myTournamentsPresenter field to Moxy. It declares that single presenter
 * field, gets new instances from the activity's provideMyTournamentsPresenter, and writes each
 * instance Moxy hands back into the field.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.my_tournaments

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MyTournamentsActivity$$PresentersBinder` : PresenterBinder<MyTournamentsActivity>() {

    override fun getPresenterFields() = ArrayList<PresenterField<in MyTournamentsActivity>>(1).apply {
        add(MyTournamentsPresenterBinder())
    }

    inner class MyTournamentsPresenterBinder : PresenterField<MyTournamentsActivity>("myTournamentsPresenter",
            null, MyTournamentsPresenter::class.java) {
        override fun bind(activity: MyTournamentsActivity, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing an instance of the MyTournamentsPresenter class
            // named in this field's constructor.
            activity.myTournamentsPresenter = presenter as MyTournamentsPresenter
        }

        override fun providePresenter(activity: MyTournamentsActivity): MvpPresenter<*> =
                activity.provideMyTournamentsPresenter()

    }

}
