/*
 * View binding for layout activity_permission. inflate creates the view tree, and bind finds
 * mask_view and tips_view under a ConstraintLayout root and wraps all three. bind throws
 * NullPointerException naming the first id it cannot find, so a binding always holds every view.
 */
package com.elrivel.variant_field.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrivel.variant_field.R;

public final class ActivityPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View maskView;

    @NonNull
    public final TextView tipsView;

    private ActivityPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull View maskView, @NonNull TextView tipsView) {
        this.rootView = rootView;
        this.maskView = maskView;
        this.tipsView = tipsView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view by hand, so the returned root is the inflated view
        // itself. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching, so a break leaves id on the missing view. If
        // both views are absent, mask_view is reported because it is checked first.
        missingId: {
            id = R.id.mask_view;
            View maskView = rootView.findViewById(id);
            if (maskView == null) {
                break missingId;
            }

            id = R.id.tips_view;
            TextView tipsView = rootView.findViewById(id);
            if (tipsView == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ActivityPermissionBinding((ConstraintLayout) rootView, maskView, tipsView);
        }
        // getResourceName gives the package:type/entry form, ending in id/tips_view when that view
        // is the one absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
