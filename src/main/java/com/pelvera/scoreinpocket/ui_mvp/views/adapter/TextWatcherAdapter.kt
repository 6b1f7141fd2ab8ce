/*
 * Forwards every text change of an EditText to a TextWatcherListener, passing that EditText
 * together with its whole current text so one listener can tell fields apart.
 */
package com.pelvera.scoreinpocket.ui_mvp.views.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class TextWatcherAdapter(
    private val mEditText: EditText,
    private val mListener: TextWatcherListener
) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Sends the full text, not just the changed range that start, before and count describe.
        mListener.onTextChanged(mEditText, s.toString())
    }

    /**
     * Dummy override for afterTextChanged
     */
    override fun afterTextChanged(s: Editable) {

    }

    /**
     * Dummy override for beforeTextChanged
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    interface TextWatcherListener {
        fun onTextChanged(view: EditText, text: String)
    }
}
