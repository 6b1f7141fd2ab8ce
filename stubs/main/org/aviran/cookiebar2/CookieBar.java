// Stand-in for the CookieBar widget (no registry serves it): a message bar shown over the activity's content, which slides in and goes away by itself.
package org.aviran.cookiebar2;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * This stub keeps only a message, a background colour, a top or bottom side and a display time,
 * and shows a plain text bar. The CookieBar library's bar can also carry a title, an icon and an
 * action button, and can be swiped away; none of these exist here.
 */
public final class CookieBar {
    private static final long DEFAULT_DURATION = 2000L;
    private static final long ANIMATION_DURATION = 300L;
    private static final int PADDING_DP = 16;
    private static final float TEXT_SIZE_SP = 16f;

    private CookieBar() {
    }

    public static Builder build(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        private String message;
        @ColorRes
        private int backgroundColor;
        private int position = Gravity.TOP;
        private long duration = DEFAULT_DURATION;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setBackgroundColor(@ColorRes int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /** Gravity.TOP or Gravity.BOTTOM. */
        public Builder setCookiePosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /** A newer bar replaces one still showing in the same activity. */
        public void show() {
            final ViewGroup content = activity.findViewById(android.R.id.content);
            View previous = content.findViewWithTag(CookieBar.class);
            if (previous != null) {
                content.removeView(previous);
            }

            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_DP, activity.getResources().getDisplayMetrics());
            final TextView bar = new TextView(activity);
            bar.setTag(CookieBar.class);
            bar.setText(message);
            bar.setTextColor(Color.WHITE);
            bar.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
            bar.setPadding(padding, padding, padding, padding);
            if (backgroundColor != 0) {
                bar.setBackgroundColor(ContextCompat.getColor(activity, backgroundColor));
            }
            content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, position));

            final float offScreen = position == Gravity.BOTTOM ? 1f : -1f;
            bar.post(new Runnable() {
                @Override
                public void run() {
                    bar.setTranslationY(offScreen * bar.getHeight());
                    bar.animate().translationY(0f).setDuration(ANIMATION_DURATION);
                }
            });
            bar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    content.removeView(bar);
                }
            }, duration);
        }
    }
}
