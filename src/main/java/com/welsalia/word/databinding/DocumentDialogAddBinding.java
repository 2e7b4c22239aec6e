/*
 * Gives typed access to the seven clickable views of the document page's add dialog, with static
 * ways to obtain one. inflate builds the view tree from R.layout.document_dialog_add, and bind
 * wraps a tree that already exists. Both go through ViewDataBinding with that layout id, after
 * which DataBinderMapperImpl checks the root tag and creates DocumentDialogAddBindingImpl.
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
 * Binding for R.layout.document_dialog_add. The add dialog of the document page: new Word, Excel or PPT, the QQ and WeChat import guides, local upload and cancel. It has no variables; DocumentFragment wires the clicks.
 */
public abstract class DocumentDialogAddBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView documentDialogCancel;

  @NonNull
  public final android.widget.LinearLayout documentDialogLocalAdd;

  @NonNull
  public final android.widget.LinearLayout documentDialogPAdd;

  @NonNull
  public final android.widget.LinearLayout documentDialogQqAdd;

  @NonNull
  public final android.widget.LinearLayout documentDialogWAdd;

  @NonNull
  public final android.widget.LinearLayout documentDialogWechatAdd;

  @NonNull
  public final android.widget.LinearLayout documentDialogXAdd;

  /**
   * Views arrive in the alphabetical order of the field names and are stored unchanged; the
   * subclass decides which view goes into which parameter.
   */
  protected DocumentDialogAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView documentDialogCancel,
      android.widget.LinearLayout documentDialogLocalAdd,
      android.widget.LinearLayout documentDialogPAdd,
      android.widget.LinearLayout documentDialogQqAdd,
      android.widget.LinearLayout documentDialogWAdd,
      android.widget.LinearLayout documentDialogWechatAdd,
      android.widget.LinearLayout documentDialogXAdd) {
    // _localFieldCount goes straight to ViewDataBinding, which uses it to size its array of
    // observable listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.documentDialogCancel = documentDialogCancel;
    this.documentDialogLocalAdd = documentDialogLocalAdd;
    this.documentDialogPAdd = documentDialogPAdd;
    this.documentDialogQqAdd = documentDialogQqAdd;
    this.documentDialogWAdd = documentDialogWAdd;
    this.documentDialogWechatAdd = documentDialogWechatAdd;
    this.documentDialogXAdd = documentDialogXAdd;
  }

  @NonNull
  public static DocumentDialogAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Use this form when there is a parent: the parent supplies layout parameters even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocumentDialogAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DocumentDialogAddBinding>inflateInternal(inflater, R.layout.document_dialog_add, root, attachToRoot, component);
  }

  @NonNull
  public static DocumentDialogAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated unattached and its layout_ attributes are ignored
    // until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocumentDialogAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DocumentDialogAddBinding>inflateInternal(inflater, R.layout.document_dialog_add, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the tag check in DataBinderMapperImpl rejects views
   * from other layouts.
   */
  public static DocumentDialogAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocumentDialogAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (DocumentDialogAddBinding)bind(component, view, R.layout.document_dialog_add);
  }
}
