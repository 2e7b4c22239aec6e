/*
 * Exposes the two share targets in share_dialog_layout, shareQq and shareWechat, as public final
 * LinearLayout fields set once by the constructor. Static factories either inflate the layout or
 * attach to a view already inflated from it. The binding holds no values, so callers attach their
 * own click listeners to the two fields.
 */
package com.welsalia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.word.R;

/**
 * Binding for R.layout.share_dialog_layout. The share sheet: QQ and WeChat. It has no variables; DocumentFragment wires the clicks.
 */
public abstract class ShareDialogLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the slot mapped for the share_qq id.
   */
  @NonNull
  public final android.widget.LinearLayout shareQq;

  @NonNull
  public final android.widget.LinearLayout shareWechat;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementation passes 0.
   */
  protected ShareDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout shareQq,
      android.widget.LinearLayout shareWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareQq = shareQq;
    this.shareWechat = shareWechat;
  }

  @NonNull
  public static ShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the overload that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareDialogLayoutBinding>inflateInternal(inflater, R.layout.share_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller decides where the root goes.
    return ViewDataBinding.<ShareDialogLayoutBinding>inflateInternal(inflater, R.layout.share_dialog_layout, null, false, component);
  }

  public static ShareDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from share_dialog_layout.
    return (ShareDialogLayoutBinding)bind(component, view, R.layout.share_dialog_layout);
  }
}
