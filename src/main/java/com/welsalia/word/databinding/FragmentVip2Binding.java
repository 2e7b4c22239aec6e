/*
 * Binds the fragment_vip2 layout: the abstract class keeps six views looked up by id, plus a page
 * variable and a view-model variable. Its static inflate and bind factories route through
 * ViewDataBinding with R.layout.fragment_vip2 and return the result cast to this type. A caller
 * first gets an instance from a factory, then passes the page and view model through setPage and
 * setVm. The getters return whatever was last stored in mPage and mVm, which the implementing
 * class writes.
 */
package com.welsalia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.word.R;
import com.welsalia.word.module.vip.VipFragment;
import com.welsalia.word.module.vip.VipVm;

public abstract class FragmentVip2Binding extends ViewDataBinding {
  @NonNull
  public final TextView check;

  @NonNull
  public final LinearLayout payTypeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerviewGoods;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView url;

  /**
   * Written by the implementing setPage and read back by getPage; the implementation also reads it
   * on each pass to attach the page click listeners.
   */
  @Bindable
  protected VipFragment mPage;

  /**
   * Written by setVm; the implementation reads it while binding and again when a pay-channel icon
   * is clicked.
   */
  @Bindable
  protected VipVm mVm;

  public FragmentVip2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView check, LinearLayout payTypeLayout, RecyclerView recyclerView,
      RecyclerView recyclerviewGoods, TextView text, TextView url) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.payTypeLayout = payTypeLayout;
    this.recyclerView = recyclerView;
    this.recyclerviewGoods = recyclerviewGoods;
    this.text = text;
    this.url = url;
  }

  /**
   * Implemented by the subclass, which stores the page, marks it dirty and schedules a rebind
   * rather than updating views at once.
   */
  public abstract void setPage(@Nullable VipFragment page);

  @Nullable
  public VipFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable VipVm vm);

  @Nullable
  public VipVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the layout is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVip2Binding>inflateInternal(inflater, R.layout.fragment_vip2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root view is not attached to any
    // container.
    return ViewDataBinding.<FragmentVip2Binding>inflateInternal(inflater, R.layout.fragment_vip2, null, false, component);
  }

  public static FragmentVip2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVip2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from fragment_vip2.
    return (FragmentVip2Binding)bind(component, view, R.layout.fragment_vip2);
  }
}
