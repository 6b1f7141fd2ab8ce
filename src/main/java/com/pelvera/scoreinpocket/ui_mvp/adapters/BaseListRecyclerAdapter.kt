/*
 * Holds a private copy of a list of items and gives subclasses protected helpers to replace the
 * whole list or one item and then notify the RecyclerView the adapter is attached to. That view is
 * recorded in onAttachedToRecyclerView, and both notify helpers dereference it with !!, so update
 * and updateItem must only be called after attachment or they throw NullPointerException.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters

import androidx.recyclerview.widget.RecyclerView

abstract class BaseListRecyclerAdapter<M, VH : BaseRecyclerAdapter.BaseViewHolder?>(list: List<M>) : BaseRecyclerAdapter<VH>() {

    private var mRecyclerView: RecyclerView? = null
    private var mList: MutableList<M>

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    protected fun update(newList: List<M>) {
        // The list is copied, so later changes to the caller's list don't change what the adapter
        // shows until update is called again.
        mList = ArrayList(newList)
        notifyDataSetChangedSafe()
    }

    protected fun updateItem(value: M, position: Int) {
        mList[position] = value
        notifyItemChangedSafe(position)
    }

    protected fun getList(): List<M> = mList

    /**
     * Out-of-range positions, including -1 and NO_POSITION, return null instead of throwing.
     */
    protected fun getItem(position: Int): M? = if (position in 0 until mList.size) mList[position] else null

    override fun getItemCount(): Int = mList.size

    // Notifications are posted for later while the RecyclerView is computing a layout
    protected fun notifyItemChangedSafe(position: Int) {
        if (!mRecyclerView!!.isComputingLayout) {
            notifyItemChanged(position)
        } else {
            // The deferred path posts a full data-set refresh rather than a single-item change,
            // and it re-posts itself until layout is no longer being computed.
            mRecyclerView!!.post { notifyDataSetChangedSafe() }
        }
    }

    protected fun notifyDataSetChangedSafe() {
        if (!mRecyclerView!!.isComputingLayout) {
            notifyDataSetChanged()
        } else {
            mRecyclerView!!.post { notifyDataSetChangedSafe() }
        }
    }

    init {
        mList = ArrayList(list)
    }
}
