/*
 * Screen where the user picks a country phone code from a list, and the pick is returned to the
 * caller. SearchCountryCodePresenter drives it: the presenter sends lists through setList, and the
 * toolbar search action asks the presenter to reveal the SearchBox. Typed terms go back to the
 * presenter for filtering. Tapping a row ends the activity with RESULT_OK and the chosen
 * CountryCode. Voice input comes back through onActivityResult and is written into the search box.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth.search_country_code

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.CountryCode
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseActivity
import com.pelvera.scoreinpocket.ui_mvp.adapters.CountryCodeAdapter
import com.quinny898.library.persistentsearch.SearchBox
import com.quinny898.library.persistentsearch.SearchResult

import java.io.Serializable

import moxy.presenter.InjectPresenter

class SearchCountryCodeActivity() : BaseActivity(null), SearchBox.SearchListener, CountryCodeAdapter.OnClickListener, SearchCountryCodeView {

    companion object {

        private const val EXTRA_COUNTRY_CODE = "country_code"

        /**
         * Builds an intent with no extras; the selected code only comes back through setResult, so
         * this is meant for a start-for-result call.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SearchCountryCodeActivity::class.java)
        }
    }

    @InjectPresenter
    lateinit var presenter: SearchCountryCodePresenter

    @BindView(R.id.searchbox)
    lateinit var searchBox: SearchBox

    @BindView(R.id.recyclerview)
    lateinit var recyclerView: RecyclerView

    private lateinit var adapter: CountryCodeAdapter

    override fun needShowBackButton(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_country_code)
        // The search box starts hidden and only appears when openSearch reveals it from the menu
        // item.
        searchBox.visibility = View.GONE
        searchBox.setSearchListener(this)
        searchBox.enableVoiceRecognition(this)
        searchBox.setAnimateDrawerLogo(false)
        searchBox.setHint(getString(R.string.write_country))

        adapter = CountryCodeAdapter()
        adapter.setOnClickListener(this)
        recyclerView.adapter = adapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                // If the box is already open, the tap is consumed but ignored, so the reveal
                // animation is not started twice.
                if (!searchBox.searchOpen) {
                    presenter.onActionSearchClicked()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setList(list: List<CountryCode>) {
        adapter.setList(list)
    }

    override fun openSearch() {
        searchBox.revealFromMenuItem(R.id.action_search, this)
    }

    /**
     * Hides the box and empties its text; the adapter keeps whatever list it last received until
     * the next setList.
     */
    override fun closeSearch() {
        searchBox.hideCircularly(this)
        searchBox.clearText()
    }

    override fun onSearchOpened() {

    }

    override fun onSearchClosed() {
        presenter.onSearchClosed()
    }

    /**
     * Fires on every change of the term, and each call starts a new repository request in the
     * presenter.
     */
    override fun onSearchTermChanged(term: String) {
        presenter.searchCountryCode(term)
    }

    override fun onSearch(result: String) {

    }

    override fun onResultClick(result: SearchResult) {

    }

    override fun onSearchCleared() {

    }

    override fun onCountryCodeClicked(countryCode: CountryCode) {
        // The tapped item travels back under EXTRA_COUNTRY_CODE, and finish closes the screen
        // right after setting the result.
        val intent = Intent().putExtra(EXTRA_COUNTRY_CODE, countryCode as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1234 with RESULT_OK is handled; the first recognized string becomes
        // the search text, and a missing or empty result list changes nothing.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            val results = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            results?.firstOrNull()?.let { searchBox.setSearchString(it) }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
