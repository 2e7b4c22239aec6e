/*
 * Binds the layout base_fragment_contain_layout and exposes its FrameLayout as appRoot. Every bind
 * and inflate entry point resolves to the layout id and to either DataBindingUtil's default
 * component or a caller-supplied one. The instance comes back cast to this type.
 */
package com.welsalia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.base.R;

public abstract class BaseFragmentContainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appRoot;

  /**
   * appRoot is final and set once, so it always refers to the FrameLayout that was found when the
   * binding was made.
   */
  public BaseFragmentContainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appRoot = appRoot;
  }

  /**
   * Binds a view already inflated from this layout, instead of inflating a new one.
   */
  public static BaseFragmentContainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseFragmentContainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to come from base_fragment_contain_layout; the cast assumes the binding found
    // for that layout is of this type.
    return (BaseFragmentContainLayoutBinding)bind(component, view, R.layout.base_fragment_contain_layout);
  }

  @NonNull
  public static BaseFragmentContainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to
    // appRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseFragmentContainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseFragmentContainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params and the
    // caller adds the view itself.
    return (BaseFragmentContainLayoutBinding)inflateInternal(inflater, R.layout.base_fragment_contain_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BaseFragmentContainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BaseFragmentContainLayoutBinding)inflateInternal(inflater, R.layout.base_fragment_contain_layout, null, false, component);
  }
}
