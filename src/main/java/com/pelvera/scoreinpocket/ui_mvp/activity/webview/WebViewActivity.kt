/*
 * Shows a web page whose address comes from the launching Intent. createIntent stores the link as
 * an extra, and provideSearchWebViewPresenter reads it back when Moxy asks for a presenter. The
 * presenter then calls showPageSite, which sets up the WebView and loads the page.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

import butterknife.BindView

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseActivity

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class WebViewActivity : BaseActivity(null), WebViewView {

	companion object {
		private const val EXTRA_LINK = "link"

		fun createIntent(context: Context, link: String): Intent {
			val intent = Intent(context, WebViewActivity::class.java)
			intent.putExtra(EXTRA_LINK, link)
			return intent
		}
	}

	@BindView(R.id.webview)
	lateinit var mWebView: WebView

	@InjectPresenter
	lateinit var mWebViewPresenter: WebViewPresenter

	override fun needShowBackButton(): Boolean {
		return true
	}

	@ProvidePresenter
	fun provideSearchWebViewPresenter(): WebViewPresenter {
		// Throws if the activity was started without the link extra, for example when it was not
		// launched through createIntent.
		val link = intent.getStringExtra(EXTRA_LINK)!!
		return WebViewPresenter(link)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.webview_layout)
	}

	override fun showPageSite(link: String) {
		// Fits the page to the screen width and lets scripts run before the link is loaded.
		mWebView.settings.useWideViewPort = true;
		mWebView.settings.loadWithOverviewMode = true;
		mWebView.settings.javaScriptEnabled = true;
		mWebView.loadUrl(link)
	}
}
