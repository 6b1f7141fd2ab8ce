/*
 * Shows the About screen and forwards its button clicks to AboutPresenter. The presenter answers
 * through the AboutView methods implemented here: it opens an email draft or a web page, or shows
 * or hides the delete-account button. Only the menu button is handled locally, by opening the
 * navigation drawer.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.drawerlayout.widget.DrawerLayout
import butterknife.BindView
import butterknife.OnClick
import com.garmevex.libs.omegaintentbuilder.OmegaIntentBuilder
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView
import com.pelvera.scoreinpocket.utils.IntentUtils
import moxy.presenter.InjectPresenter

class AboutActivity : BaseActivity(BaseView.ScreenMenu.ABOUT), AboutView {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AboutActivity::class.java)
        }
    }

    /**
     * Set by Moxy through AboutActivity$$PresentersBinder, which creates an AboutPresenter and
     * assigns it to this field.
     */
    @InjectPresenter
    lateinit var presenter: AboutPresenter

    @BindView(R.id.drawer_layout)
    lateinit var drawerLayout: DrawerLayout

    @BindView(R.id.button_delete_account)
    lateinit var deleteButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
    }

    /**
     * Both arguments are string resource ids, one for the recipient and one for the subject. If no
     * app can handle the email intent, a toast with error_no_email_agents is shown instead.
     */
    override fun startEmailIntent(email: Int, theme: Int) {
        OmegaIntentBuilder.email()
                .emailTo(email)
                .subject(theme)
                .createIntentHandler(context)
                .failToast(R.string.error_no_email_agents)
                .startActivity()

    }

    /**
     * Resolves the string resource to its URL text before building the browser intent.
     */
    override fun showInBrowser(link: Int) {
        startActivity(IntentUtils.createLinkIntent(getString(link)))
    }

    /**
     * GONE hides the button and also frees its space in the layout.
     */
    override fun setDeleteEnabled(show: Boolean) {
        deleteButton.visibility = if (show) View.VISIBLE else View.GONE
    }


    @OnClick(R.id.button_menu)
    fun onMenuClick() {
        // START opens the drawer from the leading edge, so it follows the layout direction.
        drawerLayout.openDrawer(Gravity.START)
    }

    @OnClick(R.id.button_contact_us)
    fun onContactUsClick() {
        presenter.onContactUsClicked()
    }

    @OnClick(R.id.button_go_to_site)
    fun onGoToSiteClick() {
        presenter.onGoToSiteClick()
    }

    @OnClick(R.id.button_privacy_policy)
    fun onGoToPrivacyPolicy() {
        presenter.onGoToPrivacyPolicy()
    }

    @OnClick(R.id.button_delete_account)
    fun onDeleteAccount() {
        presenter.requestDeleteAccount()
    }
}
