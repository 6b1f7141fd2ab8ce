/*
 * Shows social-network entries in a RecyclerView, one icon per row, and passes a tapped entry's
 * link to an optional listener. update swaps the backing list and requests a full redraw.
 * onBindViewHolder hands the entry at a position to the holder, and the holder's onClick looks its
 * entry up in that same list. Counting, binding and clicking all force-unwrap the list, so update
 * must have been given a non-null list before the RecyclerView queries the adapter.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import butterknife.BindView

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.SocialNetwork
import com.pelvera.scoreinpocket.ui_mvp.adapters.BaseRecyclerAdapter.BaseViewHolder

class SocialNetworkAdapter : BaseRecyclerAdapter<BaseViewHolder>() {

    private var mSocialNetworksList: List<SocialNetwork>? = null
    private var mClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolder(inflateView(parent, R.layout.item_social_network))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder as ViewHolder
        holder.updateView(mSocialNetworksList!![position])
    }

    override fun getItemCount(): Int {
        return mSocialNetworksList!!.size
    }

    fun update(socialNetworks: List<SocialNetwork>?) {
        mSocialNetworksList = socialNetworks
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(clickListener: OnItemClickListener?) {
        mClickListener = clickListener
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.imageview_link_social_network)
        lateinit var socialNetworkImageView: ImageView

        fun updateView(socialNetwork: SocialNetwork) {
            // The icon is chosen only from the entry's type, which SocialNetwork maps to a
            // drawable resource id; the link plays no part in drawing.
            val drawable = ContextCompat.getDrawable(itemView.context, SocialNetwork.getSocialNetworksResourceId(socialNetwork.type))
            socialNetworkImageView!!.setImageDrawable(drawable)
        }

        override fun onClick(position: Int) {
            if (mClickListener != null) {
                // With no listener the tap is ignored. Otherwise the position indexes the current
                // list, so it must still be in range.
                mClickListener!!.onItemClick(mSocialNetworksList!![position].link)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(link: String)
    }
}
