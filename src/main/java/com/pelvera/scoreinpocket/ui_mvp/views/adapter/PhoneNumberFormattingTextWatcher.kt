/*
 * Reformats an EditText's phone input as the user types and reports each result to an optional
 * PhoneChangeListener. beforeTextChanged records how far the cursor is from the end of the text
 * and whether the edit deletes text. afterTextChanged then acts in one of two ways: it rewrites
 * the field into groups and restores that cursor offset, or, on a deletion, it only reports the
 * bare digits. editedFlag stops the watcher from reformatting the text set by its own setText.
 */
package com.pelvera.scoreinpocket.ui_mvp.views.adapter

import android.text.Editable
import android.widget.EditText

class PhoneNumberFormattingTextWatcher(private val editText: EditText) : android.telephony.PhoneNumberFormattingTextWatcher() {

    private var listener: PhoneChangeListener? = null
    private var backspacingFlag: Boolean = false
    /**
     * Measured from the end rather than the start, so the same offset can be applied again after
     * the text is rebuilt at a different length.
     */
    private var cursorPosition: Int = 0
    /**
     * Set just before setText. The afterTextChanged call that setText triggers sees the flag,
     * clears it and returns without reformatting.
     */
    private var editedFlag: Boolean = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        cursorPosition = s.length - editText.selectionStart
        // True when more characters are removed than inserted; for example, one backspace gives
        // count 1 and after 0.
        backspacingFlag = count > after
    }

    fun setChangeListener(listener: PhoneChangeListener) {
        this.listener = listener
    }

    override fun afterTextChanged(s: Editable) {
        // Keeps only digits, so earlier formatting is stripped before grouping again. The country
        // code is shown apart, so a typed or pasted '+' is dropped too.
        val phone = s.toString().replace("\\D".toRegex(), "")
        var string = phone

        if (!phone.isBlank()) {
            string = phone.substring(0)
        }

        if (!editedFlag) {
            if (!backspacingFlag) {
                editedFlag = true
                val length = string.length
                var ans = string
                // Groups as (XXX) XXX XX XX, so 9161234567 becomes (916) 123 45 67; digits after
                // the tenth stay in the last group.
                if (length >= 0 && length < 4) {
                    ans = "($string"
                } else if (length >= 4 && length < 7) {
                    ans = "(" + string.substring(0, 3) + ") " + string.substring(3)
                } else if (length >= 7 && length < 9) {
                    ans = "("+string.substring(0, 3) + ") " + string.substring(3, 6) + " " + string.substring(6)
                } else {
                    ans = "("+string.substring(0, 3) + ") " + string.substring(3, 6) + " " + string.substring(6, 8) + " " + string.substring(8)
                }
                editText.setText(ans)
                // Typing at the end gives cursorPosition 0, so the cursor is placed after the last
                // character of the formatted text.
                editText.setSelection(editText.text.length - cursorPosition)
                listener?.onPhoneChanged(ans)
            } else {
                // A deletion leaves the field as the user edited it, and the listener receives
                // digits only, unlike the formatted string sent above.
                listener?.onPhoneChanged(string)
            }
        } else {
            editedFlag = false
        }
    }


    fun interface PhoneChangeListener {
        fun onPhoneChanged(phone: String)
    }
}
