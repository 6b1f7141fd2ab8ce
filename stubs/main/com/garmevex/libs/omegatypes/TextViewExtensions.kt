// Stand-in for omegatypes' TextView extension (no registry serves the library): shows a Text, and a null Text clears the view.
package com.garmevex.libs.omegatypes

import android.widget.TextView

fun TextView.setText(text: Text?) {
    setText(text?.getString(context) ?: "")
}
