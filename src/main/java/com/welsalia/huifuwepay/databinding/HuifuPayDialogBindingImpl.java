/*
 * Binds the pay dialog's two TextViews to the cancel and confirm listeners. Each setter stores its
 * listener, sets its bit in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * the bits, then attaches through ViewBindingAdapters.bindClick only the listeners whose own bit,
 * or the full-invalidation bit, is set. Nothing is observed, so no field change ever causes a
 * rebind.
 */
package com.welsalia.huifuwepay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.BR;
import com.welsalia.common.common.ViewBindingAdapters;

/**
 * Dirty bits: 0x1 onClickCancel, 0x2 onClickConfirm, 0x4 full invalidation.
 */
public class HuifuPayDialogBindingImpl extends HuifuPayDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No views are looked up by id; all three come from binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public HuifuPayDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HuifuPayDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields.
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 lies inside both masks 0x5 and 0x6, so a full pass binds both views, passing
      // whatever listener is set, even null.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the two listener ids are accepted; any other id returns false.
    if (BR.onClickCancel == variableId) {
      setOnClickCancel((View.OnClickListener) variable);
    }
    else if (BR.onClickConfirm == variableId) {
      setOnClickConfirm((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickCancel(@Nullable View.OnClickListener OnClickCancel) {
    this.mOnClickCancel = OnClickCancel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickCancel);
    super.requestRebind();
  }

  @Override
  public void setOnClickConfirm(@Nullable View.OnClickListener OnClickConfirm) {
    this.mOnClickConfirm = OnClickConfirm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClickConfirm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the bits inside the lock lets a setter called during binding set a fresh bit for
      // the next pass.
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickCancel = mOnClickCancel;
    View.OnClickListener onClickConfirm = mOnClickConfirm;

    // 0x5 is cancel plus full invalidation. After only setOnClickConfirm, dirtyFlags is 0x2: 0x2 &
    // 0x5 = 0 leaves the cancel view untouched, and 0x2 & 0x6 = 0x2 rebinds the confirm view.
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindingAdapters.bindClick(this.mboundView1, onClickCancel, null);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapters.bindClick(this.mboundView2, onClickConfirm, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickCancel
      flag 1 (0x2L): onClickConfirm
      flag 2 (0x4L): null
  flag mapping end*/
}
