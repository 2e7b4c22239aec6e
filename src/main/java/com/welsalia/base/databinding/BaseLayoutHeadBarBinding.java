/*
 * Abstract binding for the base_layout_head_bar layout: it holds non-null references to the six
 * head-bar views (back frame and icon, right-side container, icon and text, and title) and offers
 * static factories that inflate the layout or bind an already-inflated view. Every factory
 * overload ends in one of two ViewDataBinding helpers, bind or inflateInternal, always with the
 * same layout resource id. Overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package com.welsalia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.base.R;

public abstract class BaseLayoutHeadBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass in the views they have already located in the inflated tree. The fields are
   * final, so these views stay fixed for the binding's lifetime, and _localFieldCount goes
   * straight to the base class.
   */
  public BaseLayoutHeadBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack, ImageView ivBack, ImageView ivRight, LinearLayout llRight,
      TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.llRight = llRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  public static BaseLayoutHeadBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseLayoutHeadBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns a general ViewDataBinding, so the result is narrowed with a cast to
    // this type.
    return (BaseLayoutHeadBarBinding)bind(component, view, R.layout.base_layout_head_bar);
  }

  @NonNull
  public static BaseLayoutHeadBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseLayoutHeadBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseLayoutHeadBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BaseLayoutHeadBarBinding)inflateInternal(inflater, R.layout.base_layout_head_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BaseLayoutHeadBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a hierarchy itself.
    return (BaseLayoutHeadBarBinding)inflateInternal(inflater, R.layout.base_layout_head_bar, null, false, component);
  }
}
