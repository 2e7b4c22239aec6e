/*
 * Concrete head-bar binding. A static id table gives each identified view an array slot,
 * mapBindings fills a seven-slot array from the inflated tree, and the constructor passes slots 1
 * to 6 to the superclass fields while keeping slot 0 as the root layout. With no variables or
 * expressions, the dirty-flag methods only track whether a rebind is pending, and executeBindings
 * just clears that state.
 */
package com.welsalia.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.base.R;

public class BaseLayoutHeadBarBindingImpl extends BaseLayoutHeadBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Keys are view resource ids and values are array slots. Slot 0 is left for the root, so the
    // slots run from 1 to 6 and mapBindings is sized 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_back, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.ll_right, 3);
    sViewsWithIds.put(R.id.iv_right, 4);
    sViewsWithIds.put(R.id.tv_right, 5);
    sViewsWithIds.put(R.id.tv_title, 6);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public BaseLayoutHeadBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private BaseLayoutHeadBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass field order, not slot order, so ivRight comes from slot 4
    // and llRight from slot 3.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag. The field starts as all ones and the constructor calls this
      // method, so hasPendingBindings reports true until executeBindings resets the field to zero.
      mDirtyFlags = 0x1L;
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
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
