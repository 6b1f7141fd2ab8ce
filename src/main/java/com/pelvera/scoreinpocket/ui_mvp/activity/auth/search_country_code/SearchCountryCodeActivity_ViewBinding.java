/*
 * Looks up the search box and list view of the activity by id in a root view, stores them in the
 * activity's fields, and nulls those fields again on unbind. The one-argument constructor searches
 * the window's decor view, so the layout must be set before binding.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth.search_country_code;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;
import com.quinny898.library.persistentsearch.SearchBox;

public final class SearchCountryCodeActivity_ViewBinding implements Unbinder {
  private SearchCountryCodeActivity target;

  public SearchCountryCodeActivity_ViewBinding(SearchCountryCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchCountryCodeActivity_ViewBinding(SearchCountryCodeActivity target, View source) {
    this.target = target;

    target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchbox, "field 'searchBox'", SearchBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchCountryCodeActivity target = this.target;
    // Unbind works once: target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBox = null;
    target.recyclerView = null;
  }
}
