/*
 * Builds OptionDialogFragments for game flow choices using the fragment's create and
 * createFromResources factories. These cover a choice of game state, the reasons for a pause, the
 * reasons for completing a game, and a pick among player names.
 */
package com.pelvera.scoreinpocket.utils

import android.content.Context
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.ui_mvp.views.OptionDialogFragment

object DialogUtils {

    fun createGameStateSelectionDialog(context: Context, title: String): OptionDialogFragment {
        // The title comes from the caller as given, while the option labels are read from
        // resources. The null sits in the same position as the subtitle resource in the
        // createFromResources calls.
        return OptionDialogFragment.create(
            title,
            null,
            context.getString(R.string.pause_selection_title),
            context.getString(R.string.message_complete_selection_title),
            context.getString(R.string.message_cancel_selection_title)
        )
    }

    fun createGamePauseDialog(context: Context): OptionDialogFragment {
        return OptionDialogFragment.createFromResources(
            context,
            R.string.title_pause,
            R.string.message_pause_subtitle,
            R.string.reason_weather_conditions,
            R.string.reason_medical_timeout
        )
    }

    fun createLooserSelectionDialog(context: Context, vararg playerNames: String): OptionDialogFragment {
        // The spread operator passes the names on as the options, one per name, in the order
        // given.
        return OptionDialogFragment.create(context.getString(R.string.title_player_refuse), null, *playerNames)
    }

    fun createGameCompleteDialog(context: Context): OptionDialogFragment {
        return OptionDialogFragment.createFromResources(
            context,
            R.string.message_complete_title,
            R.string.complete_subtitle,
            R.string.message_reason_player_refuse,
            R.string.reason_disqualification
        )
    }
}
