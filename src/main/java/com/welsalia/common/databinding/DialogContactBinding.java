/*
 * Abstract binding for the dialog_contact layout: it exposes a confirm button and an email row as
 * fields and holds one bindable String, mEmail. The setter is abstract so the concrete binding can
 * mark its dirty bit and refresh views, while getEmail just returns the last stored value, which
 * may be null. Static bind and inflate overloads load or attach the dialog_contact layout through
 * ViewDataBinding helpers, defaulting to DataBindingUtil's default component.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public abstract class DialogContactBinding extends ViewDataBinding {
  @NonNull
  public final ShapeButton sbConfirm;

  @NonNull
  public final ShapeLinearLayout sllEmail;

  /**
   * Held here so the getter can return it; the concrete setEmail writes it, and it stays null
   * until a value is set.
   */
  @Bindable
  protected String mEmail;

  public DialogContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeButton sbConfirm, ShapeLinearLayout sllEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbConfirm = sbConfirm;
    this.sllEmail = sllEmail;
  }

  public abstract void setEmail(@Nullable String Email);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  public static DialogContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the helper which binding to produce, and the cast narrows the general
    // result to this type.
    return (DialogContactBinding)bind(component, view, R.layout.dialog_contact);
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogContactBinding)inflateInternal(inflater, R.layout.dialog_contact, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogContactBinding)inflateInternal(inflater, R.layout.dialog_contact, null, false, component);
  }
}
