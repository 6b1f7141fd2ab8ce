/*
 * Validates a set's per-team game counts against a maximum.
 */
package com.pelvera.scoreinpocket.game_logic

import com.pelvera.scoreinpocket.utils.ArrayUtils

object GameLogicUtils {

    /**
     * Super tie-breaks use a fixed cap of 10; a tied score above the cap is rejected, otherwise
     * the team check or the ArrayUtils.equals(set, 0) fallback decides.
     */
    fun isValidScoreInSet(set: IntArray, maxNumberInSet: Int, isSuperTieBreak: Boolean): Boolean {
        if (isSuperTieBreak) {
            return isValidScoreTeam(set, 10)
        }
        if (ArrayUtils.equals(set) && set[0] > maxNumberInSet) {
            return false
        }
        return if (isValidScoreTeam(set, maxNumberInSet)) true else ArrayUtils.equals(set, 0)
    }

    private fun isValidScoreTeam(teamValueSet: IntArray, maxValueSet: Int): Boolean {
        return (ArrayUtils.max(teamValueSet) <= maxValueSet
                || ArrayUtils.abs(teamValueSet) <= 2)
    }
}
