/*
 * Declares the data-binding contract for the WeChat login screen layout. It holds public final
 * references to the layout's views, the two bindable variables (page and viewModel), and static
 * factories that either inflate R.layout.activity_wechat_login or bind a view already inflated
 * from it. The concrete subclass supplies the setters, which store the variable and schedule a
 * rebind; the getters here just return the stored field. Callers inflate or bind first, then set
 * page and viewModel before the layout's expressions can show data.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.R;
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity;
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Every view field is assigned exactly once in the constructor, from the bindings array the
 * subclass maps out of the root view.
 */
public abstract class ActivityWechatLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView appName;

  @NonNull
  public final QMUIRoundLinearLayout huaweiLogin;

  @NonNull
  public final QMUIRadiusImageView imgLogo;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final QMUIRoundLinearLayout qqLogin;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final QMUIRoundLinearLayout wechatLogin;

  /**
   * Stored by the subclass's setPage; getPage returns it as is, so it stays null until setPage is
   * called.
   */
  @Bindable
  protected WeChatLoginActivity mPage;

  /**
   * Stored by the subclass's setViewModel; getViewModel returns it as is, so it stays null until
   * setViewModel is called.
   */
  @Bindable
  protected WeChatLoginViewModel mViewModel;

  public ActivityWechatLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appName, QMUIRoundLinearLayout huaweiLogin, QMUIRadiusImageView imgLogo,
      ImageView ivCheckbox, QMUIRoundLinearLayout qqLogin, TextView tvUser,
      QMUIRoundLinearLayout wechatLogin) {
    // _localFieldCount tells the base class how many observable slots the subclass will register
    // through updateLiveDataRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.huaweiLogin = huaweiLogin;
    this.imgLogo = imgLogo;
    this.ivCheckbox = ivCheckbox;
    this.qqLogin = qqLogin;
    this.tvUser = tvUser;
    this.wechatLogin = wechatLogin;
  }

  public abstract void setPage(@Nullable WeChatLoginActivity page);

  @Nullable
  public WeChatLoginActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable WeChatLoginViewModel viewModel);

  @Nullable
  public WeChatLoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; the inflated root is added to root only when attachToRoot
   * is true, following LayoutInflater rules.
   */
  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWechatLoginBinding>inflateInternal(inflater, R.layout.activity_wechat_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is attached to nothing.
   */
  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWechatLoginBinding>inflateInternal(inflater, R.layout.activity_wechat_login, null, false, component);
  }

  /**
   * The cast in the two-argument overload assumes the view was inflated from
   * activity_wechat_login.
   */
  public static ActivityWechatLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWechatLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWechatLoginBinding)bind(component, view, R.layout.activity_wechat_login);
  }
}
