/*
 * Contract for classes that record a point for one team.
 */
package com.pelvera.scoreinpocket.game_logic

import com.pelvera.scoreinpocket.model.Game

interface GameScoreCalculate {
    fun addPointFor(team: Game.Team)
}
