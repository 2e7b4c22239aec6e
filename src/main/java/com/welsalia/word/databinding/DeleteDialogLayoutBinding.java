/*
 * Holds the two TextViews of the delete confirmation layout and offers the static ways to get one.
 * Every inflate and bind variant ends in ViewDataBinding with this layout's id. The library then
 * asks DataBinderMapperImpl, which checks the root tag and builds DeleteDialogLayoutBindingImpl.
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
 * Binding for R.layout.delete_dialog_layout. The delete confirmation: close and confirm. It has no variables; DocumentFragment wires the clicks.
 */
public abstract class DeleteDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogClose;

  @NonNull
  public final android.widget.TextView dialogNotarize;

  protected DeleteDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dialogClose,
      android.widget.TextView dialogNotarize) {
    // _localFieldCount is the number of observables the binding watches; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogClose = dialogClose;
    this.dialogNotarize = dialogNotarize;
  }

  @NonNull
  public static DeleteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, which may be null, and passes it to the deprecated
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeleteDialogLayoutBinding>inflateInternal(inflater, R.layout.delete_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes of the root are not applied when it is inflated.
    return ViewDataBinding.<DeleteDialogLayoutBinding>inflateInternal(inflater, R.layout.delete_dialog_layout, null, false, component);
  }

  public static DeleteDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // bind on a view not from this layout fails in DataBinderMapperImpl, which throws when the
    // root tag does not match.
    return (DeleteDialogLayoutBinding)bind(component, view, R.layout.delete_dialog_layout);
  }
}
