/*
 * Drives MatchScoreCalculate point by point over a Match parsed from JSON, then checks the shown
 * points, set scores, game state, serve and winner. calc builds the match and a calculator for it.
 * Its callback does the presenter's part: changeSupply turns the serve in the model and winMatch
 * stores the winning team. points and games feed letters to addPointFor, while shown, sets and
 * server read the match back. calc must run first in each case because it replaces m and clears
 * winner, and the readers always look at the latest match.
 */
package com.pelvera.scoreinpocket.game_logic

import com.google.gson.GsonBuilder
import com.pelvera.scoreinpocket.model.Game
import com.pelvera.scoreinpocket.model.Game.Team.FIRST
import com.pelvera.scoreinpocket.model.Game.Team.SECOND
import com.pelvera.scoreinpocket.model.Match
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

// The scoring rules as JudgingPresenter drives them: a match as the server sends it, points added one by one,
// the presenter's part of the callback (turning the serve, taking the winner) done here.
class MatchScoreCalculateTest {
    private var winner: Game.Team? = null
    private lateinit var m: Match

    /**
     * The defaults give a fresh match at 0-0 in its first set, with six games a set. sets must
     * hold at least three [a,b] pairs, or the destructuring below throws. points must be two
     * comma-separated JSON values: quoted point names in a normal game, quoted numbers inside a
     * tie-break.
     */
    private fun calc(sets: String = "[0,0],[0,0],[0,0]", set: Int = 1, state: String = "simpleGame", points: String = "\"zeroPoint\",\"zeroPoint\"",
                     decisive: Boolean = false, superTieBreak: Boolean = false, games: Int = 6): MatchScoreCalculate {
        val (s1, s2, s3) = Regex("\\[\\d+,\\d+]").findAll(sets).map { it.value }.toList()
        val (p1, p2) = points.split(",")
        winner = null
        // Only fields marked @Expose are read. currentSet is named from 1 here ("set1") but read
        // back from 0. So set = 2 starts the second set, and m.game!!.currentSet is then 1. Sets 4
        // and 5 always start empty, and firstTeam always serves first.
        m = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson("""{"_id":"m1","status":"play","type":"single",
            "firstTeam":"A","secondTeam":"B","currentGameState":"$state","options":{"isDecisivePoint40":$decisive,"withChampionTieBreak":$superTieBreak},
            "score":{"set1":$s1,"set2":$s2,"set3":$s3,"set4":[0,0],"set5":[0,0]},
            "game":{"scoreFirstTeam":$p1,"scoreSecondTeam":$p2,"currentSet":"set$set","serverTeam":"firstTeam"}}""", Match::class.java)
        return MatchScoreCalculate(m, games).apply {
            setCallback(object : MatchScoreCalculate.Callback {
                // Without this the serve never turns in the model, and every server() check would
                // fail.
                override fun changeSupply() = m.game!!.changeSupplyingTeam()
                override fun winMatch(winTeam: Game.Team?, scoreTeams: IntArray) { winner = winTeam }
                override fun updateMatch(match: Match) {}
                override fun updateSetItem(errorSets: List<Int>, changedSet: IntArray, numberSet: Int) {}
            })
        }
    }

    private fun MatchScoreCalculate.points(s: String) = s.forEach { addPointFor(if (it == 'F') FIRST else SECOND) }
    /**
     * Each letter wins a game to love with four straight points: "SF" is one game to the second
     * team, then one to the first.
     */
    private fun MatchScoreCalculate.games(s: String) = s.forEach { t -> points("$t$t$t$t") }
    private fun shown() = "${m.getScoreFor(FIRST)}-${m.getScoreFor(SECOND)}"
    private fun sets() = m.score!!.sets.take(3).joinToString(" ") { "${it[0]}-${it[1]}" }
    private fun server() = m.game!!.supplyingTeam

    /**
     * Traced: FFFSS is 40-30, and the next F takes the first game and moves the serve to 1. The
     * second game reaches deuce, goes to advantage and back, and SS then takes it for the second
     * team, making 1-1.
     */
    @Test fun gameFromFortyThirtyDeuceAdvantageSetAndTieBreakAtSixAll() {
        val c = calc()
        c.points("FFFSS")
        assertEquals("40-30", shown())
        c.points("F")
        assertEquals("1-0 0-0 0-0", sets())
        assertEquals("00-00", shown())
        assertEquals(1, server())
        c.points("FFFSSS")
        assertEquals("40-40", shown())
        c.points("F")
        assertEquals("Ad-40", shown())
        c.points("S")
        assertEquals("40-40", shown())
        c.points("SS")
        assertEquals("1-1 0-0 0-0", sets())
        c.games("SSSFFFF")
        assertEquals("5-4 0-0 0-0", sets())
        c.games("F")
        assertEquals("6-4 0-0 0-0", sets())
        assertEquals(1, m.game!!.currentSet)
        // Eleven alternating games leave the second set at 6-5, still a simple game. The twelfth,
        // to the second team, makes 6-6 and starts a tie-break at 0-0.
        c.games("FSFSFSFSFSF")
        assertEquals("simpleGame", m.currentGameState)
        c.games("S")
        assertEquals("6-4 6-6 0-0", sets())
        assertEquals("tieBreak", m.currentGameState)
        assertEquals("0-0", shown())
    }

    /**
     * With the decisive point on, the point after 40-40 ends the game, with no advantage.
     */
    @Test fun decisivePointWinsTheGameAtDeuce() {
        val c = calc(decisive = true)
        c.points("FFFSSS")
        assertEquals("40-40", shown())
        c.points("S")
        assertEquals("0-1 0-0 0-0", sets())
        assertEquals("00-00", shown())
    }

    @Test fun tieBreakToSevenByTwoServeAfterFirstPointThenEveryTwo() {
        val c = calc(sets = "[5,5],[0,0],[0,0]")
        c.games("SF")
        val first = server()
        val servers = "FSFSFSFSFSFS".map { c.points("$it"); server() }
        // For point i counted from 0, (i + 2) / 2 % 2 is 1 for i = 0, 1, 4, 5, 8, 9. So the team
        // that did not serve first serves after points one and two, the first server after three
        // and four, and so on.
        assertEquals(List(12) { if ((it + 2) / 2 % 2 == 1) 1 - first else first }, servers)
        assertEquals("6-6", shown())
        c.points("F")
        assertEquals("tieBreak", m.currentGameState)
        // 7-6 in points is not two clear, so play goes on. At 8-6 the tie-break ends and the set
        // is stored as 7-6.
        c.points("F")
        assertEquals("7-6 0-0 0-0", sets())
        assertEquals("simpleGame", m.currentGameState)
        assertEquals("00-00", shown())
        // the side that received first in the tie-break serves the next set
        assertEquals(1 - first, server())

        // a stored tie-break at 2-2 goes on in its serve order: the serve changes after the next point
        calc(sets = "[6,6],[0,0],[0,0]", state = "tieBreak", points = "\"2\",\"2\"").points("F")
        // The stored 2-2 is four points, so under that order the fifth point turns the serve off
        // firstTeam, to 1.
        assertEquals(1, server())

        // a stored tie-break resumes to 7 even where the third set would be a super tie-break
        calc(sets = "[6,6],[0,0],[0,0]", state = "tieBreak", points = "\"6\",\"5\"", superTieBreak = true).points("F")
        assertEquals("7-6 0-0 0-0", sets())
        assertEquals(1, m.game!!.currentSet)
    }

    /**
     * The game that makes 4-6 leaves one set each, which starts the super tie-break. Nine FS pairs
     * and an F make 10-9, not two clear, so there is no winner. The next F makes 11-9 and wins the
     * match.
     */
    @Test fun superTieBreakToTenAsTheThirdSet() {
        val c = calc(sets = "[6,4],[4,5],[0,0]", set = 2, superTieBreak = true)
        c.games("S")
        assertEquals("championTieBreak", m.currentGameState)
        c.points("FS".repeat(9) + "F")
        assertEquals("6-4 4-6 10-9", sets())
        assertNull(winner)
        c.points("F")
        assertEquals("6-4 4-6 11-9", sets())
        assertEquals(FIRST, winner)
        assertTrue(m.isMatchCompleted)

        // after a second set won in a tie-break
        val d = calc(sets = "[6,4],[6,6],[0,0]", set = 2, state = "tieBreak", points = "\"0\",\"0\"", superTieBreak = true)
        // Seven straight points win the tie-break 0-7 and the set 6-7, and with one set each the
        // super tie-break starts. Eight more points give 0-8, short of 10.
        d.points("SSSSSSS")
        assertEquals("championTieBreak", m.currentGameState)
        d.points("SSSSSSSS")
        assertEquals("6-4 6-7 0-8", sets())
        assertNull(winner)

        // a stored super tie-break resumes to 10
        calc(sets = "[6,4],[4,6],[7,5]", set = 3, state = "championTieBreak", points = "\"7\",\"5\"", superTieBreak = true).points("F")
        assertEquals("6-4 4-6 8-5", sets())
        assertFalse(m.isMatchCompleted)

        // two sets to none: won, with no super tie-break started
        calc(sets = "[6,4],[5,3],[0,0]", set = 2, superTieBreak = true).games("F")
        assertEquals(FIRST, winner)
        assertEquals("simpleGame", m.currentGameState)

        // an earlier set edited while the super tie-break stands at 6-6 keeps its points
        val e = calc(sets = "[6,4],[4,6],[6,6]", set = 3, state = "championTieBreak", points = "\"6\",\"6\"", superTieBreak = true)
        val old = m.score!!.sets.map { it.clone() }
        // Arguments: team index, set index, the set and the new value. The second team's 3 turns
        // 6-4 into 6-3, which still leaves one set each, and the super tie-break keeps its 6-6.
        e.onValueSetChanged(1, 0, m.score!!.getSet(0)!!, 3)
        e.updateCalculate(old)
        assertEquals("championTieBreak", m.currentGameState)
        assertEquals("6-3 4-6 6-6", sets())
        assertEquals("6-6", shown())
    }

    @Test fun bestOfThreeAndShortSets() {
        calc(sets = "[6,4],[5,0],[0,0]", set = 2).games("F")
        assertEquals(FIRST, winner)
        assertEquals("completed", m.status)
        calc(sets = "[6,4],[3,6],[5,6]", set = 3).games("S")
        assertEquals("6-4 3-6 5-7", sets())
        assertEquals(SECOND, winner)
        // a match resumed at 6-5 in its first set has won no set yet
        calc(sets = "[6,5],[0,0],[0,0]").games("F")
        assertEquals(1, m.game!!.currentSet)
        assertNull(winner)

        // With four games a set, 4-3 is not two clear and the set goes on; 5-3 ends it.
        val c = calc(sets = "[3,3],[0,0],[0,0]", games = 4)
        c.games("F")
        assertEquals(0, m.game!!.currentSet)
        c.games("F")
        assertEquals("5-3 0-0 0-0", sets())
        assertEquals(1, m.game!!.currentSet)
    }

    @Test fun setEditsAreCheckedAgainstTheSetRules() {
        // The arguments are the games pair, the games per set and a flag. 7-5 and an unfinished
        // 3-2 pass, while 9-2 and 7-7 fail. With the flag set, 12-10 passes and 11-3 fails.
        assertTrue(GameLogicUtils.isValidScoreInSet(intArrayOf(7, 5), 6, false))
        assertTrue(GameLogicUtils.isValidScoreInSet(intArrayOf(3, 2), 6, false))
        assertFalse(GameLogicUtils.isValidScoreInSet(intArrayOf(9, 2), 6, false))
        assertFalse(GameLogicUtils.isValidScoreInSet(intArrayOf(7, 7), 6, false))
        assertTrue(GameLogicUtils.isValidScoreInSet(intArrayOf(12, 10), 6, true))
        assertFalse(GameLogicUtils.isValidScoreInSet(intArrayOf(11, 3), 6, true))

        val c = calc(sets = "[3,2],[0,0],[0,0]")
        // The first team's 9 makes 9-2, so set index 0 is reported, under the name "C1".
        c.onValueSetChanged(0, 0, m.score!!.getSet(0)!!, 9)
        assertEquals(listOf(0), c.errorSets)
        assertEquals("\"C1\"", c.nameSetsWithError)
        // 6-2 is a finished set: the error clears and play moves to the second set.
        c.onValueSetChanged(0, 0, m.score!!.getSet(0)!!, 6)
        assertEquals(emptyList<Int>(), c.errorSets)
        assertEquals(1, m.game!!.currentSet)
        // a set after the current one must stay empty
        c.onValueSetChanged(1, 2, m.score!!.getSet(2)!!, 3)
        assertEquals("\"C3\"", c.nameSetsWithError)
        c.onValueSetChanged(1, 2, m.score!!.getSet(2)!!, 0)
        assertEquals(emptyList<Int>(), c.errorSets)
    }
}
