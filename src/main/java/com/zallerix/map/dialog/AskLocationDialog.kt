/*
 * Shows a location-permission prompt whose two buttons report the choice through an optional
 * callback, false for cancel and true for confirm, and then close the dialog. setContent fills the
 * message, and setCallback returns the dialog so calls can chain.
 */
package com.zallerix.map.dialog

import android.content.Context
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.blizzard.tool.base.ext.onClick
import com.noober.background.view.BLTextView
import com.elrivel.variant_field.R

class AskLocationDialog(context: Context) : AppCompatDialog(context,R.style.NoBackGroundDialog) {

    /**
     * Stays null until setCallback runs; before then either button only dismisses.
     */
    private var callback:((Boolean)->Unit)? = null

    private var content = ""

    init {
        setContentView(R.layout.q_dialog_location_permission)
        findViewById<BLTextView>(R.id.tv_cancel).onClick {
            callback?.invoke(false)
            dismiss()
        }

        findViewById<BLTextView>(R.id.tv_confirm).onClick {
            callback?.invoke(true)
            dismiss()
        }
        // Back presses and outside touches cannot close it, so the buttons are the only exits.
        setCancelable(false)
    }

    fun setContent(content: String) {
        this.content = content
        findViewById<TextView>(R.id.tv_content)!!.text = content
    }


    fun setCallback(callback: (Boolean) -> Unit): AskLocationDialog {
        this.callback = callback
        return this
    }
}
