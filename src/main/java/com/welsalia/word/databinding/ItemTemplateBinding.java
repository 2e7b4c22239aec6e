/*
 * Binding base for the item_template layout, exposing a click listener and a Template as bindable
 * fields with abstract setters. Static inflate and bind methods create or attach the binding. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * component-taking versions. Those versions pass R.layout.item_template to ViewDataBinding's
 * inflateInternal or bind. The getters simply read the protected fields.
 */
package com.welsalia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.word.R;
import com.welsalia.word.data.bean.Template;

public abstract class ItemTemplateBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setOnItemClickListener.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * Template for this row. It is assigned by the subclass before it marks the binding dirty.
   */
  @Bindable
  protected Template mViewModel;

  public ItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public abstract void setViewModel(@Nullable Template viewModel);

  @Nullable
  public Template getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_template and wraps it in its binding. With attachToRoot false, root
    // contributes only layout parameters.
    return ViewDataBinding.<ItemTemplateBinding>inflateInternal(inflater, R.layout.item_template, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view comes back detached and the caller must add it to a
    // container.
    return ViewDataBinding.<ItemTemplateBinding>inflateInternal(inflater, R.layout.item_template, null, false, component);
  }

  @Deprecated
  public static ItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding made for item_template is of this type.
    return (ItemTemplateBinding)bind(component, view, R.layout.item_template);
  }
}
