/*
 * Binds a saved search tip to a history row: the name fills one text view and the address fills
 * another, which is hidden when the address is null or empty.
 */
package com.google.map

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvoza.amploc.room.bean.AMapTip

class RouteActivityAdapterHistory(layoutRes: Int) :
    BaseQuickAdapter<AMapTip, BaseViewHolder>(layoutRes) {
    override fun convert(holder: BaseViewHolder, item: AMapTip) {
        holder.setText(R.id.tvBusName, item.name)
        holder.setText(R.id.tvBusInfo, item.address)
        holder.setGone(R.id.tvBusInfo, item.address == null || item.address!!.isEmpty())
    }
}
