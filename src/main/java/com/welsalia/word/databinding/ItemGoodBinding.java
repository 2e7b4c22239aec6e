/*
 * Declares the binding type for the product item layout, exposing the maxGood text view and a
 * bindable product wrapper. setViewModel is abstract and left to a subclass, and getViewModel
 * returns the stored field. Every inflate and bind overload ends in a call that names
 * R.layout.item_good, using the default component from DataBindingUtil when none is given.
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

import com.welsalia.common.data.bean.GoodInfoWrap;
import com.welsalia.word.R;

public abstract class ItemGoodBinding extends ViewDataBinding {
  @NonNull
  public final TextView maxGood;

  @Bindable
  protected GoodInfoWrap mViewModel;

  /**
   * Stores the one view found by the subclass. The rest of the layout's views are held in the
   * subclass.
   */
  public ItemGoodBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView maxGood) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maxGood = maxGood;
  }

  public abstract void setViewModel(@Nullable GoodInfoWrap vm);

  @Nullable
  public GoodInfoWrap getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodBinding>inflateInternal(inflater, R.layout.item_good, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the item view comes back detached.
    return ViewDataBinding.<ItemGoodBinding>inflateInternal(inflater, R.layout.item_good, null, false, component);
  }

  public static ItemGoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_good layout.
    return (ItemGoodBinding)bind(component, view, R.layout.item_good);
  }
}
