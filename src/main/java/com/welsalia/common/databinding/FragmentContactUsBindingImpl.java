/*
 * Concrete fragment_contact_us binding that wires two clickable frames to the bound
 * ContactUsFragment. mapBindings fills three slots: the root frame and two child frames, none
 * looked up by id. setOnClickListener stores the fragment, sets bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x4. executeBindings snapshots and clears the flags, and when bit
 * 0x1 or 0x4 is set it points two reusable listener objects at the fragment and installs them
 * through ViewBindingAdapters.bindClick. The 0x4 pass also sets track ids on both frames, and each
 * listener forwards a click to the fragment before reporting it to the analytics auto-track
 * helper.
 */
package com.welsalia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.welsalia.common.BR;
import com.welsalia.common.common.ViewBindingAdapters;
import com.welsalia.common.module.mine.contactus.ContactUsFragment;
import com.welsalia.common.module.mine.contactus.ContactUsViewModel;


public class FragmentContactUsBindingImpl extends FragmentContactUsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With a null table, no view is looked up by id; mapBindings fills only the three slots read
    // in the constructor.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.FrameLayout mboundView1;
  @NonNull
  private final android.widget.FrameLayout mboundView2;
  // listeners
  private OnClickListenerImpl mOnClickListenerClickContactAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mOnClickListenerOnClickFeedbackAndroidViewViewOnClickListener;

  public FragmentContactUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.onClickListener == variableId) {
      setOnClickListener((com.welsalia.common.module.mine.contactus.ContactUsFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.welsalia.common.module.mine.contactus.ContactUsViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable ContactUsFragment OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ContactUsViewModel ViewModel) {
    // Only stores the reference: no dirty bit is set, no property change is sent and no rebind is
    // requested.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ContactUsFragment onClickListener = mOnClickListener;
    android.view.View.OnClickListener viewViewOnClickListener = null;
    // 0x5 combines the listener bit and the full-rebind bit. Right after construction the flags
    // are 0x4, so this is true, and if no fragment is set yet, both listeners stay null and
    // bindClick receives null.
    boolean onClickListenerChanged = (dirtyFlags & 0x5L) != 0;
    android.view.View.OnClickListener onClickListenerOnCloseClickAndroidViewViewOnClickListener = null;

    if (onClickListenerChanged && onClickListener != null) {
        if (mOnClickListenerClickContactAndroidViewViewOnClickListener == null) {
            mOnClickListenerClickContactAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        // For a non-null fragment, setValue returns the listener itself, so after the null check
        // above it never yields null here.
        onClickListenerOnCloseClickAndroidViewViewOnClickListener = mOnClickListenerClickContactAndroidViewViewOnClickListener.setValue(onClickListener);
                if (mOnClickListenerOnClickFeedbackAndroidViewViewOnClickListener == null) {
            mOnClickListenerOnClickFeedbackAndroidViewViewOnClickListener = new OnClickListenerImpl1();
        }
        viewViewOnClickListener = mOnClickListenerOnClickFeedbackAndroidViewViewOnClickListener.setValue(onClickListener);
            }
    if ((dirtyFlags & 0x4L) != 0) {
      // Track ids are applied only on the full-rebind pass, not when only the listener changes.
      ViewBindingAdapters.setTrackId(this.mboundView1, "");
      ViewBindingAdapters.setTrackId(this.mboundView2, "");
    }
    if (onClickListenerChanged) {
      // Slot 1 gets the close handler and slot 2 gets the feedback handler.
      ViewBindingAdapters.bindClick(this.mboundView1, onClickListenerOnCloseClickAndroidViewViewOnClickListener, null);
      ViewBindingAdapters.bindClick(this.mboundView2, viewViewOnClickListener, null);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
      private ContactUsFragment value;
      /**
       * Returns null for a null fragment, so callers get no listener rather than one that would
       * dereference null on click.
       */
      public OnClickListenerImpl setValue(ContactUsFragment value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
          this.value.onCloseClick(arg0);
          // Tracking runs after the fragment's handler returns, so an exception thrown by the
          // handler skips it.
          ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
      }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
      private ContactUsFragment value;
      public OnClickListenerImpl1 setValue(ContactUsFragment value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
          // Same order as the close listener: the fragment's handler runs first, then the tracking
          // call.
          this.value.onFeedbackClick(arg0);
          ThinkingDataAutoTrackHelper.trackViewOnClick(arg0, "");
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
    flag mapping end*/
}
