/*
 * DialogFragment whose dialog is an AlertDialog with a fixed message and an OK button. The button
 * has no listener, so it only dismisses the dialog.
 */
package com.google.map

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * 导航红包提示弹窗
 */
class NavigationRedPackageDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage("导航红包")
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
