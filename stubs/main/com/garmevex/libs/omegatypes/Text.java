// Stand-in for the maker's omegatypes Text (no registry serves it): text given without a Context, resolved against one later.
package com.garmevex.libs.omegatypes;

import android.content.Context;

import androidx.annotation.StringRes;

public abstract class Text {

    public static Text from(@StringRes final int stringRes) {
        return new Text() {
            @Override
            public String getString(Context context) {
                return context.getString(stringRes);
            }
        };
    }

    public static Text from(final String string) {
        return new Text() {
            @Override
            public String getString(Context context) {
                return string;
            }
        };
    }

    public abstract String getString(Context context);
}
