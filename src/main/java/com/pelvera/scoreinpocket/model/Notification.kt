/*
 * Serializable message tied to a tournament id, with an optional match id.
 */
package com.pelvera.scoreinpocket.model

import java.io.Serializable

class Notification(val message: String, val tournamentId: String, val matchId: String?): Serializable
