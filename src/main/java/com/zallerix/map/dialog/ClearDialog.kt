/*
 * Asks the user to confirm clearing: cancel only closes the dialog, while confirm runs the action
 * from setDeleteAction and then closes.
 */
package com.zallerix.map.dialog

import android.content.Context

import androidx.appcompat.app.AppCompatDialog

import com.blizzard.tool.base.ext.onClick
import com.noober.background.view.BLTextView
import com.elrivel.variant_field.R

class ClearDialog(context: Context) : AppCompatDialog(context,R.style.NoBackGroundDialog) {

    /**
     * While this is null, confirm only dismisses.
     */
    private var deleteAction:(()->Unit)? = null

    init {
        setContentView(R.layout.q_dialog_clear)
        findViewById<BLTextView>(R.id.tv_cancel).onClick {
            dismiss()
        }

        findViewById<BLTextView>(R.id.tv_confirm).onClick {
            deleteAction?.invoke()
            dismiss()
        }
    }

    /**
     * Returns the dialog so setup can chain into show().
     */
    fun setDeleteAction(delete: () -> Unit): ClearDialog {
        this.deleteAction = delete
        return this
    }
}
