/*
 * Connects ProfileActivity's presenter field to Moxy. getPresenterFields lists one field binder,
 * Moxy calls providePresenter to create a ProfilePresenter when none exists for it, and bind then
 * stores the presenter in the activity.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.profile

public class `ProfileActivity$$PresentersBinder` : moxy.PresenterBinder<com.pelvera.scoreinpocket.ui_mvp.activity.profile.ProfileActivity>() {

    inner class PresenterBinder() : moxy.presenter.PresenterField<com.pelvera.scoreinpocket.ui_mvp.activity.profile.ProfileActivity>("presenter", null, com.pelvera.scoreinpocket.ui_mvp.activity.profile.ProfilePresenter::class.java) {

        public override fun bind(target: com.pelvera.scoreinpocket.ui_mvp.activity.profile.ProfileActivity, presenter: moxy.MvpPresenter<*>) {
            // The cast expects a ProfilePresenter, and any access to the activity's lateinit field
            // fails until this has run.
            target.presenter = presenter as com.pelvera.scoreinpocket.ui_mvp.activity.profile.ProfilePresenter
        }

        public override fun providePresenter(target: com.pelvera.scoreinpocket.ui_mvp.activity.profile.ProfileActivity): moxy.MvpPresenter<*> {
            return com.pelvera.scoreinpocket.ui_mvp.activity.profile.ProfilePresenter()
        }

    }

    public override fun getPresenterFields(): List<moxy.presenter.PresenterField<in com.pelvera.scoreinpocket.ui_mvp.activity.profile.ProfileActivity>> {
        val presenterBinder = PresenterBinder()
        // The list is sized for the single presenter field the activity declares.
        return java.util.ArrayList<moxy.presenter.PresenterField<in com.pelvera.scoreinpocket.ui_mvp.activity.profile.ProfileActivity>>(1).apply { add(presenterBinder) }
    }

}
