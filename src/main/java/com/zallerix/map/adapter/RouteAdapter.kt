/*
 * Shows each navigation path as one text row with its total length and time. A tap on a row passes
 * that row's index to the caller's action.
 */
package com.zallerix.map.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import com.amap.api.navi.model.AMapNaviPath

open class RouteAdapter(context: Context, paths: List<AMapNaviPath>, private val routeListView: ListView,private val action :(Int)->Unit) :
    ArrayAdapter<AMapNaviPath>(context, 0, paths) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // Recycled rows are reused, and only a missing view inflates the platform's single-text
        // layout.
        if (convertView == null) {
            convertView =
                LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
        }

        val path = getItem(position)
        val textView = convertView!!.findViewById<TextView>(android.R.id.text1)
        // At position 1 the row reads "方案 2"; a null item prints "null" for both values.
        textView.text = "方案 " + (position + 1) + ": " + path?.allLength + " 米, 预计时间: " + path?.allTime + " 秒"

        // The listener is set again on every bind, so a recycled row reports its current position.
        convertView.setOnClickListener { action(position) }

        return convertView
    }
}
