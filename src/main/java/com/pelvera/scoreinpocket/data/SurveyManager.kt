/*
 * Decides whether to show a survey. The repository's active flag is checked first, then a launch
 * counter and a voted flag kept in SharedPreferences. The splash check increments the counter,
 * while the end-game check only reads it and runs once per instance. Only launches 1, 3 and 10
 * qualify, and none do after setUserVoted. dataRepository is injected in init, so it is set before
 * any public call.
 */
package com.pelvera.scoreinpocket.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import io.reactivex.Single
import javax.inject.Inject

class SurveyManager(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    init {
        ScoreBoardApplication.appComponent.inject(this)
    }

    /**
     * This flag lives only in memory, so each new SurveyManager allows one more end-of-match
     * check.
     */
    private var shouldShowSurveyAfterMatch = true

    @Inject
    lateinit var dataRepository: DataRepository

    fun shouldShowSurvey(place: Place): Single<Boolean> {
        // single(false) turns the stream into a Single that emits false if the stream completes
        // empty.
        return dataRepository.isSurveyActive().map {
            if(!it.active)
                return@map false
            when(place) {
                Place.SPLASH -> {
                    // Every splash check counts as a launch and is persisted; for example, a
                    // stored 2 becomes 3, which makes the survey due.
                    val launchTime = incLaunchTime()
                    shouldShowSurvey(launchTime)
                }
                Place.END_GAME -> {
                    if(shouldShowSurveyAfterMatch) {
                        val launchTime = getLaunchTime()
                        val shouldShowSurvey = shouldShowSurvey(launchTime)
                        // The flag is cleared whenever this branch runs, so even a false result
                        // uses up this instance's end-game check.
                        shouldShowSurveyAfterMatch = false
                        shouldShowSurvey
                    } else {
                        false
                    }
                }
            }
        }.single(false)
    }

    fun setUserVoted() {
        setHasUserVoted()
    }

    private fun shouldShowSurvey(launchTime: Int): Boolean {
        // Only launch counts 1, 3 and 10 qualify; for example, launch 4 returns false even if the
        // user never voted.
        return !hasUserVoted() && (launchTime == 1 || launchTime == 3 || launchTime == 10)
    }

    private fun incLaunchTime(): Int {
        val time = getLaunchTime() + 1
        // The ktx edit block applies asynchronously by default, and the returned count does not
        // wait for the write.
        preferences.edit() {
            putInt(KEY_LAUNCH_TIME, time)
        }
        return time
    }

    private fun getLaunchTime(): Int {
        return preferences.getInt(KEY_LAUNCH_TIME, 0)
    }

    private fun setHasUserVoted() {
        preferences.edit {
            putBoolean(KEY_HAS_USER_VOTED, true)
        }
    }

    private fun hasUserVoted(): Boolean {
        return preferences.getBoolean(KEY_HAS_USER_VOTED, false)
    }

    enum class Place {
        SPLASH,
        END_GAME
    }

    companion object {
        private const val PREFERENCES = "SURVEY_SETTINGS"
        private const val KEY_LAUNCH_TIME = "launchTime"
        private const val KEY_HAS_USER_VOTED = "hasUserVoted"
    }
}
