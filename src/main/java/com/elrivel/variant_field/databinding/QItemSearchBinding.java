/*
 * getRoot returns whatever ConstraintLayout sits in the public, non-final rootView field, which
 * this class never assigns.
 */
package com.elrivel.variant_field.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class QItemSearchBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
