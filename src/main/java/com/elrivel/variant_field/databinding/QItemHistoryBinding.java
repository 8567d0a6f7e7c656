/*
 * getRoot returns the RelativeLayout held in the public, non-final rootView field, which this
 * class never assigns.
 */
package com.elrivel.variant_field.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class QItemHistoryBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
