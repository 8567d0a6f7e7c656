/*
 * Binds each AMapTip history entry to a list row, showing only its name in the tv_text view.
 */
package com.google.map

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvoza.amploc.room.bean.AMapTip

class HistoryAdapter(layoutResId: Int) : BaseQuickAdapter<AMapTip, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: AMapTip) {
        holder.setText(R.id.tv_text, item.name)
    }
}
