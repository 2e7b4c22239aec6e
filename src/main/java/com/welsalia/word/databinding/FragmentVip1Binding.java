/*
 * Declares the typed handle for the VIP guide layout R.layout.fragment_vip1: two TextViews and two
 * RecyclerViews, a page variable and a variable named vm. Static inflate overloads all end in the
 * library's inflateInternal, and bind overloads end in its bind. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). setPage and setVm are abstract, so a concrete
 * subclass decides how storing them triggers a rebind; the getters only return the last stored
 * values.
 */
package com.welsalia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.word.R;
import com.welsalia.word.module.vip.VipGuideFragment;
import com.welsalia.word.module.vip.VipVm;

/**
 * Binding for R.layout.fragment_vip1, the VIP guide. The views with ids are passed in field-name
 * order: check, recyclerView, recyclerviewGoods, url.
 */
public abstract class FragmentVip1Binding extends ViewDataBinding {
  /**
   * Final and set once from the inflated layout; it never points at another view.
   */
  @NonNull
  public final TextView check;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerviewGoods;

  @NonNull
  public final TextView url;

  @Bindable
  protected VipGuideFragment mPage;

  @Bindable
  protected VipVm mVm;

  /**
   * Views are stored by position, so a subclass must pass check, recyclerView, recyclerviewGoods
   * and url in this order; the two RecyclerViews share a type, so swapped arguments would still
   * compile.
   */
  protected FragmentVip1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView check, RecyclerView recyclerView, RecyclerView recyclerviewGoods, TextView url) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.recyclerView = recyclerView;
    this.recyclerviewGoods = recyclerviewGoods;
    this.url = url;
  }

  public abstract void setPage(@Nullable VipGuideFragment page);

  @Nullable
  public VipGuideFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable VipVm vm);

  @Nullable
  public VipVm getVm() {
    // Returns the value a subclass setter last stored, null before setVm is called.
    return mVm;
  }

  @NonNull
  public static FragmentVip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVip1Binding>inflateInternal(inflater, R.layout.fragment_vip1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVip1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVip1Binding>inflateInternal(inflater, R.layout.fragment_vip1, null, false, component);
  }

  public static FragmentVip1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVip1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an R.layout.fragment_vip1 inflation; the superclass
    // bind looks up or creates the binding for it.
    return (FragmentVip1Binding)bind(component, view, R.layout.fragment_vip1);
  }
}
