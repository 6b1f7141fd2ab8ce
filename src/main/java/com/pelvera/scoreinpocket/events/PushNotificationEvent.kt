/*
 * Wraps a single Notification in an immutable data class, giving value-based equals, hashCode and
 * copy.
 */
package com.pelvera.scoreinpocket.events

import com.pelvera.scoreinpocket.model.Notification

data class PushNotificationEvent(val notification: Notification)
