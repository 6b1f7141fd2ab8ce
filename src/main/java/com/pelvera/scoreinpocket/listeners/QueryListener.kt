/*
 * Callback interface with one method for acceptance and one for refusal.
 */
package com.pelvera.scoreinpocket.listeners

interface QueryListener {
    fun onAccept()
    fun onDecline()
}
