/*
 * Handles a point won by a team that already shows "40", resolving deuce and advantage; every
 * other score is passed to DecisiveGameScoreCalculate.addPointFor. Scores are read through match
 * but written through game.
 */
package com.pelvera.scoreinpocket.game_logic

import com.pelvera.scoreinpocket.model.Game
import com.pelvera.scoreinpocket.model.Match

import java.io.Serializable

class UndecisiveGameScoreCalculate(game: Match) : DecisiveGameScoreCalculate(game), GameScoreCalculate, Serializable {
    override fun addPointFor(team: Game.Team) {
        if (match.getScoreFor(team) == "40") {
            // The opponent is whichever of the two teams did not score.
            val teamWithPoint2: Game.Team = if (team == Game.Team.FIRST) Game.Team.SECOND else Game.Team.FIRST
            when (match.getScoreFor(teamWithPoint2)) {
                // Deuce: the scoring team takes the advantage
                "40" -> {
                    game.gameState = Game.GameState.PLAY
                    game.setScoreFor(team, "advantage")
                }
                // The opponent loses its advantage, back to deuce
                "Ad" -> {
                    game.scoreSecondTeam = "point40"
                    game.scoreFirstTeam = "point40"
                    game.gameState = Game.GameState.PLAY
                }
                else -> {
                    // The opponent is neither at "40" nor "Ad", so this point wins the game
                    // outright.
                    game.gameState = Game.GameState.COMPLETED
                    game.setScoreFor(team, "point40")
                }
            }
        } else {
            super.addPointFor(team)
        }
    }
}
