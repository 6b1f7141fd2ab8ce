/*
 * Lists people with their profession, name, avatar and a nested grid of social network links.
 * setList copies the given list, stores the grid's column count and redraws every row. Each
 * ViewHolder reads its entry from that copy when bound. A link click in a row's
 * SocialNetworkAdapter goes through the holder to this adapter's OnItemClickListener. Clicks on
 * the row itself do nothing.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.PersonCompany

class PersonsCompanyAdapter : BaseRecyclerAdapter<BaseRecyclerAdapter.BaseViewHolder>() {
    private var mPersonsList: List<PersonCompany> = arrayListOf()
    private var mClickListener: OnItemClickListener? = null
    /**
     * Column count for each row's link grid. It stays 0 until setList runs, and GridLayoutManager
     * rejects a span count below 1.
     */
    private var mMaxVisibleLinks = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolder(inflateView(parent, R.layout.item_persons_company))
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as ViewHolder).updateView(position)
    }

    override fun getItemCount() = mPersonsList.size

    fun setOnItemClickListener(clickListener: OnItemClickListener?) {
        mClickListener = clickListener
    }

    fun setList(list: List<PersonCompany>, maxVisibleLinks: Int) {
        // Copied so that later changes to the caller's list leave the rows alone until setList is
        // called again.
        mPersonsList = ArrayList(list)
        mMaxVisibleLinks = maxVisibleLinks
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView), SocialNetworkAdapter.OnItemClickListener {
        @BindView(R.id.textview_profession)
        lateinit var professionTextview: TextView
        @BindView(R.id.textview_person_name)
        lateinit var personTextview: TextView
        @BindView(R.id.imageview_profile)
        lateinit var personAvatar: ImageView
        @BindView(R.id.recyclerview)
        lateinit var recyclerView: RecyclerView

        private val adapter = SocialNetworkAdapter()

        /**
         * Registered once per holder, so link clicks from its adapter come back to onItemClick
         * below.
         */
        init {
            adapter.setOnItemClickListener(this)
        }

        /**
         * Row clicks are ignored; only link clicks are passed on.
         */
        override fun onClick(position: Int) {}

        fun updateView(pos: Int) {
            val item = mPersonsList[pos]
            professionTextview.text = item.professionName
            personTextview.text = item.name
            personAvatar.setImageResource(item.avatar)
            // A new layout manager on each bind picks up the current mMaxVisibleLinks as the
            // column count.
            recyclerView.layoutManager = GridLayoutManager(itemView.context, mMaxVisibleLinks)
            recyclerView.adapter = adapter
            adapter.update(item.socialNetworks)
        }

        override fun onItemClick(link: String) {
            mClickListener?.onItemClick(link)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(link: String)
    }
}
