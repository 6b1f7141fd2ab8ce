/*
 * Adds a link-showing call to BaseView; only the latest link is kept for replay to reattaching
 * views.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.webview

import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface WebViewView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageSite(link: String)
}
