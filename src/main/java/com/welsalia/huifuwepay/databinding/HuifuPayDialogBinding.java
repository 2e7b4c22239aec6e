/*
 * Base binding for the pay dialog layout, holding its cancel and confirm click listeners as
 * binding variables. The abstract setters are implemented by HuifuPayDialogBindingImpl, which
 * stores the listener, marks a dirty bit and asks for a rebind. The getters return what was last
 * set. Every inflate and bind overload ends in ViewDataBinding with R.layout.huifu_pay_dialog.
 */
package com.welsalia.huifuwepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsalia.huifuwepay.R;

public abstract class HuifuPayDialogBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnClickCancel;

  @Bindable
  protected View.OnClickListener mOnClickConfirm;

  /**
   * No views are exposed; the layout's views stay private in the implementation.
   */
  public HuifuPayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickCancel(@Nullable View.OnClickListener OnClickCancel);

  @Nullable
  public View.OnClickListener getOnClickCancel() {
    // Null until a listener is set.
    return mOnClickCancel;
  }

  public abstract void setOnClickConfirm(@Nullable View.OnClickListener OnClickConfirm);

  @Nullable
  public View.OnClickListener getOnClickConfirm() {
    return mOnClickConfirm;
  }

  @NonNull
  public static HuifuPayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HuifuPayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HuifuPayDialogBinding>inflateInternal(inflater, R.layout.huifu_pay_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static HuifuPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HuifuPayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller places the root view.
    return ViewDataBinding.<HuifuPayDialogBinding>inflateInternal(inflater, R.layout.huifu_pay_dialog, null, false, component);
  }

  public static HuifuPayDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HuifuPayDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a huifu_pay_dialog layout.
    return (HuifuPayDialogBinding)bind(component, view, R.layout.huifu_pay_dialog);
  }
}
