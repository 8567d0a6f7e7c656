/*
 * View binding for layout activity_rest_calculate, with a FrameLayout root. inflate builds the
 * tree, and bind looks up twenty-one views in a fixed order, returning a binding only when all of
 * them are found. A missing view makes bind throw NullPointerException with that view's resource
 * name. A view whose type differs from its field throws ClassCastException at the assignment
 * instead. The views include start and end inputs, a swap control, a RadioGroup with four
 * RadioButton fields, history views, a MapView and route panels.
 */
package com.elrivel.variant_field.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.elrivel.variant_field.R;

public final class ActivityRestCalculateBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the root to it; getRoot returns it unchanged.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView back;

    @NonNull
    public final TextView clearHistory;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final TextView endHint;

    @NonNull
    public final TextView endName;

    /**
     * The start and end inputs are FrameLayouts, and their name and hint TextViews are held as
     * separate fields.
     */
    @NonNull
    public final FrameLayout endPointInput;

    @NonNull
    public final TextView gpsnavi;

    @NonNull
    public final LinearLayout historyLayout;

    @NonNull
    public final RecyclerView historyRecycler;

    /**
     * MapView from the AMap SDK (com.amap.api.maps). The binding only holds the reference and
     * calls none of its lifecycle methods.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final RadioButton radioCycling;

    @NonNull
    public final RadioButton radioDriving;

    /**
     * radioGroup and the four RadioButtons are separate fields. Which buttons sit inside the group
     * is decided by the layout, not by this class.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radioHistorical;

    @NonNull
    public final RadioButton radioWalking;

    @NonNull
    public final LinearLayout routeLayout;

    @NonNull
    public final LinearLayout selectRoute;

    @NonNull
    public final TextView startHint;

    @NonNull
    public final TextView startName;

    @NonNull
    public final FrameLayout startPointInput;

    @NonNull
    public final TextView swap;

    /**
     * Private, so bind is the only way to create an instance, and every field is non-null once
     * constructed.
     */
    private ActivityRestCalculateBinding(@NonNull FrameLayout rootView, @NonNull TextView back, @NonNull TextView clearHistory, @NonNull TextView emptyView, @NonNull TextView endHint, @NonNull TextView endName, @NonNull FrameLayout endPointInput, @NonNull TextView gpsnavi, @NonNull LinearLayout historyLayout, @NonNull RecyclerView historyRecycler, @NonNull MapView mapView, @NonNull RadioButton radioCycling, @NonNull RadioButton radioDriving, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioHistorical, @NonNull RadioButton radioWalking, @NonNull LinearLayout routeLayout, @NonNull LinearLayout selectRoute, @NonNull TextView startHint, @NonNull TextView startName, @NonNull FrameLayout startPointInput, @NonNull TextView swap) {
        this.rootView = rootView;
        this.back = back;
        this.clearHistory = clearHistory;
        this.emptyView = emptyView;
        this.endHint = endHint;
        this.endName = endName;
        this.endPointInput = endPointInput;
        this.gpsnavi = gpsnavi;
        this.historyLayout = historyLayout;
        this.historyRecycler = historyRecycler;
        this.mapView = mapView;
        this.radioCycling = radioCycling;
        this.radioDriving = radioDriving;
        this.radioGroup = radioGroup;
        this.radioHistorical = radioHistorical;
        this.radioWalking = radioWalking;
        this.routeLayout = routeLayout;
        this.selectRoute = selectRoute;
        this.startHint = startHint;
        this.startName = startName;
        this.startPointInput = startPointInput;
        this.swap = swap;
    }

    /**
     * Returns the root that bind cast and stored; this is also the view inflate adds to the parent
     * when asked.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRestCalculateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, inflation has no parent to build the root's layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRestCalculateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false and handled below, so the result is always the
        // inflated root, not the parent.
        View root = inflater.inflate(R.layout.activity_rest_calculate, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRestCalculateBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: every lookup sets id first, so any break leaves id naming the missing
        // view and skips the constructor.
        missingId: {
            id = R.id.back;
            // findViewById searches rootView and all its descendants. With duplicate ids in the
            // layout, the first match found in traversal is used.
            TextView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.clear_history;
            TextView clearHistory = rootView.findViewById(id);
            if (clearHistory == null) {
                break missingId;
            }

            id = R.id.empty_view;
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.end_hint;
            TextView endHint = rootView.findViewById(id);
            if (endHint == null) {
                break missingId;
            }

            id = R.id.end_name;
            TextView endName = rootView.findViewById(id);
            if (endName == null) {
                break missingId;
            }

            id = R.id.end_point_input;
            // The generic findViewById infers FrameLayout here. If the layout declares another
            // type at this id, this line throws ClassCastException, not the NullPointerException
            // below.
            FrameLayout endPointInput = rootView.findViewById(id);
            if (endPointInput == null) {
                break missingId;
            }

            id = R.id.gpsnavi;
            TextView gpsnavi = rootView.findViewById(id);
            if (gpsnavi == null) {
                break missingId;
            }

            id = R.id.history_layout;
            LinearLayout historyLayout = rootView.findViewById(id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.history_recycler;
            RecyclerView historyRecycler = rootView.findViewById(id);
            if (historyRecycler == null) {
                break missingId;
            }

            id = R.id.map_view;
            MapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.radio_cycling;
            RadioButton radioCycling = rootView.findViewById(id);
            if (radioCycling == null) {
                break missingId;
            }

            id = R.id.radio_driving;
            RadioButton radioDriving = rootView.findViewById(id);
            if (radioDriving == null) {
                break missingId;
            }

            id = R.id.radio_group;
            // Lookup order decides what is reported: if radio_group and swap are both missing, the
            // message names radio_group because it is tried first.
            RadioGroup radioGroup = rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.radio_historical;
            RadioButton radioHistorical = rootView.findViewById(id);
            if (radioHistorical == null) {
                break missingId;
            }

            id = R.id.radio_walking;
            RadioButton radioWalking = rootView.findViewById(id);
            if (radioWalking == null) {
                break missingId;
            }

            id = R.id.route_layout;
            LinearLayout routeLayout = rootView.findViewById(id);
            if (routeLayout == null) {
                break missingId;
            }

            id = R.id.select_route;
            LinearLayout selectRoute = rootView.findViewById(id);
            if (selectRoute == null) {
                break missingId;
            }

            id = R.id.start_hint;
            TextView startHint = rootView.findViewById(id);
            if (startHint == null) {
                break missingId;
            }

            id = R.id.start_name;
            TextView startName = rootView.findViewById(id);
            if (startName == null) {
                break missingId;
            }

            id = R.id.start_point_input;
            FrameLayout startPointInput = rootView.findViewById(id);
            if (startPointInput == null) {
                break missingId;
            }

            id = R.id.swap;
            TextView swap = rootView.findViewById(id);
            if (swap == null) {
                break missingId;
            }

            // The root cast needs a FrameLayout. The arguments must match the constructor's
            // parameter order, which is alphabetical by field name.
            return new ActivityRestCalculateBinding((FrameLayout) rootView, back, clearHistory, emptyView, endHint, endName, endPointInput, gpsnavi, historyLayout, historyRecycler, mapView, radioCycling, radioDriving, radioGroup, radioHistorical, radioWalking, routeLayout, selectRoute, startHint, startName, startPointInput, swap);
        }
        // Reached only after a break. getResourceName turns the int id into package:type/entry
        // form, for example a name ending in id/end_name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers of bind or either inflate see it under that
        // type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
