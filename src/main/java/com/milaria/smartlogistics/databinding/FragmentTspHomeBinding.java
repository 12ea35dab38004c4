/*
 * Binds the TSP home layout, whose root is itself a FragmentContainerView, with no child lookups.
 * Both inflate overloads end in bind, which casts the root and stores it twice, so getRoot and
 * fragmentContainerView refer to the same object.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class FragmentTspHomeBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    private FragmentTspHomeBinding(@NonNull FragmentContainerView rootView,
                                   @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTspHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTspHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters; attaching is done separately so the inflated
        // root is what gets bound.
        View root = inflater.inflate(R.layout.fragment_tsp_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTspHomeBinding bind(@NonNull View rootView) {
        // With no children to find, a null root is the only missing-view case, and it is reported
        // by parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the root to be a FragmentContainerView; any other type throws
        // ClassCastException.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

        return new FragmentTspHomeBinding((FragmentContainerView) rootView, fragmentContainerView);
    }
}
