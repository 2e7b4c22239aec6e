/*
 * Concrete binding for the confirm dialog. It copies the title, content, cancel text and confirm
 * text from a ConfirmDialogModel into four TextViews and routes taps on the last two back to the
 * model. Changes are batched in mDirtyFlags: setViewModel sets bit 0x1, invalidateAll sets 0x2,
 * and requestRebind later runs executeBindings, which takes and clears the flags under the lock
 * before touching any view. Texts are re-read when either bit is set. Click listeners are attached
 * only on a full invalidation, because they are final fields that never change. The model is read
 * once per rebind, so later changes inside it show only after another setViewModel or
 * invalidateAll.
 */
package com.welsalia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welsalia.common.BR;
import com.welsalia.common.common.ViewBindingAdapters;

import callback.BindingClickListener;
import dialog.ConfirmDialogModel;

/**
 * Dirty bits: 0x1 viewModel, 0x2 full invalidation.
 */
public class AhzyDialogCommonConfirmBindingImpl extends AhzyDialogCommonConfirmBinding implements BindingClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  public AhzyDialogCommonConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and collects five tagged views into slots 0 to 4. There are no
    // included layouts and no views mapped by id alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AhzyDialogCommonConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    // Marks everything dirty, so the first pass binds both the texts and the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x2 alone already covers everything: the texts react to
      // the 0x3 mask and the listeners to 0x2.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is still due.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only viewModel is known here. Any other id returns false, so a caller can tell the variable
    // is not part of this layout.
    if (BR.viewModel == variableId) {
      setViewModel((ConfirmDialogModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ConfirmDialogModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only bit 0x1 is set, so the texts refresh while the listeners stay as they are.
      mDirtyFlags |= 0x1L;
    }
    // Observers of the binding itself are notified before the rebind is scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    ConfirmDialogModel viewModel = mViewModel;
    // A tap while no model is set does nothing.
    if (viewModel == null) {
      return;
    }
    switch (sourceId) {
      case 1: {
        viewModel.onCancel();
        break;
      }
      case 2: {
        viewModel.onConfirm();
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A setViewModel that races with this pass
      // therefore sets a fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ConfirmDialogModel viewModel = mViewModel;
    String viewModelTitle = null;
    String viewModelContent = null;
    String viewModelCancelText = null;
    String viewModelConfirmText = null;

    // Example: after setViewModel alone the flags are 0x1, which passes this test but not the 0x2
    // test below. A null model sets all four texts to null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        viewModelTitle = viewModel.getTitle();
        viewModelContent = viewModel.getContent();
        viewModelCancelText = viewModel.getCancelText();
        viewModelConfirmText = viewModel.getConfirmText();
      }
      TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
      TextViewBindingAdapter.setText(this.mboundView2, viewModelContent);
      TextViewBindingAdapter.setText(this.mboundView3, viewModelCancelText);
      TextViewBindingAdapter.setText(this.mboundView4, viewModelConfirmText);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // The third argument is the click track id, passed as null here.
      ViewBindingAdapters.bindClick(this.mboundView3, mCallback1, null);
      ViewBindingAdapters.bindClick(this.mboundView4, mCallback2, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
