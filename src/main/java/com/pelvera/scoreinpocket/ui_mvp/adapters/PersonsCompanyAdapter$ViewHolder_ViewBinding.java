/*
 * Fills the four view fields of a PersonsCompanyAdapter.ViewHolder from an item view and clears
 * them in unbind(). Each lookup throws during construction if its id is missing or holds another
 * view type. A second unbind() throws because the target has already been set to null.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

// Written in Java so that unbind() can clear the lateinit view fields.
public final class PersonsCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbound; a null here is what marks the binding as already cleared.
     */
    private PersonsCompanyAdapter.ViewHolder target;

    public PersonsCompanyAdapter$ViewHolder_ViewBinding(PersonsCompanyAdapter.ViewHolder target, View view) {
        this.target = target;
        target.professionTextview = Utils.findRequiredViewAsType(view, R.id.textview_profession, "field 'professionTextview'", TextView.class);
        target.personTextview = Utils.findRequiredViewAsType(view, R.id.textview_person_name, "field 'personTextview'", TextView.class);
        target.personAvatar = Utils.findRequiredViewAsType(view, R.id.imageview_profile, "field 'personAvatar'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PersonsCompanyAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropped before the fields are nulled, which are then reached through the local copy.
        this.target = null;

        target.professionTextview = null;
        target.personTextview = null;
        target.personAvatar = null;
        target.recyclerView = null;
    }
}
