/*
 * Binds the thank-you screen's message text view into ThankYouActivity, and clears that reference
 * on unbind so the activity no longer holds the view.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.survey.thank_you;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class ThankYouActivity_ViewBinding implements Unbinder {
    private ThankYouActivity target;

    public ThankYouActivity_ViewBinding(ThankYouActivity target) {
        // Looks views up from the window's decor view, so the activity's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ThankYouActivity_ViewBinding(ThankYouActivity target, View source) {
        this.target = target;

        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.textview_message, "field 'messageTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ThankYouActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageTextView = null;
    }
}
