/*
 * Concrete fragment_base2 binding. mapBindings fills a three-slot array in which slot 0 is the
 * root LinearLayout, slot 1 the head bar and slot 2 the container frame, and the constructor
 * passes those into the superclass fields. No variables are bound, so the dirty flag only records
 * whether a rebind is pending.
 */
package com.welsalia.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.base.R;

public class FragmentBase2BindingImpl extends FragmentBase2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These slot numbers must match the indexes read in the private constructor and must stay
    // below the array size of 3 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headBar, 1);
    sViewsWithIds.put(R.id.fl_container, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentBase2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentBase2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass expects the container first, so slot 2 is passed before slot 1.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (com.welsalia.base.widget.HeadBar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single full-rebind bit and schedules a rebind; executeBindings only resets the
      // flag to zero.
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
