/*
 * Binds the views of the fragment_map layout, whose root is a FrameLayout and which includes an
 * AMap MapView. inflate builds the tree and passes the root to bind, which looks up twelve
 * required children by id in declaration order and stops at the first missing one. Either every
 * view is found and exposed as public final fields, or a NullPointerException names the missing
 * id; no partly filled object is ever returned.
 */
package com.google.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.google.map.R;

public final class FragmentMapBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnNavigation;

    @NonNull
    public final TextView ivLocation;

    @NonNull
    public final ImageView ivRedPackage;

    @NonNull
    public final TextView ivZoomIn;

    @NonNull
    public final TextView ivZoomOut;

    @NonNull
    public final TextView layoutPermission;

    @NonNull
    public final LinearLayout layoutRedPackage;

    @NonNull
    public final TextView layoutSearch;

    @NonNull
    public final TextView layoutTimeTip;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final TextView tvMapInfo;

    @NonNull
    public final TextView tvRedPackage;

    /**
     * Reached only from bind, after all twelve lookups have succeeded.
     */
    private FragmentMapBinding(@NonNull FrameLayout rootView, @NonNull TextView btnNavigation, @NonNull TextView ivLocation, @NonNull ImageView ivRedPackage, @NonNull TextView ivZoomIn, @NonNull TextView ivZoomOut, @NonNull TextView layoutPermission, @NonNull LinearLayout layoutRedPackage, @NonNull TextView layoutSearch, @NonNull TextView layoutTimeTip, @NonNull MapView mapView, @NonNull TextView tvMapInfo, @NonNull TextView tvRedPackage) {
        this.rootView = rootView;
        this.btnNavigation = btnNavigation;
        this.ivLocation = ivLocation;
        this.ivRedPackage = ivRedPackage;
        this.ivZoomIn = ivZoomIn;
        this.ivZoomOut = ivZoomOut;
        this.layoutPermission = layoutPermission;
        this.layoutRedPackage = layoutRedPackage;
        this.layoutSearch = layoutSearch;
        this.layoutTimeTip = layoutTimeTip;
        this.mapView = mapView;
        this.tvMapInfo = tvMapInfo;
        this.tvRedPackage = tvRedPackage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's root; the parent, if any, only
        // supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_map, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the failure path below reports the exact view.
        int id;
        // A labelled block: any null lookup breaks to the error path after it, skipping the
        // constructor call.
        missingId: {
            id = R.id.btn_navigation;
            TextView btnNavigation = rootView.findViewById(id);
            if (btnNavigation == null) {
                break missingId;
            }

            id = R.id.iv_location;
            TextView ivLocation = rootView.findViewById(id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.iv_red_package;
            ImageView ivRedPackage = rootView.findViewById(id);
            if (ivRedPackage == null) {
                break missingId;
            }

            id = R.id.iv_zoom_in;
            TextView ivZoomIn = rootView.findViewById(id);
            if (ivZoomIn == null) {
                break missingId;
            }

            id = R.id.iv_zoom_out;
            TextView ivZoomOut = rootView.findViewById(id);
            if (ivZoomOut == null) {
                break missingId;
            }

            id = R.id.layout_permission;
            TextView layoutPermission = rootView.findViewById(id);
            if (layoutPermission == null) {
                break missingId;
            }

            id = R.id.layout_red_package;
            LinearLayout layoutRedPackage = rootView.findViewById(id);
            if (layoutRedPackage == null) {
                break missingId;
            }

            id = R.id.layout_search;
            TextView layoutSearch = rootView.findViewById(id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.layout_time_tip;
            TextView layoutTimeTip = rootView.findViewById(id);
            if (layoutTimeTip == null) {
                break missingId;
            }

            id = R.id.map_view;
            // The map view is only looked up and stored; nothing in this class calls its lifecycle
            // methods, so the holder of the binding has to.
            MapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.tv_map_info;
            TextView tvMapInfo = rootView.findViewById(id);
            if (tvMapInfo == null) {
                break missingId;
            }

            id = R.id.tv_red_package;
            TextView tvRedPackage = rootView.findViewById(id);
            if (tvRedPackage == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so binding a view of another type throws
            // ClassCastException.
            return new FragmentMapBinding((FrameLayout) rootView, btnNavigation, ivLocation, ivRedPackage, ivZoomIn, ivZoomOut, layoutPermission, layoutRedPackage, layoutSearch, layoutTimeTip, mapView, tvMapInfo, tvRedPackage);
        }
        // Converts the numeric id to its resource name, e.g. one ending in id/map_view if the map
        // view is absent, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception means callers never see a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
