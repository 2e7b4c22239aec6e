/*
 * Abstract binding for the fragment_base2 layout that exposes a content container frame and a
 * HeadBar widget as final non-null fields. The static bind and inflate overloads route to
 * ViewDataBinding.bind or inflateInternal with the fragment_base2 layout id, filling in
 * DataBindingUtil's default component when none is given.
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
import com.welsalia.base.widget.HeadBar;

public abstract class FragmentBase2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final HeadBar headBar;

  /**
   * A subclass supplies the container and head bar after locating them in the inflated view tree,
   * and they cannot be replaced later.
   */
  public FragmentBase2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, HeadBar headBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.headBar = headBar;
  }

  public static FragmentBase2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBase2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBase2Binding)bind(component, view, R.layout.fragment_base2);
  }

  @NonNull
  public static FragmentBase2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentBase2Binding)inflateInternal(inflater, R.layout.fragment_base2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the root view is not placed in any hierarchy
    // here.
    return (FragmentBase2Binding)inflateInternal(inflater, R.layout.fragment_base2, null, false, component);
  }
}
