/*
 * Typed binding for the ahzy_dialog_alipay_signing layout. It exposes the icon and txt views and
 * one variable, a MutableLiveData of String named viewModel. A concrete subclass implements
 * setViewModel. Every static inflate and bind method here ends in the data binding library's
 * inflateInternal or bind, with this layout id and the default binding component unless one is
 * passed in.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsalia.common.R;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;

public abstract class AhzyDialogAlipaySigningBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView txt;

  /**
   * Holds whatever setViewModel last stored. getViewModel returns this same reference, and it is
   * null until a value is set.
   */
  @Bindable
  protected MutableLiveData<String> mViewModel;

  /**
   * The views arrive already looked up by the subclass; this constructor only stores them.
   */
  public AhzyDialogAlipaySigningBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.txt = txt;
  }

  public abstract void setViewModel(@Nullable MutableLiveData<String> ViewModel);

  @Nullable
  public MutableLiveData<String> getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AhzyDialogAlipaySigningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, so adapters installed with
    // DataBindingUtil.setDefaultComponent apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AhzyDialogAlipaySigningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root, but the returned binding still wraps
    // the inflated layout, not root.
    return ViewDataBinding.<AhzyDialogAlipaySigningBinding>inflateInternal(inflater, R.layout.ahzy_dialog_alipay_signing, root, attachToRoot, component);
  }

  @NonNull
  public static AhzyDialogAlipaySigningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied and the caller must
    // attach the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AhzyDialogAlipaySigningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AhzyDialogAlipaySigningBinding>inflateInternal(inflater, R.layout.ahzy_dialog_alipay_signing, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, for example one created through a plain
   * LayoutInflater.
   */
  public static AhzyDialogAlipaySigningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AhzyDialogAlipaySigningBinding bind(@NonNull View view, @Nullable Object component) {
    return (AhzyDialogAlipaySigningBinding)bind(component, view, R.layout.ahzy_dialog_alipay_signing);
  }
}
