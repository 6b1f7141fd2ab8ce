/*
 * Shows a single-choice dialog with a title, an optional subtitle, one radio button per option
 * string, and OK and close buttons. The texts travel through the fragment's arguments bundle: the
 * create factories write it and onCreateDialog reads it back. OK starts disabled and is enabled by
 * the first radio check. Pressing OK reports the checked button's index to the listener, then
 * dismisses. The listener comes from the hosting activity, which must implement
 * SelectionListenerHolder; it is fetched on each onResume and cleared in onDetach.
 */
package com.pelvera.scoreinpocket.ui_mvp.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelvera.scoreinpocket.R

class OptionDialogFragment : DialogFragment(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private var mSelectionListener: SelectionListener? = null
    private lateinit var mOkButton: Button
    private lateinit var mRadioGroup: RadioGroup

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_SUBTITLE = "subtitle"
        private const val EXTRA_OPTIONS = "options"
        private const val TAG = "optionDialogFragment"

        /**
         * Values go into arguments rather than fields, so they are still available when the system
         * recreates the fragment. subtitle may be null, in which case the dialog hides it.
         */
        fun create(title: String, subtitle: String?, options: ArrayList<String>): OptionDialogFragment {
            val bundle = Bundle()
            bundle.putString(EXTRA_TITLE, title)
            bundle.putString(EXTRA_SUBTITLE, subtitle)
            bundle.putStringArrayList(EXTRA_OPTIONS, options)

            return OptionDialogFragment().apply {
                arguments = bundle
            }
        }

        /**
         * The vararg array is copied into an ArrayList because the bundle stores string lists as
         * ArrayList.
         */
        fun create(title: String, subtitle: String?, vararg options: String): OptionDialogFragment {
            return create(title, subtitle, ArrayList(options.toList()))
        }

        /**
         * Each option resource id is resolved in the given order, so positions reported by
         * onSelect follow the order of the options argument.
         */
        fun createFromResources(context: Context, titleRes: Int, subtitleRes: Int, vararg options: Int): OptionDialogFragment {
            val optionTexts = ArrayList<String>().apply {
                options.mapTo(this) {
                    context.getString(it)
                }
            }

            val title = context.getString(titleRes)
            val subtitle = context.getString(subtitleRes)

            return create(title, subtitle, optionTexts)
        }
    }

    interface SelectionListener {
        fun onSelect(position: Int)
    }

    /**
     * The host activity must implement this, or the cast in onResume throws ClassCastException.
     */
    interface SelectionListenerHolder {
        val selectionListener: SelectionListener?
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    override fun onResume() {
        super.onResume()
        // The listener is re-read on every resume, so a recreated activity's listener replaces a
        // stale one.
        mSelectionListener = (activity!! as SelectionListenerHolder).selectionListener
    }

    override fun onDetach() {
        super.onDetach()
        mSelectionListener = null
    }

    /**
     * The arguments must contain an options list, because createView dereferences it with !!.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = arguments
        val title: String? = arguments?.getString(EXTRA_TITLE)
        val subtitle: String? = arguments?.getString(EXTRA_SUBTITLE)
        val options: ArrayList<String>? = arguments?.getStringArrayList(EXTRA_OPTIONS)

        return AlertDialog.Builder(activity!!)
                .setView(createView(title, subtitle, options))
                .create()
    }

    private fun createView(title: String?, subtitle: String?, options: ArrayList<String>?): View {

        val inflater = activity!!.layoutInflater
        val view = inflater.inflate(R.layout.dialog_end_reason, null)

        view.findViewById<TextView>(R.id.textview_title).text = title
        view.findViewById<TextView>(R.id.textview_subtitle).apply {
            // Both null and empty subtitles hide the view.
            if (subtitle.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
            text = subtitle
        }
        setOnClickListeners(view, R.id.button_ok, R.id.button_close)
        mOkButton = view.findViewById(R.id.button_ok)
        // OK stays disabled until a radio button is checked, so it cannot be pressed while
        // checkedRadioButtonId is still -1.
        mOkButton.isEnabled = false
        mRadioGroup = view.findViewById(R.id.radiogroup_options)
        mRadioGroup.setOnCheckedChangeListener(this)

        // Buttons are appended in list order, so a button's child index equals its option
        // position.
        for (option in options!!) {
            mRadioGroup.addView(createRadioButton(option))
        }

        return view
    }

    private fun setOnClickListeners(view: View, vararg viewIds: Int) {
        viewIds.forEach {
            view.findViewById<View>(it).setOnClickListener(this)
        }
    }

    private fun createRadioButton(option: String): RadioButton {
        val radioButton = RadioButton(context)
        radioButton.setTextAppearance(context, R.style.DialogRadioButton)
        radioButton.text = option
        val params = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT)
        // Each button gets a top margin and left padding from dimension resources.
        params.setMargins(0, resources.getDimensionPixelSize(R.dimen.radiobutton_top_margin), 0, 0)
        radioButton.setPadding(resources.getDimensionPixelSize(R.dimen.radiobutton_left_padding), 0, 0, 0)
        radioButton.layoutParams = params
        return radioButton
    }

    /**
     * OK calls the listener before dismissing. Close, or any other id, only dismisses without
     * calling the listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_ok -> {
                handleOkPressed()
                dismiss()
            }
            else -> dismiss()
        }
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        mOkButton.isEnabled = true
    }

    /**
     * If no listener is set, pressing OK reports nothing but the dialog still closes. The reported
     * position is the checked button's index among the group's children.
     */
    private fun handleOkPressed() {
        if (mSelectionListener != null) {
            val selectedIdentifier = mRadioGroup.checkedRadioButtonId
            val selectedRadioButton = mRadioGroup.findViewById<View>(selectedIdentifier)
            mSelectionListener!!.onSelect(mRadioGroup.indexOfChild(selectedRadioButton))
        }
    }
}
