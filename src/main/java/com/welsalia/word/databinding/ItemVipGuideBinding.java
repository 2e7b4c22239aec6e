/*
 * Binding base for the item_vip_guide layout, carrying a single bindable VipIconBean with an
 * abstract setter and a plain getter. The short inflate and bind overloads supply
 * DataBindingUtil's default component to the deprecated component-taking overloads. Those
 * overloads pass R.layout.item_vip_guide to ViewDataBinding's inflateInternal or bind.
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
import com.welsalia.word.module.vip.VipIconBean;

public abstract class ItemVipGuideBinding extends ViewDataBinding {
  /**
   * The bean shown by this item; it is set by the subclass's setBean.
   */
  @Bindable
  protected VipIconBean mBean;

  public ItemVipGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable VipIconBean bean);

  @Nullable
  public VipIconBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemVipGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVipGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_vip_guide; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemVipGuideBinding>inflateInternal(inflater, R.layout.item_vip_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVipGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<ItemVipGuideBinding>inflateInternal(inflater, R.layout.item_vip_guide, null, false, component);
  }

  @Deprecated
  public static ItemVipGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for item_vip_guide being of this type.
    return (ItemVipGuideBinding)bind(component, view, R.layout.item_vip_guide);
  }
}
