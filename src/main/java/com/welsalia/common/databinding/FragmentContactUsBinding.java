/*
 * Abstract binding for the fragment_contact_us layout. It carries two bindable variables, a
 * ContactUsFragment used as the click handler and a ContactUsViewModel, with getters here and
 * setters left abstract. Concrete bindings decide how setting each variable marks views for a
 * rebind. The static bind and inflate overloads load or attach the fragment_contact_us layout
 * through ViewDataBinding helpers, using DataBindingUtil's default component when none is passed.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.R;
import com.welsalia.common.module.mine.contactus.ContactUsFragment;
import com.welsalia.common.module.mine.contactus.ContactUsViewModel;

public abstract class FragmentContactUsBinding extends ViewDataBinding {
  /**
   * The fragment itself is stored as the click handler, and the concrete binding wraps it in
   * listeners for the clickable views.
   */
  @Bindable
  protected ContactUsFragment mOnClickListener;

  @Bindable
  protected ContactUsViewModel mViewModel;

  /**
   * No views are passed up, so this layout exposes no view fields; all view access stays private
   * to the concrete binding.
   */
  public FragmentContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickListener(@Nullable ContactUsFragment OnClickListener);

  @Nullable
  public ContactUsFragment getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable ContactUsViewModel ViewModel);

  @Nullable
  public ContactUsViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContactUsBinding)bind(component, view, R.layout.fragment_contact_us);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentContactUsBinding)inflateInternal(inflater, R.layout.fragment_contact_us, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentContactUsBinding)inflateInternal(inflater, R.layout.fragment_contact_us, null, false, component);
  }
}
