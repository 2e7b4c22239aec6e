/*
 * Declares the typed handle for the document fragment layout: three final view references, a page
 * and a view-model variable, and static inflate and bind entry points. Every inflate ends in the
 * library's inflateInternal, and every bind ends in its bind, with R.layout.fragment_document.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The setters
 * are abstract, so a concrete subclass decides how storing a new page or view model leads to a
 * rebind; the getters only return the fields as last stored.
 */
package com.welsalia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welsalia.word.R;
import com.welsalia.word.module.document.DocumentFragment;
import com.welsalia.word.module.document.DocumentViewModel;

/**
 * Binding for R.layout.fragment_document. The three views with ids are passed in field-name order:
 * appPageStateContainer, recyclerView, refreshLayoutView.
 */
public abstract class FragmentDocumentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned; it points at the inflated layout's view for
   * the lifetime of this binding.
   */
  @NonNull
  public final FrameLayout appPageStateContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  @Bindable
  protected DocumentFragment mPage;

  @Bindable
  protected DocumentViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the view arguments must
   * arrive in the order listed, since they are stored by position.
   */
  protected FragmentDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appPageStateContainer, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  public abstract void setPage(@Nullable DocumentFragment page);

  @Nullable
  public DocumentFragment getPage() {
    // Returns whatever the subclass setter last stored, null before any page is set.
    return mPage;
  }

  public abstract void setViewModel(@Nullable DocumentViewModel viewModel);

  @Nullable
  public DocumentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentBinding>inflateInternal(inflater, R.layout.fragment_document, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentBinding>inflateInternal(inflater, R.layout.fragment_document, null, false, component);
  }

  public static FragmentDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an R.layout.fragment_document inflation; the superclass
    // bind looks up or creates the binding for that layout.
    return (FragmentDocumentBinding)bind(component, view, R.layout.fragment_document);
  }
}
