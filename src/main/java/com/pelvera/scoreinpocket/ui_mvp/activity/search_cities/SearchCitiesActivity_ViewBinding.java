/*
 * Extends the search screen's base binding. The constructor lets the base bind its views first,
 * then finds the activity's RecyclerView and wires the show-tournaments button to the activity's
 * onClick through a debouncing listener. unbind reverses this: it clears its own field and
 * listener, then calls the base unbind. This class keeps its own target reference, so on a second
 * unbind its check throws before the base's check is reached.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.search_cities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseSearchActivity_ViewBinding;

public final class SearchCitiesActivity_ViewBinding extends BaseSearchActivity_ViewBinding {
  private SearchCitiesActivity target;

  private View showTournamentsButtonView;

  public SearchCitiesActivity_ViewBinding(SearchCitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchCitiesActivity_ViewBinding(final SearchCitiesActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_show_tournaments, "method 'onClick'");
    showTournamentsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchCitiesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    showTournamentsButtonView.setOnClickListener(null);
    showTournamentsButtonView = null;

    super.unbind();
  }
}
