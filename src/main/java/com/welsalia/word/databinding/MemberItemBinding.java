/*
 * Declares the typed binding for member_item: two bindable values, imgRs and title, plus static
 * factories that inflate the layout or attach to a view already inflated from it. Subclasses
 * supply the setters, which must also flag the change for rebinding. The getters only read the
 * protected fields, so they return what was last set.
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

/**
 * Binding for R.layout.member_item, one privilege of the member page: an icon resource (imgRs)
 * and its title. fragment_member includes it eight times.
 */
public abstract class MemberItemBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter; it holds a resource id that is passed to the image view
   * on rebind.
   */
  @Bindable
  protected int mImgRs;

  @Bindable
  protected String mTitle;

  protected MemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can set its dirty bit and request a rebind as well as store the
   * value.
   */
  public abstract void setImgRs(int imgRs);

  public int getImgRs() {
    return mImgRs;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * The non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones,
   * which do the inflation.
   */
  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemberItemBinding>inflateInternal(inflater, R.layout.member_item, root, attachToRoot, component);
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller adds the root to a view tree
    // itself.
    return ViewDataBinding.<MemberItemBinding>inflateInternal(inflater, R.layout.member_item, null, false, component);
  }

  public static MemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps a view already inflated from member_item; the cast relies on the view having come from
    // that layout.
    return (MemberItemBinding)bind(component, view, R.layout.member_item);
  }
}
