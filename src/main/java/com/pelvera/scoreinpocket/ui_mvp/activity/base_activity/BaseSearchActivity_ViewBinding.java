/*
 * Binds a search screen's search box, message text view and tournaments button to the activity's
 * fields by id lookups in a root view, and nulls them on unbind. The one-argument constructor
 * searches the window's decor view, so the activity's layout has to be in place before binding.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.base_activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;
import com.quinny898.library.persistentsearch.SearchBox;

public class BaseSearchActivity_ViewBinding implements Unbinder {
  private BaseSearchActivity target;

  public BaseSearchActivity_ViewBinding(BaseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseSearchActivity_ViewBinding(BaseSearchActivity target, View source) {
    this.target = target;

    target
        .mSearchBox = Utils.findRequiredViewAsType(source, R.id.searchbox, "field 'mSearchBox'", SearchBox.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.textview_message, "field 'mMessageTextView'", TextView.class);
    target.mTournamentButton = Utils.findRequiredViewAsType(source, R.id.button_show_tournaments, "field 'mTournamentButton'", Button.class);
  }

  @Override
  public void unbind() {
    BaseSearchActivity target = this.target;
    // The target field doubles as the bound flag: once it is nulled, any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBox = null;
    target.mMessageTextView = null;
    target.mTournamentButton = null;
  }
}
