/*
 * Binds the fragment_wechat_course layout, which exposes no view fields, only a page variable and
 * a view-model variable held in mPage and mViewModel. A caller gets an instance from an inflate or
 * bind factory, then passes the page and view model through the abstract setters that a subclass
 * implements. The getters return what was last stored. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_wechat_course, using the default
 * binding component unless one is passed in.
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
import com.welsalia.word.module.home_page.wechat_course.WechatCourseFragment;
import com.welsalia.word.module.home_page.wechat_course.WechatCourseViewModel;

public abstract class FragmentWechatCourseBinding extends ViewDataBinding {
  @Bindable
  protected WechatCourseFragment mPage;

  @Bindable
  protected WechatCourseViewModel mViewModel;

  /**
   * No views go to the superclass; only the count of observed local fields is passed on.
   */
  public FragmentWechatCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable WechatCourseFragment page);

  @Nullable
  public WechatCourseFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable WechatCourseViewModel viewModel);

  @Nullable
  public WechatCourseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWechatCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWechatCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only measured against it.
    return ViewDataBinding.<FragmentWechatCourseBinding>inflateInternal(inflater, R.layout.fragment_wechat_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWechatCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWechatCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that is not attached to any
    // container.
    return ViewDataBinding.<FragmentWechatCourseBinding>inflateInternal(inflater, R.layout.fragment_wechat_course, null, false, component);
  }

  public static FragmentWechatCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWechatCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from fragment_wechat_course.
    return (FragmentWechatCourseBinding)bind(component, view, R.layout.fragment_wechat_course);
  }
}
