/*
 * Typed binding for the dialog_clock_user layout. It exposes three TextViews, tvAgree, tvRefresh
 * and tvUser, and declares no variables, so callers set texts and listeners on these fields
 * directly. The static inflate and bind methods fill in the default binding component and, in the
 * short forms, no parent, then hand off to the data binding library with this layout id.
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

public abstract class DialogClockUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvUser;

  /**
   * The subclass looks up the three views by id and passes them here in the order agree, refresh,
   * user.
   */
  public DialogClockUserBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAgree, TextView tvRefresh, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvRefresh = tvRefresh;
    this.tvUser = tvUser;
  }

  @NonNull
  public static DialogClockUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the layout is added to root, but the returned binding still wraps
    // the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClockUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogClockUserBinding>inflateInternal(inflater, R.layout.dialog_clock_user, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClockUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the caller attaches the root view itself, for example as a dialog's
    // content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClockUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogClockUserBinding>inflateInternal(inflater, R.layout.dialog_clock_user, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DialogClockUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogClockUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogClockUserBinding)bind(component, view, R.layout.dialog_clock_user);
  }
}
