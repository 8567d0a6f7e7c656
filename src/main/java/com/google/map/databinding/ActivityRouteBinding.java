/*
 * View binding for layout activity_route, with a FrameLayout root. inflate builds the tree, and
 * bind looks up twenty-two views in a fixed order: two EditTexts, eleven TextViews, four
 * LinearLayouts, a FrameLayout, three RecyclerViews and an AMap MapView. bind returns a binding
 * only when every lookup succeeds. Otherwise it throws NullPointerException with the first missing
 * view's resource name.
 */
package com.google.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.google.map.R;

public final class ActivityRouteBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the root view to it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * edtEnd and edtStart are the only EditTexts; the iv-prefixed fields below, including
     * ivLocation and ivSwap, are TextViews.
     */
    @NonNull
    public final EditText edtEnd;

    @NonNull
    public final EditText edtStart;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView ivLocation;

    @NonNull
    public final TextView ivSwap;

    /**
     * layoutHistoryEmpty and layoutSearchEmpty are TextViews despite the layout prefix.
     */
    @NonNull
    public final TextView layoutHistoryEmpty;

    @NonNull
    public final LinearLayout layoutRoute;

    @NonNull
    public final LinearLayout layoutRouteResult;

    @NonNull
    public final TextView layoutSearchEmpty;

    /**
     * layoutSearchResult is the only FrameLayout field apart from the root.
     */
    @NonNull
    public final FrameLayout layoutSearchResult;

    @NonNull
    public final LinearLayout layoutSingleRoute;

    @NonNull
    public final LinearLayout layoutTravelMode;

    /**
     * AMap SDK MapView; the binding only stores the reference and drives none of its lifecycle.
     */
    @NonNull
    public final MapView mapView;

    /**
     * The three RecyclerViews are rvHistory, rvRoute and rvSearch; this class sets no adapter or
     * layout manager on them.
     */
    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final RecyclerView rvRoute;

    @NonNull
    public final RecyclerView rvSearch;

    @NonNull
    public final TextView tvAction;

    /**
     * tvDrive, tvRide and tvWalk are plain TextViews with no grouping in this class.
     */
    @NonNull
    public final TextView tvDrive;

    @NonNull
    public final TextView tvRide;

    @NonNull
    public final TextView tvRouteInfo;

    @NonNull
    public final TextView tvStartNavi;

    @NonNull
    public final TextView tvWalk;

    /**
     * Private: bind calls it only after all twenty-two lookups return non-null, so no field is
     * ever null.
     */
    private ActivityRouteBinding(@NonNull FrameLayout rootView, @NonNull EditText edtEnd, @NonNull EditText edtStart, @NonNull TextView ivBack, @NonNull TextView ivLocation, @NonNull TextView ivSwap, @NonNull TextView layoutHistoryEmpty, @NonNull LinearLayout layoutRoute, @NonNull LinearLayout layoutRouteResult, @NonNull TextView layoutSearchEmpty, @NonNull FrameLayout layoutSearchResult, @NonNull LinearLayout layoutSingleRoute, @NonNull LinearLayout layoutTravelMode, @NonNull MapView mapView, @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvRoute, @NonNull RecyclerView rvSearch, @NonNull TextView tvAction, @NonNull TextView tvDrive, @NonNull TextView tvRide, @NonNull TextView tvRouteInfo, @NonNull TextView tvStartNavi, @NonNull TextView tvWalk) {
        this.rootView = rootView;
        this.edtEnd = edtEnd;
        this.edtStart = edtStart;
        this.ivBack = ivBack;
        this.ivLocation = ivLocation;
        this.ivSwap = ivSwap;
        this.layoutHistoryEmpty = layoutHistoryEmpty;
        this.layoutRoute = layoutRoute;
        this.layoutRouteResult = layoutRouteResult;
        this.layoutSearchEmpty = layoutSearchEmpty;
        this.layoutSearchResult = layoutSearchResult;
        this.layoutSingleRoute = layoutSingleRoute;
        this.layoutTravelMode = layoutTravelMode;
        this.mapView = mapView;
        this.rvHistory = rvHistory;
        this.rvRoute = rvRoute;
        this.rvSearch = rvSearch;
        this.tvAction = tvAction;
        this.tvDrive = tvDrive;
        this.tvRide = tvRide;
        this.tvRouteInfo = tvRouteInfo;
        this.tvStartNavi = tvStartNavi;
        this.tvWalk = tvWalk;
    }

    /**
     * Returns the root that bind cast and stored; this is the view inflate attaches when asked.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRouteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, inflation has no parent to build the root's layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here and is done below, so the returned root is the inflated view
        // even when it is attached.
        View root = inflater.inflate(R.layout.activity_route, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRouteBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: id is assigned before each search, so breaking out carries the missing id
        // to the message.
        missingId: {
            id = R.id.edt_end;
            // findViewById checks rootView and all its descendants; with duplicate ids, the first
            // one found in traversal is used.
            EditText edtEnd = rootView.findViewById(id);
            if (edtEnd == null) {
                break missingId;
            }

            id = R.id.edt_start;
            EditText edtStart = rootView.findViewById(id);
            if (edtStart == null) {
                break missingId;
            }

            id = R.id.iv_back;
            TextView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_location;
            TextView ivLocation = rootView.findViewById(id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.iv_swap;
            TextView ivSwap = rootView.findViewById(id);
            if (ivSwap == null) {
                break missingId;
            }

            id = R.id.layout_history_empty;
            TextView layoutHistoryEmpty = rootView.findViewById(id);
            if (layoutHistoryEmpty == null) {
                break missingId;
            }

            id = R.id.layout_route;
            // The type follows the local variable: a view that is not a LinearLayout at
            // layout_route throws ClassCastException here, never the NullPointerException below.
            LinearLayout layoutRoute = rootView.findViewById(id);
            if (layoutRoute == null) {
                break missingId;
            }

            id = R.id.layout_route_result;
            LinearLayout layoutRouteResult = rootView.findViewById(id);
            if (layoutRouteResult == null) {
                break missingId;
            }

            id = R.id.layout_search_empty;
            TextView layoutSearchEmpty = rootView.findViewById(id);
            if (layoutSearchEmpty == null) {
                break missingId;
            }

            id = R.id.layout_search_result;
            FrameLayout layoutSearchResult = rootView.findViewById(id);
            if (layoutSearchResult == null) {
                break missingId;
            }

            id = R.id.layout_single_route;
            LinearLayout layoutSingleRoute = rootView.findViewById(id);
            if (layoutSingleRoute == null) {
                break missingId;
            }

            id = R.id.layout_travel_mode;
            LinearLayout layoutTravelMode = rootView.findViewById(id);
            if (layoutTravelMode == null) {
                break missingId;
            }

            id = R.id.map_view;
            // If map_view and tv_walk are both missing, the message names map_view, since checking
            // stops at the first miss.
            MapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.rv_history;
            RecyclerView rvHistory = rootView.findViewById(id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.rv_route;
            RecyclerView rvRoute = rootView.findViewById(id);
            if (rvRoute == null) {
                break missingId;
            }

            id = R.id.rv_search;
            RecyclerView rvSearch = rootView.findViewById(id);
            if (rvSearch == null) {
                break missingId;
            }

            id = R.id.tv_action;
            TextView tvAction = rootView.findViewById(id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_drive;
            TextView tvDrive = rootView.findViewById(id);
            if (tvDrive == null) {
                break missingId;
            }

            id = R.id.tv_ride;
            TextView tvRide = rootView.findViewById(id);
            if (tvRide == null) {
                break missingId;
            }

            id = R.id.tv_route_info;
            TextView tvRouteInfo = rootView.findViewById(id);
            if (tvRouteInfo == null) {
                break missingId;
            }

            id = R.id.tv_start_navi;
            TextView tvStartNavi = rootView.findViewById(id);
            if (tvStartNavi == null) {
                break missingId;
            }

            id = R.id.tv_walk;
            TextView tvWalk = rootView.findViewById(id);
            if (tvWalk == null) {
                break missingId;
            }

            // The root cast needs a FrameLayout. The arguments follow the constructor order, which
            // is alphabetical by field name.
            return new ActivityRouteBinding((FrameLayout) rootView, edtEnd, edtStart, ivBack, ivLocation, ivSwap, layoutHistoryEmpty, layoutRoute, layoutRouteResult, layoutSearchEmpty, layoutSearchResult, layoutSingleRoute, layoutTravelMode, mapView, rvHistory, rvRoute, rvSearch, tvAction, tvDrive, tvRide, tvRouteInfo, tvStartNavi, tvWalk);
        }
        // Reached only via a break. getResourceName gives package:type/entry form, for example a
        // name ending in id/tv_start_navi when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces as NullPointerException from bind and from both inflate overloads, since both
        // inflate overloads call bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
