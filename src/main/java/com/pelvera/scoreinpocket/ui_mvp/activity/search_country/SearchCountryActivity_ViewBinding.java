/*
 * Binds the country search screen's views. The constructor finds the recycler view and the
 * show-tournaments button under the source view and stores the list in the activity. Debounced
 * clicks on the button go to the activity's onClick, and unbind reverses all of this. The parent
 * binding is set up first and torn down last, so its views stay bound for the whole life of this
 * one.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.search_country;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseSearchActivity_ViewBinding;

public final class SearchCountryActivity_ViewBinding extends BaseSearchActivity_ViewBinding {
  private SearchCountryActivity target;

  private View view7f0a0081;

  public SearchCountryActivity_ViewBinding(SearchCountryActivity target) {
    // Uses the window's decor view as root, so every lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCountryActivity_ViewBinding(final SearchCountryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_show_tournaments, "method 'onClick'");
    view7f0a0081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchCountryActivity target = this.target;
    // A second unbind call throws here, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f0a0081.setOnClickListener(null);
    view7f0a0081 = null;

    super.unbind();
  }
}
