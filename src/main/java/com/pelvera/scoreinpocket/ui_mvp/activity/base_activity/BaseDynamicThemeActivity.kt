/*
 * Applies a theme id from the starting intent before the base onCreate builds views, records each
 * id passed to setTheme, and puts that id on outgoing intents that lack one, so a chain of started
 * activities shares one theme unless changeTheme sets another.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.base_activity

import android.content.Intent
import android.os.Bundle

import kotlin.jvm.JvmStatic

/**
 * Applies the theme id passed in the starting intent
 * and passes the current theme on to the activities it starts.
 */
open class BaseDynamicThemeActivity(screenMenu: BaseView.ScreenMenu?)
    : BaseActivity(screenMenu) {

    companion object {
        private const val EXTRA_THEME_ID = "styleId"

        /**
         * Returned by getThemeId when the extra is absent; onCreate then leaves the manifest theme
         * in place.
         */
        protected const val NO_ID = -1

        @JvmStatic
        protected fun changeTheme(intent: Intent, themeId: Int) {
            intent.putExtra(EXTRA_THEME_ID, themeId)
        }
    }

    private var mCurrentThemeId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so that views inflated there already use this theme.
        getThemeId().let {
            if (it != NO_ID) {
                setTheme(it)
            }
        }

        super.onCreate(savedInstanceState)
    }

    override fun setTheme(resid: Int) {
        super.setTheme(resid)

        mCurrentThemeId = resid
    }

    private fun getThemeId(): Int {
        return intent.getIntExtra(EXTRA_THEME_ID, NO_ID)
    }

    override fun startActivity(intent: Intent) {
        // An id already put by changeTheme wins over the inherited one.
        if (!intent.hasExtra(EXTRA_THEME_ID)) {
            intent.putExtra(EXTRA_THEME_ID, mCurrentThemeId)
        }
        super.startActivity(intent)
    }
}
