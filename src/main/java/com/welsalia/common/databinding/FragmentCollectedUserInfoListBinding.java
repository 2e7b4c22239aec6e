/*
 * Typed binding for the fragment_collected_user_info_list layout. It exposes one TextView,
 * userInfoTxt, and declares no variables, so the caller fills in its text directly. The static
 * inflate and bind methods supply the default binding component and, in the short forms, no
 * parent, then pass this layout id to the data binding library.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welsalia.common.R;
import android.widget.TextView;

public abstract class FragmentCollectedUserInfoListBinding extends ViewDataBinding {
  @NonNull
  public final TextView userInfoTxt;

  /**
   * The subclass finds userInfoTxt by id and passes it here.
   */
  public FragmentCollectedUserInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView userInfoTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userInfoTxt = userInfoTxt;
  }

  @NonNull
  public static FragmentCollectedUserInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the layout is added to root, but the returned binding still wraps
    // the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectedUserInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectedUserInfoListBinding>inflateInternal(inflater, R.layout.fragment_collected_user_info_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectedUserInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout params of the root are not applied, so a fragment normally uses
    // the three-argument form with its container instead.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectedUserInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectedUserInfoListBinding>inflateInternal(inflater, R.layout.fragment_collected_user_info_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentCollectedUserInfoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectedUserInfoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCollectedUserInfoListBinding)bind(component, view, R.layout.fragment_collected_user_info_list);
  }
}
