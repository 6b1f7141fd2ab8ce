/*
 * Links the social-network row's image view to its holder and unlinks it again. The constructor
 * finds the view by id inside the inflated row and stores it in the holder's field. unbind drops
 * the holder reference first, then nulls that field.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class SocialNetworkAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SocialNetworkAdapter.ViewHolder target;

    public SocialNetworkAdapter$ViewHolder_ViewBinding(SocialNetworkAdapter.ViewHolder target, View source) {
        this.target = target;

        target.socialNetworkImageView = Utils.findRequiredViewAsType(source, R.id.imageview_link_social_network, "field 'socialNetworkImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SocialNetworkAdapter.ViewHolder target = this.target;
        // Throws on a second unbind, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.socialNetworkImageView = null;
    }
}
