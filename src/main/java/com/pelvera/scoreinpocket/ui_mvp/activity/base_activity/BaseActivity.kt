/*
 * Supplies a shared screen shell for the app's activities: setContentView places each screen's
 * layout inside a common frame with a toolbar and an optional navigation drawer, then binds views
 * and wires both. The class answers the BaseView calls a presenter makes: dialogs, toasts,
 * progress, toolbar titles and moves to other screens. One message dialog and one progress dialog
 * are kept in fields, so that later hide calls and onDestroy can dismiss them. Between onResume
 * and onPause it listens to the soft keyboard and to EventBus, turning push notifications into a
 * snackbar that opens the matching tournament or match screens.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.base_activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

import butterknife.ButterKnife

import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.garmevex.libs.omegatypes.Text
import com.garmevex.omegakeyboard.SoftKeyboard
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.events.PushNotificationEvent
import com.pelvera.scoreinpocket.model.Notification
import com.pelvera.scoreinpocket.model.Place
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.ui_mvp.activity.about.AboutActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.auth.AuthActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.judging.JudgingActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.lead.LeadActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.matches.MatchesActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.my_tournaments.MyTournamentsActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.new_game.NewGameActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.profile.ProfileActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.splash.SplashActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.tournaments.TournamentsActivity
import com.pelvera.scoreinpocket.ui_mvp.fragment.BaseFragment
import com.pelvera.scoreinpocket.utils.IntentUtils.addClearTopFlag
import com.pelvera.scoreinpocket.utils.IntentUtils.addNewTaskFlag
import com.pelvera.scoreinpocket.utils.IntentUtils.addSingleTopFlag
import com.readystatesoftware.systembartint.SystemBarTintManager

import moxy.MvpAppCompatActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * screenMenu picks the drawer item that is checked on each resume; passing null leaves the drawer
 * without a toggle or item listener.
 */
open class BaseActivity(private val screenMenu: BaseView.ScreenMenu?) : MvpAppCompatActivity(), BaseView, SoftKeyboard.Listener{

    /**
     * Holds the most recent dialog from any showMessage overload, so hideMessage and onDestroy act
     * only on that one.
     */
    private var errorDialog: AlertDialog? = null
    /**
     * Created lazily on first use and then reused, so repeated show calls update one dialog rather
     * than stacking several.
     */
    private var progressDialog: ProgressDialog? = null
    protected val softKeyboard = SoftKeyboard()

    protected var toolbar: Toolbar? = null
    private var drawerLayout: DrawerLayout? = null
    private var navigationView: NavigationView? = null

    /**
     * Looks for the snackbar anchor in order: the screen's own content view, then the window's
     * content frame, then the decor view.
     */
    private val contentView: View?
        get() = findViewById(R.id.content)
                ?: findViewById(android.R.id.content)
                ?: window?.decorView

    /**
     * The screen layout goes into layout_container inside the shared frame. ButterKnife binds only
     * after that inflate so it can find the screen's views. The toolbar is set up before the
     * drawer because the drawer toggle attaches to it.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(R.layout.activity_base_menu)
        val container: ViewGroup = findViewById(R.id.layout_container)
        layoutInflater.inflate(layoutResID, container)
        ButterKnife.bind(this)
        initToolbar()
        initNavigationView()
    }

    /**
     * Same steps as setContentView, for screens that do not use ButterKnife bindings.
     */
    protected fun setContentViewWithoutButterKnife(layoutResID: Int) {
        super.setContentView(R.layout.activity_base_menu)
        val container: ViewGroup = findViewById(R.id.layout_container)
        layoutInflater.inflate(layoutResID, container)
        initToolbar()
        initNavigationView()
    }

    /**
     * color is a colour resource id, resolved through ContextCompat, and the same tint is applied
     * to both the status bar and the navigation bar.
     */
    protected fun setStatusBarColor(color: Int) {
        val tintManager = SystemBarTintManager(this)
        tintManager.setStatusBarTintEnabled(true)
        tintManager.setNavigationBarTintEnabled(true)
        tintManager.setTintColor(ContextCompat.getColor(this, color))
    }

    override fun setToolbarTitle(title: CharSequence) {
        supportActionBar?.title = title
    }

    override fun setToolbarTitle(titleResId: Int) {
        setToolbarTitle(getString(titleResId))
    }

    /**
     * Returns without effect when there is no support action bar; a null subtitle clears any
     * subtitle already shown.
     */
    override fun setToolbarTitle(title: String, subtitle: String?) {
        val actionBar = supportActionBar
            ?: return
        actionBar.title = title
        actionBar.subtitle = subtitle
    }

    /**
     * Both arguments are string resource ids; the second becomes the subtitle.
     */
    override fun setToolbarTitle(title: Int, password: Int) {
        setToolbarTitle(getString(title), getString(password))
    }

    override fun finishActivity() {
        finish()
    }

    override fun setResult(success: Boolean) {
        // true maps to RESULT_OK and false to RESULT_CANCELED.
        setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
    }

    /**
     * The current activity finishes after the start, so it is not left beneath the tournaments
     * screen.
     */
    override fun showTournamentsActivity() {
        val intent = TournamentsActivity.createIntentWithClearSingleTopFlag(this)
        startActivity(intent)
        finishActivity()
    }

    override fun showMatchesActivity() {
        startActivity(MatchesActivity.createIntentWithClearSingleTopFlag(this))
    }

    override fun showNewGameActivity(place: Place) {
        val intent = NewGameActivity.createIntent(this, place)
        startActivityForResult(intent, REQUEST_CODE_NEW_GAME)
    }

    /**
     * The result code is not checked for new-game results. A result without data reaches
     * onNewTournamentCreated as null, and any other request code goes on to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_NEW_GAME) {
            val resultTournament = if (data != null) NewGameActivity.parseResultIntent(data) else null
            onNewTournamentCreated(resultTournament)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun showLeadActivity() {
        startActivity(LeadActivity.createIntentWithClearSingleTopFlag(this))
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so OK is the only way out, and OK
     * passes this dialog to onCancelListener. The lambda reads errorDialog when it is clicked,
     * after show() has returned and the field has been set.
     */
    override fun showMessage(message: String, onCancelListener: DialogInterface.OnCancelListener?) {
        errorDialog = AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ -> onCancelListener?.onCancel(errorDialog) }
            .setOnCancelListener(onCancelListener)
            .show()
    }

    override fun showMessage(message: Int, onCancelListener: DialogInterface.OnCancelListener?) {
        showMessage(getString(message), onCancelListener)
    }

    override fun showMessage(message: Text, onCancelListener: DialogInterface.OnCancelListener?) {
        // A Text that resolves to null is shown as an empty message.
        showMessage(message.getString(context) ?: "", onCancelListener)
    }

    override fun showMessage(title: Text?,
                             message: Text,
                             positiveLabel: Text,
                             cancelLabel: Text,
                             // TODO onCancelListener - not cancel, but positive button
                             onPositiveListener: DialogInterface.OnCancelListener,
                             onCancelListener: DialogInterface.OnCancelListener) {
        // Unlike the single-button overload, this dialog can be cancelled. Back or an outside tap
        // calls onCancelListener, just like the negative button, while the positive button calls
        // onPositiveListener.
        val builder = AlertDialog.Builder(context)

        if (title != null) {
            val textView = TextView(context)
            textView.text = title.getString(context)
            // setTextAppearance(int) exists only from API 23, so older devices keep the TextView
            // defaults. The size, gravity, padding and colour set next override the appearance
            // either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextAppearance(R.style.TextAppearance_AppCompat_Title)
            }
            textView.textSize = 28f
            textView.gravity = Gravity.CENTER
            // Padding values are raw pixels, not dp.
            textView.setPadding(15, 25, 15, 15)
            textView.setTextColor(ContextCompat.getColor(context, R.color.black_87))
            builder.setCustomTitle(textView)
        }

        errorDialog = builder
            .setMessage(message.getString(context))
            .setCancelable(true)
            .setPositiveButton(positiveLabel.getString(context)) { _, _ -> onPositiveListener.onCancel(errorDialog) }
            .setNegativeButton(cancelLabel.getString(context)) { _, _ -> onCancelListener.onCancel(errorDialog) }
            .setOnCancelListener(onCancelListener)
            .show()
    }

    override fun showToast(message: String, gravity: Int, duration: Int) {
        val toast = Toast.makeText(context, message, duration)
        // A gravity of 0 keeps the toast at its default position; any other value centres it on
        // that gravity with no offset.
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0)
        }
        toast.show()
    }

    override fun showToast(message: Int, gravity: Int, duration: Int) {
        showToast(getString(message), gravity, duration)
    }

    override fun showStartActivity() {
        val intent = SplashActivity.createIntent(this)
        // Single-top plus clear-top brings an existing splash instance forward and removes the
        // activities above it, rather than stacking a new one.
        startActivity(intent.addSingleTopFlag().addClearTopFlag())
    }

    override fun showAuthActivity() {
        startActivity(AuthActivity.createIntent(this))
    }

    // region google play store


    override fun openStore() {

        // Opens the store page through ACTION_VIEW, so whichever app handles that link shows it.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.pelvera.scoreinpocket")
            )
        )
    }

    // endregion


    override fun hideMessage() {
        errorDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * The toolbar is optional. If the layout has none, there is no support action bar and the
     * navigation click listener is never set.
     */
    private fun initToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar?.let { toolbar ->
            setSupportActionBar(toolbar)
            if (needShowBackButton()) {
                setBackButtonVisible(true)
            }
            // The navigation icon behaves like the system back button, whether it shows the up
            // arrow or the drawer toggle.
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    /**
     * Если ScreenMenu не определено, то в навигационое меню ничего не подтягивается и кнопка меню не активирутеся
     */
    private fun initNavigationView(){
        if(screenMenu == null)
            return

        drawerLayout = findViewById(R.id.drawer_layout)

        // The toggle draws the drawer icon on the toolbar and opens or closes the drawer;
        // syncState makes the icon match the drawer's current state.
        val toggle = ActionBarDrawerToggle(this, drawerLayout, toolbar,
            R.string.button_navigationdrawer_show_content_description,
            R.string.button_navigationdrawer_hide_content_description
        )
        drawerLayout?.addDrawerListener(toggle)
        toggle.syncState()

        navigationView = findViewById(R.id.navigationview)
        navigationView?.let { navView ->
            navView.setNavigationItemSelectedListener { item ->
                drawerLayout?.closeDrawer(navigationView!!)
                when(item?.itemId){
                    R.id.main_item -> showStartActivity()
                    // New-task plus clear-top means an existing instance of the target activity is
                    // reused and the activities above it are cleared.
                    R.id.profile_item -> startActivity(ProfileActivity.createIntent(context).addNewTaskFlag().addClearTopFlag())
                    R.id.my_tournaments_item -> startActivity(MyTournamentsActivity.createIntent(context).addNewTaskFlag().addClearTopFlag())
                    R.id.about_item -> startActivity(AboutActivity.createIntent(context).addNewTaskFlag().addClearTopFlag())
                    R.id.telegram_item -> openTelegram()
                }
                true
            }
        }
    }

    override fun openTelegram(){
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel")))
    }

    /**
     * Any other ScreenMenu value leaves the checked item as it is.
     */
    private fun setCheckedItem(screenMenu: BaseView.ScreenMenu){
        when (screenMenu) {
            BaseView.ScreenMenu.MAIN -> navigationView?.setCheckedItem(R.id.main_item)
            BaseView.ScreenMenu.PROFILE -> navigationView?.setCheckedItem(R.id.profile_item)
            BaseView.ScreenMenu.MY_TOURNAMENTS -> navigationView?.setCheckedItem(R.id.my_tournaments_item)
            BaseView.ScreenMenu.ABOUT -> navigationView?.setCheckedItem(R.id.about_item)
            else -> {}
        }
    }

    /**
     * Subclasses override this to show the up arrow when the toolbar is set up.
     */
    open fun needShowBackButton() = false

    override fun setBackButtonVisible(visible: Boolean) {
        // Needs a support action bar, which exists only once initToolbar has found a toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(visible)
    }

    override fun showProgressDialog() {
        showProgress(null)
    }

    override fun showProgressDialog(message: String) {
        showProgress(message)
    }

    override fun showProgressDialog(message: Int) {
        showProgress(getString(message))
    }

    /**
     * Asks the input method to show the keyboard for view. SHOW_IMPLICIT means the system may
     * decline when the user did not request it explicitly.
     */
    fun getFocus(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)

    }

    /**
     * A null message falls back to the loading string. Calling this while the dialog is already
     * showing only replaces its text.
     */
    private fun showProgress(message: String?) {
        if (progressDialog == null) {
            progressDialog = createProgressDialog()
        }
        progressDialog!!
            .setMessage(message ?: getString(R.string.loading))
        progressDialog!!.show()
    }

    private fun createProgressDialog(): ProgressDialog {
        val progressDialog = ProgressDialog(context)
        progressDialog.setCanceledOnTouchOutside(false)
        // Cancelling the progress dialog, for example with back, finishes the whole activity.
        progressDialog.setOnCancelListener { finish() }
        return progressDialog
    }

    override fun hideProgressDialog() {
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * The activity itself, exposed under one name for the dialog, toast and intent builders.
     */
    protected val context: Context
        get() = this

    protected fun replaceFragment(containerId: Int, fragment: BaseFragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(containerId, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but such a change can
        // be lost if the activity's state is later restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Dialogs still showing are detached from their cancel listeners and dismissed before
     * destruction, so their windows do not outlive the activity.
     */
    override fun onDestroy() {
        errorDialog?.let {
            if (it.isShowing) {
                it.setOnCancelListener(null)
                it.dismiss()
            }
        }
        progressDialog?.let {
            if (it.isShowing) {
                it.setOnCancelListener(null)
                it.dismiss()
            }
        }
        super.onDestroy()
    }

    /**
     * Keyboard and EventBus listening are tied to the foreground period and undone in onPause. The
     * drawer's checked item is reset here because another screen may have changed it while this
     * one was hidden.
     */
    override fun onResume() {
        super.onResume()
        softKeyboard.start(this)
        softKeyboard.setListener(this)
        EventBus.getDefault().register(this)
        screenMenu?.let { setCheckedItem(it) }
    }

    override fun onPause() {
        super.onPause()
        softKeyboard.stop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Priority 1 lets this subscriber receive the event before lower-priority ones. Cancelling
     * delivery, which EventBus allows only in POSTING mode, stops those others from also handling
     * it. The snackbar is posted to the UI thread because POSTING runs on the poster's thread.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun showNotification(event: PushNotificationEvent) {
        EventBus.getDefault().cancelEventDelivery(event)
        runOnUiThread { showSnackbar(event.notification) }
    }

    private fun showSnackbar(notification: Notification) {
        // Nothing is shown when no anchor view can be found.
        contentView?.let {
            val message = notification.message
            val tournamentId = notification.tournamentId
            val matchId = notification.matchId
            val snackbar = Snackbar.make(it, message, Snackbar.LENGTH_LONG)
                .setActionTextColor(ContextCompat.getColor(this, R.color.teal))
                .setAction(R.string.go_to_game) { startActivities(getNecessaryIntents(tournamentId, matchId)) }
            snackbar.show()
        }
    }

    /**
     * Builds a back stack for startActivities: splash, then tournaments, then that tournament's
     * matches, and judging for the match when matchId is present. The last intent opens on top,
     * and back walks down through the others.
     */
    private fun getNecessaryIntents(tournamentId: String, matchId: String?): Array<Intent> {
        val intents = ArrayList<Intent>()
        val startIntent = SplashActivity.createIntent(this)
            .addSingleTopFlag()
            .addClearTopFlag()
        intents.add(startIntent)

        val tournamentIntent = TournamentsActivity.createIntent(this, false, false, R.style.WatchTheme)
        intents.add(tournamentIntent)

        val matchesIntent = MatchesActivity.createIntent(this, tournamentId)
        intents.add(matchesIntent)

        if (matchId != null) {
            JudgingActivity.createIntent(this, tournamentId, matchId).also { intents.add(it) }
        }

        return intents.toTypedArray()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Normal dispatch runs first and its result is handed to softKeyboard, whose return value
        // becomes the activity's result.
        return softKeyboard.dispatchTouchEvent(ev, null, super.dispatchTouchEvent(ev), this, true)
    }

    override fun onKeyboardChange(visible: Boolean) {

    }

    /**
     * Called with the tournament parsed from the new-game result, or null when none came back;
     * subclasses override it to react.
     */
    protected open fun onNewTournamentCreated(tournament: Tournament?) {

    }

    companion object {
        /**
         * Must fit in the lower 16 bits, as FragmentActivity rejects larger request codes. Not
         * 1234, which SearchBox's voice recognition uses.
         */
        private const val REQUEST_CODE_NEW_GAME = 1235
    }

}
