/*
 * Holds typed references to the views of the home fragment layout. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, and passes the root to bind. bind
 * looks up each required child by id in a fixed order and stops at the first absent one, throwing
 * with that id's resource name. getRoot returns the root ConstraintLayout that bind received.
 */
package com.elrivel.variant_field.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrilin.stepaward.base.view.FakeStatusBar;
import com.amap.api.maps.MapView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageButton;
import com.elrivel.variant_field.R;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it is given to ConstraintLayout, so the layout's
     * root must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnLocate;

    @NonNull
    public final ImageButton btnZoomIn;

    @NonNull
    public final ImageButton btnZoomOut;

    @NonNull
    public final ImageButton changeType;

    @NonNull
    public final FakeStatusBar fakeStatusBar;

    @NonNull
    public final ImageView ivFeedback;

    @NonNull
    public final BLConstraintLayout ivNoPermission;

    @NonNull
    public final MapView naviView;

    @NonNull
    public final BLImageButton routeBt;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView tvErrorTime;

    @NonNull
    public final TextView tvInfo;

    /**
     * Stores the views exactly as passed and does no lookup or checking, so any caller other than
     * bind must supply views that were already found.
     */
    public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnLocate,
            @NonNull ImageButton btnZoomIn, @NonNull ImageButton btnZoomOut,
            @NonNull ImageButton changeType, @NonNull FakeStatusBar fakeStatusBar,
            @NonNull ImageView ivFeedback, @NonNull BLConstraintLayout ivNoPermission,
            @NonNull MapView naviView, @NonNull BLImageButton routeBt, @NonNull TextView text,
            @NonNull TextView tvErrorTime, @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.btnLocate = btnLocate;
        this.btnZoomIn = btnZoomIn;
        this.btnZoomOut = btnZoomOut;
        this.changeType = changeType;
        this.fakeStatusBar = fakeStatusBar;
        this.ivFeedback = ivFeedback;
        this.ivNoPermission = ivNoPermission;
        this.naviView = naviView;
        this.routeBt = routeBt;
        this.text = text;
        this.tvErrorTime = tvErrorTime;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent, which is what
        // bind needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still names the view that was not found.
        int id;
        // Each failed lookup breaks out of this labelled block and skips the constructor; the
        // method returns from inside the block only when all twelve lookups succeed.
        missingId: {
            id = R.id.btn_locate;
            // findViewById searches rootView and its descendants; the cast throws
            // ClassCastException if the view with this id has another type.
            ImageButton btnLocate = (ImageButton) rootView.findViewById(id);
            if (btnLocate == null) {
                break missingId;
            }

            id = R.id.btn_zoom_in;
            ImageButton btnZoomIn = (ImageButton) rootView.findViewById(id);
            if (btnZoomIn == null) {
                break missingId;
            }

            id = R.id.btn_zoom_out;
            ImageButton btnZoomOut = (ImageButton) rootView.findViewById(id);
            if (btnZoomOut == null) {
                break missingId;
            }

            id = R.id.change_type;
            ImageButton changeType = (ImageButton) rootView.findViewById(id);
            if (changeType == null) {
                break missingId;
            }

            id = R.id.fake_status_bar;
            FakeStatusBar fakeStatusBar = (FakeStatusBar) rootView.findViewById(id);
            if (fakeStatusBar == null) {
                break missingId;
            }

            id = R.id.ivFeedback;
            ImageView ivFeedback = (ImageView) rootView.findViewById(id);
            if (ivFeedback == null) {
                break missingId;
            }

            id = R.id.ivNoPermission;
            BLConstraintLayout ivNoPermission = (BLConstraintLayout) rootView.findViewById(id);
            if (ivNoPermission == null) {
                break missingId;
            }

            id = R.id.navi_view;
            MapView naviView = (MapView) rootView.findViewById(id);
            if (naviView == null) {
                break missingId;
            }

            id = R.id.routeBt;
            BLImageButton routeBt = (BLImageButton) rootView.findViewById(id);
            if (routeBt == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.tv_error_time;
            TextView tvErrorTime = (TextView) rootView.findViewById(id);
            if (tvErrorTime == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = (TextView) rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a missing child is reported
            // before a wrong root type.
            return new FragmentHomeBinding((ConstraintLayout) rootView, btnLocate, btnZoomIn,
                    btnZoomOut, changeType, fakeStatusBar, ivFeedback, ivNoPermission, naviView,
                    routeBt, text, tvErrorTime, tvInfo);
        }
        // Example: if the zoom-out button is absent, id still equals R.id.btn_zoom_out, and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
