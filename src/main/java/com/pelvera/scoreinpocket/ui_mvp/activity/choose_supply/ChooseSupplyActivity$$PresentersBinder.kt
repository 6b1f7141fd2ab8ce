/*
 * Tells Moxy how to fill the activity's single presenter field: the listed PresenterField builds
 * the presenter by asking the activity's provideChooseSupplyPresenter, then bind stores it in
 * mChooseSupplyPresenter.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.choose_supply

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ChooseSupplyActivity$$PresentersBinder` : PresenterBinder<ChooseSupplyActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ChooseSupplyActivity>> {
        return mutableListOf<PresenterField<in ChooseSupplyActivity>>(MChooseSupplyPresenterBinder())
    }
    
    inner class MChooseSupplyPresenterBinder : PresenterField<ChooseSupplyActivity>(
        "mChooseSupplyPresenter",
        null,
        ChooseSupplyPresenter::class.java
    ) {
        override fun bind(target: ChooseSupplyActivity, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy handing back the presenter made by providePresenter below;
            // any other type would throw ClassCastException.
            target.mChooseSupplyPresenter = presenter as ChooseSupplyPresenter
        }
        
        override fun providePresenter(delegateProvider: ChooseSupplyActivity): MvpPresenter<*> {
            return delegateProvider.provideChooseSupplyPresenter()
        }
    }
}
