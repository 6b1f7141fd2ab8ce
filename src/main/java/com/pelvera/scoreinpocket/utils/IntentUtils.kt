/*
 * Builds intents for opening a link or composing an email. It also adds Intent extension functions
 * that set the new-task, clear-top or single-top flag and return the same intent, so the calls can
 * be chained.
 */
package com.pelvera.scoreinpocket.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.garmevex.libs.omegaintentbuilder.OmegaIntentBuilder

object IntentUtils {

    fun createLinkIntent(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    fun createEmailIntent(context: Context, email: String, theme: String): Intent {
        return OmegaIntentBuilder.email()
            .emailTo(email)
            .subject(theme)
            .createIntent(context)
    }

    /**
     * Because these extensions are members of the object, callers need them imported or must call
     * them inside with(IntentUtils).
     */
    fun Intent.addNewTaskFlag(): Intent {
        return addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun Intent.addClearTopFlag(): Intent {
        return addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    fun Intent.addSingleTopFlag(): Intent {
        return addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
