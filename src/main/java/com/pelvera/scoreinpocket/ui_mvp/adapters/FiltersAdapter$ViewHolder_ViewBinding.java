/*
 * Binds a filter row's country text, cities text and clean button into a
 * FiltersAdapter.ViewHolder. It also routes clicks on the clean button and on the country and
 * cities containers to the holder's onClick(View). The three clicked views are kept in fields so
 * that unbind can detach their listeners. All binding happens in the constructor, and unbind
 * reverses it and may run only once.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class FiltersAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FiltersAdapter.ViewHolder target;
    private View cleanButtonView;
    private View countryContainerView;
    private View citiesContainerView;

    public FiltersAdapter$ViewHolder_ViewBinding(FiltersAdapter.ViewHolder target, View view) {
        this.target = target;
        target.countryTextView = Utils.findRequiredViewAsType(view, R.id.textview_country, "field 'countryTextView'", TextView.class);
        target.citiesTextView = Utils.findRequiredViewAsType(view, R.id.textview_cities, "field 'citiesTextView'", TextView.class);
        // The clean button is fetched once and used both as a field and as a click source.
        // castView throws IllegalStateException if it is not an ImageView.
        View cleanView = Utils.findRequiredView(view, R.id.imageview_clean, "field 'cleanButton' and method 'onClick'");
        target.cleanButton = Utils.castView(cleanView, R.id.imageview_clean, "field 'cleanButton'", ImageView.class);
        cleanButtonView = cleanView;
        // The debouncing listener lets rapid repeated taps through only once, so a double tap does
        // not fire the callback twice.
        cleanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View countryView = Utils.findRequiredView(view, R.id.linearlayout_country_container, "method 'onClick'");
        countryContainerView = countryView;
        countryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View citiesView = Utils.findRequiredView(view, R.id.linearlayout_cities_container, "method 'onClick'");
        citiesContainerView = citiesView;
        citiesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FiltersAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.countryTextView = null;
        target.citiesTextView = null;
        target.cleanButton = null;
        // The listeners hold the holder passed to the constructor, so they are removed here.
        // Otherwise a tap after unbind would reach a holder whose fields are null.
        cleanButtonView.setOnClickListener(null);
        cleanButtonView = null;
        countryContainerView.setOnClickListener(null);
        countryContainerView = null;
        citiesContainerView.setOnClickListener(null);
        citiesContainerView = null;
    }
}
