/*
 * Declares the splash screen's view methods and, through annotations, how Moxy keeps each call for
 * views that are not attached.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.splash

import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseTransitionView

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own annotation default to SkipStrategy, so a call made while no view is
 * attached is dropped, never replayed.
 */
@StateStrategyType(SkipStrategy::class)
interface SplashView : BaseTransitionView {

    /**
     * Overrides that default: the call is kept until one view has received it, then removed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLogoAnimation(
        rotateFromDegrees: Float, rotateToDegrees: Float,
        pivotXYValue: Float, fromAlpha: Float, toAlpha: Float, duration: Long
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startSubscribeNotificationService(pushToken: String)

    fun showTournamentsScreen()

    fun showLeadScreen()

    fun showLoginScreen()

    fun showAboutScreen()

    fun requestPermission()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSurvey()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotificationRequestDialog()
}
