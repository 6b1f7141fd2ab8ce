/*
 * Tells Moxy which field holds JudgingActivity's presenter and how to create it. providePresenter
 * delegates to provideSearchJudgingPresenter, and bind then stores the instance in
 * mJudgingPresenter. Both methods expect a non-null activity.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.judging

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `JudgingActivity$$PresentersBinder` : PresenterBinder<JudgingActivity>() {

    override fun getPresenterFields(): List<PresenterField<in JudgingActivity>> = mutableListOf(
            MJudgingPresenterBinder()
    )

    inner class MJudgingPresenterBinder : PresenterField<JudgingActivity>(
            "mJudgingPresenter",
            null,
            JudgingPresenter::class.java
    ) {
        override fun bind(judgingActivity: JudgingActivity?, presenter: MvpPresenter<*>?) {
            judgingActivity!!.mJudgingPresenter = presenter as JudgingPresenter
        }

        override fun providePresenter(judgingActivity: JudgingActivity?): MvpPresenter<*> = judgingActivity!!.provideSearchJudgingPresenter()
    }
}
