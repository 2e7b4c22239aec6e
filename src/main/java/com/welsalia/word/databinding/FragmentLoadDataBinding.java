/*
 * Abstract base for the fragment_load_data binding: it holds two bindable variables, a
 * LoadDataActivity page and a LoadDataViewModel, and offers static factories. Every inflate
 * overload ends in the four-argument one, which inflates R.layout.fragment_load_data through
 * ViewDataBinding.inflateInternal. Each bind overload ends in the component-taking one. The
 * concrete class supplies setPage and setViewModel.
 */
package com.welsalia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.word.R;
import com.welsalia.word.module.home_page.load_data.LoadDataActivity;
import com.welsalia.word.module.home_page.load_data.LoadDataViewModel;

public abstract class FragmentLoadDataBinding extends ViewDataBinding {

    @Bindable
    protected LoadDataActivity mPage;
    @Bindable
    protected LoadDataViewModel mViewModel;

    /**
     * Takes no view arguments, so no view is exposed as a field. _localFieldCount passes through
     * unchanged and fixes how many observable slots a subclass may register.
     */
    public FragmentLoadDataBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        
    }
    public abstract void setPage(@Nullable com.welsalia.word.module.home_page.load_data.LoadDataActivity Page);

    @Nullable
    public com.welsalia.word.module.home_page.load_data.LoadDataActivity getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable com.welsalia.word.module.home_page.load_data.LoadDataViewModel ViewModel);

    @Nullable
    public com.welsalia.word.module.home_page.load_data.LoadDataViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLoadDataBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component comes from DataBindingUtil, so callers without a custom
        // DataBindingComponent can use these shorter overloads.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoadDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoadDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false inflates a detached view tree that the caller
        // must add to a hierarchy.
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLoadDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // inflateInternal returns the generic binding the framework creates for this layout id,
        // hence the cast to this type.
        return (FragmentLoadDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_load_data, root,
                attachToParent, component);
    }

    public static FragmentLoadDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoadDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated fragment_load_data root instead of inflating a new one.
        return (FragmentLoadDataBinding)bind(component, view, R.layout.fragment_load_data);
    }
}
