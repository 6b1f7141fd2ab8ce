// Stand-in for the persistentsearch library's SearchBox (no registry serves it): a search field revealed from a toolbar item that reports each term change, searches on the keyboard's search key and starts voice recognition.
package com.quinny898.library.persistentsearch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * Unlike the persistentsearch library's SearchBox, which shows a drawer logo and a list of
 * SearchResult suggestions, this stub draws neither, so onResultClick is never called and
 * setAnimateDrawerLogo has no effect. It keeps only the field, the close, clear and microphone
 * buttons, and the circular reveal and hide.
 */
public class SearchBox extends LinearLayout {
    /** The request code of the voice recognition activity; its result comes back to the activity's onActivityResult. */
    public static final int VOICE_RECOGNITION_CODE = 1234;
    private static final long ANIMATION_DURATION = 250L;
    private static final float ELEVATION_DP = 4f;

    public interface SearchListener {
        void onSearchOpened();

        void onSearchCleared();

        void onSearchClosed();

        void onSearchTermChanged(String term);

        void onSearch(String result);

        void onResultClick(SearchResult result);
    }

    private final EditText searchField;
    private final ImageButton micButton;
    private final ImageButton clearButton;
    private SearchListener listener;
    private Activity voiceActivity;
    private boolean searchOpen;
    private int revealX;
    private int revealY;

    public SearchBox(Context context) {
        this(context, null);
    }

    public SearchBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ELEVATION_DP, getResources().getDisplayMetrics()));

        ImageButton closeButton = button(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setContentDescription(context.getString(android.R.string.cancel));
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The owner decides how to close: it answers with hideCircularly and clearText.
                if (listener != null) {
                    listener.onSearchClosed();
                }
            }
        });

        searchField = new EditText(context);
        searchField.setBackground(null);
        searchField.setTextColor(Color.BLACK);
        searchField.setHintTextColor(Color.GRAY);
        searchField.setSingleLine(true);
        searchField.setInputType(InputType.TYPE_CLASS_TEXT);
        searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchField.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            hideKeyboard();
            if (listener != null) {
                listener.onSearch(searchField.getText().toString());
            }
            return true;
        });
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtons();
                if (listener != null) {
                    listener.onSearchTermChanged(s.toString());
                }
            }
        });
        addView(searchField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        micButton = button(android.R.drawable.ic_btn_speak_now);
        micButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startVoiceRecognition();
            }
        });

        clearButton = button(android.R.drawable.ic_input_delete);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                searchField.setText("");
                if (listener != null) {
                    listener.onSearchCleared();
                }
            }
        });
        updateButtons();
    }

    private ImageButton button(int drawable) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(drawable);
        button.setBackground(null);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    /** The right-hand button clears the text while there is some, else it starts voice input (once enabled). */
    private void updateButtons() {
        boolean empty = searchField.getText().length() == 0;
        clearButton.setVisibility(empty ? GONE : VISIBLE);
        micButton.setVisibility(empty && voiceActivity != null ? VISIBLE : GONE);
    }

    public void setSearchListener(SearchListener listener) {
        this.listener = listener;
    }

    /** The activity starts the recognizer, so it receives the result with VOICE_RECOGNITION_CODE. */
    public void enableVoiceRecognition(Activity activity) {
        voiceActivity = activity;
        updateButtons();
    }

    /** This box draws no drawer logo, so there is nothing to animate either way. */
    public void setAnimateDrawerLogo(boolean animate) {
    }

    public void setHint(String hint) {
        searchField.setHint(hint);
    }

    public boolean getSearchOpen() {
        return searchOpen;
    }

    /** Shows the box, growing in a circle from the toolbar item with that id, and opens the search. */
    public void revealFromMenuItem(int menuItemId, Activity activity) {
        final View item = activity.findViewById(menuItemId);
        setVisibility(VISIBLE);
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                if (item != null && isAttachedToWindow() && getWidth() > 0) {
                    int[] itemLocation = new int[2];
                    int[] boxLocation = new int[2];
                    item.getLocationInWindow(itemLocation);
                    getLocationInWindow(boxLocation);
                    revealX = itemLocation[0] - boxLocation[0] + item.getWidth() / 2;
                    revealY = itemLocation[1] - boxLocation[1] + item.getHeight() / 2;
                    ViewAnimationUtils.createCircularReveal(SearchBox.this, revealX, revealY, 0, radius())
                            .setDuration(ANIMATION_DURATION)
                            .start();
                }
                return true;
            }
        });
        open();
    }

    /** Closes the box, shrinking it back to where it was revealed from; onSearchClosed is not called. */
    public void hideCircularly(Activity activity) {
        searchOpen = false;
        hideKeyboard();
        if (getVisibility() != VISIBLE || !isAttachedToWindow() || getWidth() == 0) {
            setVisibility(GONE);
            return;
        }
        Animator animator = ViewAnimationUtils.createCircularReveal(this, revealX, revealY, radius(), 0);
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A reveal started meanwhile keeps the box.
                if (!searchOpen) {
                    setVisibility(GONE);
                }
            }
        });
        animator.start();
    }

    public void clearText() {
        searchField.setText("");
    }

    /** Opens the box if needed, puts the text in and searches for it (as for a spoken term). */
    public void populateEditText(String text) {
        if (!searchOpen) {
            setVisibility(VISIBLE);
            open();
        }
        setSearchString(text);
        if (listener != null) {
            listener.onSearch(text);
        }
    }

    public void setSearchString(String text) {
        searchField.setText(text);
        searchField.setSelection(searchField.getText().length());
    }

    private void open() {
        searchOpen = true;
        searchField.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);
        if (listener != null) {
            listener.onSearchOpened();
        }
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
    }

    private float radius() {
        return (float) Math.hypot(Math.max(revealX, getWidth() - revealX), Math.max(revealY, getHeight() - revealY));
    }

    private void startVoiceRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            voiceActivity.startActivityForResult(intent, VOICE_RECOGNITION_CODE);
        } catch (ActivityNotFoundException e) {
            // No speech recognizer on this device: the term is typed instead.
        }
    }
}
