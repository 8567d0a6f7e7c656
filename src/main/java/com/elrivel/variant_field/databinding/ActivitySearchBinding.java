/*
 * View binding for layout activity_search, with a LinearLayout root. inflate builds the tree, and
 * bind looks up ten views in a fixed order: an EditText, six TextViews, a FrameLayout and two
 * RecyclerViews. The first id not found stops the lookups, and bind throws NullPointerException
 * with its resource name. The constructor is reached only when all ten views exist.
 */
package com.elrivel.variant_field.databinding;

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

import com.elrivel.variant_field.R;

public final class ActivitySearchBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that type; a different root type fails
     * the cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtSearch;

    /**
     * ivBack, ivClearHistory and ivClearInput are TextViews whatever their prefix suggests, so
     * code treating them as ImageViews would not compile.
     */
    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView ivClearHistory;

    @NonNull
    public final TextView ivClearInput;

    /**
     * llHistoryEmpty and llSearchEmpty are TextViews, while llSearchResult is a FrameLayout.
     */
    @NonNull
    public final TextView llHistoryEmpty;

    @NonNull
    public final TextView llSearchEmpty;

    @NonNull
    public final FrameLayout llSearchResult;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final RecyclerView rvSearch;

    @NonNull
    public final TextView tvSearch;

    /**
     * Private: built only by bind, after every lookup has returned non-null.
     */
    private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch, @NonNull TextView ivBack, @NonNull TextView ivClearHistory, @NonNull TextView ivClearInput, @NonNull TextView llHistoryEmpty, @NonNull TextView llSearchEmpty, @NonNull FrameLayout llSearchResult, @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvSearch, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.ivBack = ivBack;
        this.ivClearHistory = ivClearHistory;
        this.ivClearInput = ivClearInput;
        this.llHistoryEmpty = llHistoryEmpty;
        this.llSearchEmpty = llSearchEmpty;
        this.llSearchResult = llSearchResult;
        this.rvHistory = rvHistory;
        this.rvSearch = rvSearch;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand below; with attachToParent true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so a break carries the missing id out of the
        // block.
        missingId: {
            id = R.id.edt_search;
            // The type comes from the variable: a view of another class at edt_search throws
            // ClassCastException here rather than the NullPointerException below.
            EditText edtSearch = rootView.findViewById(id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.iv_back;
            TextView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_clear_history;
            TextView ivClearHistory = rootView.findViewById(id);
            if (ivClearHistory == null) {
                break missingId;
            }

            id = R.id.iv_clear_input;
            TextView ivClearInput = rootView.findViewById(id);
            if (ivClearInput == null) {
                break missingId;
            }

            id = R.id.ll_history_empty;
            TextView llHistoryEmpty = rootView.findViewById(id);
            if (llHistoryEmpty == null) {
                break missingId;
            }

            id = R.id.ll_search_empty;
            TextView llSearchEmpty = rootView.findViewById(id);
            if (llSearchEmpty == null) {
                break missingId;
            }

            id = R.id.ll_search_result;
            FrameLayout llSearchResult = rootView.findViewById(id);
            if (llSearchResult == null) {
                break missingId;
            }

            id = R.id.rv_history;
            // If rv_history and rv_search are both absent, only rv_history is reported, since the
            // lookups stop at the first miss.
            RecyclerView rvHistory = rootView.findViewById(id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.rv_search;
            RecyclerView rvSearch = rootView.findViewById(id);
            if (rvSearch == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            // Casts the root to LinearLayout. The arguments must follow the constructor's order,
            // which is alphabetical by field name.
            return new ActivitySearchBinding((LinearLayout) rootView, edtSearch, ivBack, ivClearHistory, ivClearInput, llHistoryEmpty, llSearchEmpty, llSearchResult, rvHistory, rvSearch, tvSearch);
        }
        // Reached only through a break; for example, a missing tv_search gives a name ending in
        // id/tv_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
