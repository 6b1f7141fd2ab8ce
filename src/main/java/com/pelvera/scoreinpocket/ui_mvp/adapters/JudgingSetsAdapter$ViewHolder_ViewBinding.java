/*
 * Finds the set-number TextView and the value EditText inside a set row by id and stores them in a
 * JudgingSetsAdapter.ViewHolder. unbind clears both fields and the stored holder, and throws if
 * the binding was already cleared.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class JudgingSetsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is what makes a second unbind call throw.
     */
    private JudgingSetsAdapter.ViewHolder target;

    public JudgingSetsAdapter$ViewHolder_ViewBinding(JudgingSetsAdapter.ViewHolder target, View view) {
        this.target = target;
        target.mNumberSetTextView = Utils.findRequiredViewAsType(
                view, R.id.textview_number_set, "field 'mNumberSetTextView'", TextView.class);
        target.mValueEditText = Utils.findRequiredViewAsType(
                view, R.id.edittext_value, "field 'mValueEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        JudgingSetsAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mNumberSetTextView = null;
        target.mValueEditText = null;
    }

}
