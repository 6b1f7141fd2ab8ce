// Stand-in for the maker's omegaintentbuilder (no registry serves it): builds the e-mail intent and starts it, or shows a toast when no app takes it.
package com.garmevex.libs.omegaintentbuilder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Strings and resource ids are resolved only in createIntent. The handler adds
 * FLAG_ACTIVITY_NEW_TASK when the Context is not an Activity, and it shows the fail toast only
 * when a nonzero resource id was set.
 */
public final class OmegaIntentBuilder {

    private OmegaIntentBuilder() {
    }

    public static EmailIntentBuilder email() {
        return new EmailIntentBuilder();
    }

    /**
     * Recipients and subject are kept as given (string or string resource id) and resolved once a
     * Context is supplied.
     */
    public static final class EmailIntentBuilder {
        private final List<Object> recipients = new ArrayList<>();
        private Object subject;

        public EmailIntentBuilder emailTo(@StringRes int email) {
            recipients.add(email);
            return this;
        }

        public EmailIntentBuilder emailTo(String email) {
            recipients.add(email);
            return this;
        }

        public EmailIntentBuilder subject(@StringRes int subject) {
            this.subject = subject;
            return this;
        }

        public EmailIntentBuilder subject(String subject) {
            this.subject = subject;
            return this;
        }

        public Intent createIntent(Context context) {
            String[] emails = new String[recipients.size()];
            for (int i = 0; i < emails.length; i++) {
                emails[i] = resolve(context, recipients.get(i));
            }
            // SENDTO with a mailto: URI is answered only by e-mail apps.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, emails);
            if (subject != null) {
                intent.putExtra(Intent.EXTRA_SUBJECT, resolve(context, subject));
            }
            return intent;
        }

        public IntentHandler createIntentHandler(Context context) {
            return new IntentHandler(context, createIntent(context));
        }

        private static String resolve(Context context, Object value) {
            return value instanceof Integer ? context.getString((Integer) value) : (String) value;
        }
    }

    public static final class IntentHandler {
        private final Context context;
        private final Intent intent;
        @StringRes
        private int failToast;

        IntentHandler(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        public IntentHandler failToast(@StringRes int failToast) {
            this.failToast = failToast;
            return this;
        }

        public void startActivity() {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                if (failToast != 0) {
                    Toast.makeText(context, failToast, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
