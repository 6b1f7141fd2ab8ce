/*
 * Base adapter whose view holders bind their annotated views with ButterKnife and turn a tap
 * anywhere on the item into a position-based onClick for subclasses. inflateView builds item views
 * from a layout id using the parent's context, without attaching them to the parent.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife

abstract class BaseRecyclerAdapter<VH : BaseRecyclerAdapter.BaseViewHolder?> : RecyclerView.Adapter<VH>() {

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        protected abstract fun onClick(position: Int)

        override fun onClick(v: View) {
            val position = adapterPosition
            // The adapter position can be NO_POSITION while the holder's item is being removed or
            // data changes are pending, so such taps are ignored.
            if (position != RecyclerView.NO_POSITION) {
                onClick(position)
            }
        }

        init {
            ButterKnife.bind(this, itemView)
            itemView.setOnClickListener(this@BaseViewHolder)
        }
    }

    protected fun inflateView(parent: ViewGroup, layout: Int): View = LayoutInflater.from(parent.context).inflate(layout, parent, false)
}
