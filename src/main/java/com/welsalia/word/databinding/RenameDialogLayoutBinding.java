/*
 * Exposes the three views that have ids in rename_dialog_layout as public final fields, set once
 * by the constructor. Static factories either inflate the layout or attach to a view already
 * inflated from it. The binding holds no values of its own, so callers read the EditText and
 * attach listeners to the two TextViews themselves.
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
 * Binding for R.layout.rename_dialog_layout. The rename dialog: the new name, close and confirm. It has no variables; DocumentFragment wires the clicks.
 */
public abstract class RenameDialogLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the slot that the implementation maps for the
   * dialog_close id.
   */
  @NonNull
  public final android.widget.TextView dialogClose;

  @NonNull
  public final android.widget.TextView dialogNotarize;

  /**
   * The text entry field; reading its text is left to whoever holds the binding.
   */
  @NonNull
  public final android.widget.EditText simulatorNameEt;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementation passes 0.
   */
  protected RenameDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dialogClose,
      android.widget.TextView dialogNotarize,
      android.widget.EditText simulatorNameEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogClose = dialogClose;
    this.dialogNotarize = dialogNotarize;
    this.simulatorNameEt = simulatorNameEt;
  }

  @NonNull
  public static RenameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the overload that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RenameDialogLayoutBinding>inflateInternal(inflater, R.layout.rename_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RenameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller decides where the root goes.
    return ViewDataBinding.<RenameDialogLayoutBinding>inflateInternal(inflater, R.layout.rename_dialog_layout, null, false, component);
  }

  public static RenameDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RenameDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from rename_dialog_layout.
    return (RenameDialogLayoutBinding)bind(component, view, R.layout.rename_dialog_layout);
  }
}
