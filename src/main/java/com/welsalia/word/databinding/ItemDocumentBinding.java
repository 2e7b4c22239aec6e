/*
 * Declares the binding type for the document list item layout, exposing its four action views and
 * two bindable inputs: a click listener and a document wrapper. The setters are abstract, and the
 * getters return the protected fields that a subclass fills. Every inflate and bind overload ends
 * in a call that names R.layout.item_document, and the overloads without a component pass the
 * default component from DataBindingUtil.
 */
package com.welsalia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.word.R;
import com.welsalia.word.data.bean.DocumentInfoWrap;

public abstract class ItemDocumentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout documentIdDelete;

  @NonNull
  public final LinearLayout documentIdMore;

  @NonNull
  public final LinearLayout documentIdRename;

  @NonNull
  public final LinearLayout documentIdShare;

  /**
   * Holds the single listener that the subclass attaches to all four action views.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  @Bindable
  protected DocumentInfoWrap mViewModel;

  /**
   * The four views arrive already found by the subclass, and this constructor only stores them.
   */
  public ItemDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout documentIdDelete, LinearLayout documentIdMore, LinearLayout documentIdRename,
      LinearLayout documentIdShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentIdDelete = documentIdDelete;
    this.documentIdMore = documentIdMore;
    this.documentIdRename = documentIdRename;
    this.documentIdShare = documentIdShare;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public abstract void setViewModel(@Nullable DocumentInfoWrap vm);

  @Nullable
  public DocumentInfoWrap getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as a plain Object and hand it on unchanged.
    return ViewDataBinding.<ItemDocumentBinding>inflateInternal(inflater, R.layout.item_document, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the item view is returned detached.
    return ViewDataBinding.<ItemDocumentBinding>inflateInternal(inflater, R.layout.item_document, null, false, component);
  }

  public static ItemDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_document layout.
    return (ItemDocumentBinding)bind(component, view, R.layout.item_document);
  }
}
