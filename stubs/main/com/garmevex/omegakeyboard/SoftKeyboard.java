// Stand-in for the maker's omegakeyboard SoftKeyboard (no registry serves it): watches an activity's window for the soft keyboard, hides it, and hides it on a tap outside the focused field.
package com.garmevex.omegakeyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftKeyboard {

    public interface Listener {
        void onKeyboardChange(boolean visible);
    }

    /** Without window insets, the keyboard counts as shown when it hides more than this share of the window. */
    private static final float KEYBOARD_MIN_HEIGHT_RATIO = 0.15f;

    private Activity activity;
    private View rootView;
    private Listener listener;
    private boolean visible;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            boolean isShown = isKeyboardShown();
            if (isShown != visible) {
                visible = isShown;
                if (listener != null) {
                    listener.onKeyboardChange(isShown);
                }
            }
        }
    };

    public void start(Activity activity) {
        stop();
        this.activity = activity;
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void stop() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        rootView = null;
        activity = null;
    }

    /** One listener at a time: a new one replaces the previous. */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void hide() {
        if (activity != null) {
            hide(activity);
        }
    }

    /**
     * Returns superResult. With hideOnTapOutside, a tap that lands outside the focused text field
     * (and outside keepOpenView, if given) hides the keyboard.
     */
    public boolean dispatchTouchEvent(MotionEvent event, View keepOpenView, boolean superResult, Activity activity, boolean hideOnTapOutside) {
        if (hideOnTapOutside && event.getAction() == MotionEvent.ACTION_DOWN) {
            View focused = activity.getCurrentFocus();
            if (focused instanceof EditText && !contains(focused, event) && (keepOpenView == null || !contains(keepOpenView, event))) {
                hide(activity);
            }
        }
        return superResult;
    }

    private static boolean contains(View view, MotionEvent event) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    private static void hide(Activity activity) {
        View focused = activity.getCurrentFocus();
        View view = focused != null ? focused : activity.getWindow().getDecorView();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private boolean isKeyboardShown() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets insets = rootView.getRootWindowInsets();
            if (insets != null) {
                return insets.isVisible(WindowInsets.Type.ime());
            }
        }
        Rect frame = new Rect();
        rootView.getWindowVisibleDisplayFrame(frame);
        int height = rootView.getRootView().getHeight();
        return height - frame.bottom > height * KEYBOARD_MIN_HEIGHT_RATIO;
    }
}
