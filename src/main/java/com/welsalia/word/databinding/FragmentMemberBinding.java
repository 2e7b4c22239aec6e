/*
 * Abstract base for the fragment_member binding. It ties a MemberFragment page and a
 * MemberViewModel to the layout and exposes three views that carry ids: the price RecyclerView and
 * the protocol and reCheckVip TextViews. The static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_member. The concrete subclass
 * supplies setPage and setViewModel and passes the located views into the constructor.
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
import com.welsalia.word.module.mine.member.MemberFragment;
import com.welsalia.word.module.mine.member.MemberViewModel;

public abstract class FragmentMemberBinding extends ViewDataBinding {

    @Bindable
    protected MemberFragment mPage;
    @Bindable
    protected MemberViewModel mViewModel;
    /**
     * Assigned once in the constructor and final, so each field keeps referring to the same view
     * for the life of the binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView priceRecyclerView;
    @NonNull
    public final android.widget.TextView protocol;
    @NonNull
    public final android.widget.TextView reCheckVip;

    /**
     * Views arrive already located by the subclass, in the order priceRecyclerView, protocol,
     * reCheckVip. Swapping the two TextView arguments would still compile but bind each field to
     * the other view.
     */
    public FragmentMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView priceRecyclerView
        , android.widget.TextView protocol
        , android.widget.TextView reCheckVip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceRecyclerView = priceRecyclerView;
        this.protocol = protocol;
        this.reCheckVip = reCheckVip;
    }
    public abstract void setPage(@Nullable com.welsalia.word.module.mine.member.MemberFragment Page);

    @Nullable
    public com.welsalia.word.module.mine.member.MemberFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable com.welsalia.word.module.mine.member.MemberViewModel ViewModel);

    @Nullable
    public com.welsalia.word.module.mine.member.MemberViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false gives a detached view tree that the caller must
        // attach.
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (FragmentMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_member, root,
                attachToParent, component);
    }

    public static FragmentMemberBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil. The view should be the root of an
        // inflated fragment_member layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMemberBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMemberBinding)bind(component, view, R.layout.fragment_member);
    }
}
