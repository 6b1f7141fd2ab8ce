/*
 * Base activity for screens with a collapsible search box, a not-found message and a tournaments
 * button. The bound views are used straight after super.setContentView, so they must be bound by
 * then. Calls from the presenter through BaseSearchView open and close the box, toggle the message
 * and label the button. The menu's search item only forwards to the subclass's
 * onActionSearchClicked. Voice results arrive in onActivityResult and fill the box, and the
 * SearchBox listener callbacks are empty hooks.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.base_activity

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView

import butterknife.BindView

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.ui_mvp.activity.tournaments.TournamentsActivity
import com.quinny898.library.persistentsearch.SearchBox
import com.quinny898.library.persistentsearch.SearchResult

abstract class BaseSearchActivity : BaseDynamicThemeActivity(null), SearchBox.SearchListener,
        BaseSearchView {

    @BindView(R.id.searchbox)
    lateinit var mSearchBox: SearchBox

    @BindView(R.id.textview_message)
    lateinit var mMessageTextView: TextView

    @BindView(R.id.button_show_tournaments)
    lateinit var mTournamentButton: Button

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

        // The box starts hidden and appears only through openSearch.
        mSearchBox.visibility = View.GONE
        mSearchBox.setSearchListener(this)
        // Passing the activity lets the box start speech recognition, whose result comes back
        // through onActivityResult below.
        mSearchBox.enableVoiceRecognition(this)
        mSearchBox.setAnimateDrawerLogo(false)
        mSearchBox.setHint(getString(R.string.write_country_or_city))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result with request code 1234 is handled. The first entry of the
        // recognition matches becomes the search text.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            val matches = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

            mSearchBox.populateEditText(matches!![0])
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // Tapping search while the box is already open still consumes the click but does
            // nothing.
            if (!mSearchBox.searchOpen) {
                onActionSearchClicked()
            }
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSearchTermChanged(term: String) {
    }

    override fun onSearch(result: String) {

    }

    override fun onResultClick(result: SearchResult) {
    }

    override fun onSearchOpened() {
    }

    override fun onSearchCleared() {

    }

    override fun onSearchClosed() {
    }

    /**
     * Sets the text and makes the message visible; a null name leaves the view visible with no
     * text.
     */
    override fun showNotFoundObject(nameObject: String?) {
        mMessageTextView.text = nameObject
        mMessageTextView.visibility = View.VISIBLE
    }

    override fun showNotFoundObject(nameObject: Int) {
        showNotFoundObject(getString(nameObject))
    }

    override fun hideNotFoundObject() {
        mMessageTextView.visibility = View.GONE
    }

    override fun closeSearch() {
        // Collapses the box, clears the typed text and hides the message, so a reopened search
        // starts empty.
        mSearchBox.hideCircularly(this)

        mSearchBox.clearText()

        hideNotFoundObject()
    }

    protected abstract fun onActionSearchClicked()

    override fun hideTournamentButton() {
        // INVISIBLE keeps the button's layout space, while the message uses GONE and gives its
        // space up.
        mTournamentButton.visibility = View.INVISIBLE
    }

    override fun setTournamentsAmount(amount: Int) {
        mTournamentButton.visibility = View.VISIBLE
        // Zero gets a fixed label. Any other amount, such as 3, picks the plural form for 3 from
        // format_tournaments_count and formats 3 into it.
        if (amount != 0) {
            mTournamentButton.text = resources.getQuantityString(R.plurals.format_tournaments_count, amount, amount)
        } else {
            mTournamentButton.setText(R.string.button_no_tournaments)
        }
    }

    override fun openSearch() {
        mSearchBox.revealFromMenuItem(R.id.action_search, this)
    }

    override fun showTournamentsScreen(isJudgeMode: Boolean) {
        // The theme extra is added by BaseDynamicThemeActivity.startActivity; the keyboard is
        // hidden after the launch.
        startActivity(TournamentsActivity.createIntent(context, isJudgeMode, false))
        softKeyboard.hide()
    }
}
