/*
 * Declares a Player type with no members or state.
 */
package com.pelvera.scoreinpocket.model

class Player
