/*
 * Binds the service station layout: an included search layout, an EmptyLayout, a
 * SmartRefreshLayout and a RecyclerView under a ConstraintLayout root. During bind the included
 * view is wrapped in its own ViewCitySearchBinding, so callers reach its children through
 * cdStationSearch while the other three children are exposed directly. As in the other bindings,
 * inflate leads to bind, and bind fails on the first missing id.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.milaria.smartlogistics.ui.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentServiceStationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding object rather than the included view itself.
     */
    @NonNull
    public final ViewCitySearchBinding cdStationSearch;

    @NonNull
    public final EmptyLayout emptyLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvStationList;

    private FragmentServiceStationBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ViewCitySearchBinding cdStationSearch, @NonNull EmptyLayout emptyLayout,
                                          @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvStationList) {
        this.rootView = rootView;
        this.cdStationSearch = cdStationSearch;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
        this.rvStationList = rvStationList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentServiceStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServiceStationBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout parameters; attaching is done afterwards so that bind
        // receives the inflated root.
        View root = inflater.inflate(R.layout.fragment_service_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServiceStationBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cd_station_search;
            // Looked up as a plain View because only the nested binding needs its concrete type.
            View cdStationSearch = rootView.findViewById(id);
            if (cdStationSearch == null) {
                break missingId;
            }
            // Hands the included layout's own lookups to ViewCitySearchBinding.bind before the
            // next id is assigned. If that call throws, the exception leaves this method as is,
            // because only null results from this method's lookups break to the message below.
            ViewCitySearchBinding binding_cdStationSearch = ViewCitySearchBinding.bind(cdStationSearch);

            id = R.id.empty_layout;
            EmptyLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_station_list;
            RecyclerView rvStationList = rootView.findViewById(id);
            if (rvStationList == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentServiceStationBinding((ConstraintLayout) rootView,
                    binding_cdStationSearch, emptyLayout, refreshLayout, rvStationList);
        }
        // id names whichever lookup returned null last, converted to its package:type/entry
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
