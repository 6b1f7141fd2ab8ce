/*
 * Records a team's point in a decisive game, reading the score from the match and writing the next
 * score and state to its game; a point won from 40 or advantage completes it.
 */
package com.pelvera.scoreinpocket.game_logic

import com.pelvera.scoreinpocket.model.Game
import com.pelvera.scoreinpocket.model.Match
import java.io.Serializable

open class DecisiveGameScoreCalculate(protected val match: Match) : GameScoreCalculate, Serializable {

    /**
     * Throws at construction if the match has no game.
     */
    protected val game: Game = match.game!!

    override fun addPointFor(team: Game.Team) {
        val currentScore = match.getScoreFor(team)

        if (currentScore == "Ad") {
            game.gameState = Game.GameState.COMPLETED
        } else {
            // 00, 15 and 30 step up one point and keep play going; any score outside these and 40
            // changes nothing.
            if (currentScore in sTransitionPoint.keys) {
                game.setScoreFor(team, sTransitionPoint[currentScore]!!)
                game.gameState = Game.GameState.PLAY
            } else if (currentScore == "40") {
                game.gameState = Game.GameState.COMPLETED
                game.setScoreFor(team, "point40")
            }
        }
    }

    companion object {
        // Maps the current score to the point it advances to
        private val sTransitionPoint = hashMapOf("00" to "point15",
                "15" to "point30",
                "30" to "point40")
    }
}
