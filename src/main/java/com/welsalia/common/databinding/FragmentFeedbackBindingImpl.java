/*
 * Binds the feedback form layout to a FeedbackViewModel in both directions. executeBindings reads
 * the view model's content and contact LiveData into the two EditTexts and a "count/500" label.
 * Two TextWatchers push every edit back into the same LiveData through the inverse listeners.
 * Setters, LiveData changes and invalidateAll record what changed as bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits and updates only the views
 * they cover. Tapping the last TextView calls the view model's submit through the ClickCallback
 * this class implements.
 */
package com.welsalia.common.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.welsalia.common.BR;
import com.welsalia.common.R;
import com.welsalia.common.common.ViewBindingAdapters;
import com.welsalia.common.module.mine.feedback.FeedbackViewModel;

import callback.BindingClickListener;

/**
 * Dirty bits: 0x1 viewModel.content (slot 0), 0x2 viewModel.contact (slot 1), 0x4 viewModel,
 * 0x8 full invalidation. Both text fields are two-way: typing writes the LiveData back.
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding implements BindingClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // et_content fills binding slot 1 and et_contact fills slot 3. Slots 0, 2 and 4 are the root
    // and the two TextViews, which mapBindings finds by their binding tags.
    sViewsWithIds.put(R.id.et_content, 1);
    sViewsWithIds.put(R.id.et_contact, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView4;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback3;
  // inverse binding events
  private final InverseBindingListener etContentandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs after every edit of etContent. If the view model or its content LiveData is null, the
      // typed text is not stored.
      String callbackArg_0 = etContent.getText().toString();
      FeedbackViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelContent = viewModel.getContent();
        if (viewModelContent != null) {
          // Setting the LiveData leads to a rebind, but TextViewBindingAdapter.setText leaves the
          // EditText alone when its text already matches, so the edit does not loop back as
          // another text change.
          viewModelContent.setValue(callbackArg_0);
        }
      }
    }
  };
  private final InverseBindingListener etContactandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Same write-back as for content, into the contact LiveData.
      String callbackArg_0 = etContact.getText().toString();
      FeedbackViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelContact = viewModel.getContact();
        if (viewModelContact != null) {
          viewModelContact.setValue(callbackArg_0);
        }
      }
    }
  };

  public FragmentFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five binding slots, filled from the layout tags and from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed local fields: slot 0 holds viewModel.content and slot 1 holds
    // viewModel.contact. bindings[3] (et_contact) and bindings[1] (et_content) are handed to the
    // base class.
    super(bindingComponent, root, 2
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[1]
        );
    this.etContact.setTag(null);
    this.etContent.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new BindingClickListener(this, 1);
    // The watchers are attached once here. They keep working across view model swaps because the
    // inverse listeners read mViewModel at each change.
    this.etContent.addTextChangedListener(new InverseTextWatcher(etContentandroidTextAttrChanged));
    this.etContact.addTextChangedListener(new InverseTextWatcher(etContactandroidTextAttrChanged));
    // Requests a full pass, so the first executeBindings fills both fields and the label and
    // attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x8 is set, yet it lies inside both masks 0xd and 0xe and the click branch, so
      // every view is refreshed.
      mDirtyFlags = 0x8L;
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
    // Only BR.viewModel belongs to this layout; any other id returns false and is left unset.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((FeedbackViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FeedbackViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 reruns both LiveData branches. They re-register slots 0 and 1 against the new view
      // model's LiveData, or clear them when it is null.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 maps to bit 0x1 and slot 1 to bit 0x2; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelContent(fieldId, 0x1L);
      case 1 :
        return onChangeViewModelContent(fieldId, 0x2L);
    }
    return false;
  }

  private boolean onChangeViewModelContent(int fieldId, long flag) {
    // Only a whole-value change (BR._all), the id the LiveData registrations report, sets the bit;
    // returning true asks for a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= flag;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // sourceId is not checked because there is only one click callback. mViewModel is read at
    // click time, so a view model set later is used without rebinding the listener; with none set,
    // the tap does nothing.
    FeedbackViewModel viewModel = mViewModel;
    if (viewModel != null) {
      viewModel.submit();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are taken and cleared in one synchronized block. A change that arrives while
      // binding runs therefore sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeedbackViewModel viewModel = mViewModel;
    String viewModelContentValue = null;
    String contentCountText = null;
    String viewModelContactValue = null;

    // 0xd covers content, viewModel and full invalidation. For example, dirtyFlags 0x2 (only
    // contact changed) gives 0x2 & 0xd = 0, so this branch and its setText calls are skipped.
    if ((dirtyFlags & 0xdL) != 0) {
      MutableLiveData<String> viewModelContent = viewModel != null ? viewModel.getContent() : null;
      updateLiveDataRegistration(0, viewModelContent);
      if (viewModelContent != null) {
        viewModelContentValue = viewModelContent.getValue();
      }
      // Counts the characters of the current content: "hello" gives "5/500", and a null view model
      // or value gives "0/500".
      contentCountText = (viewModelContentValue != null ? viewModelContentValue.length() : 0) + "/500";
    }
    // 0xe covers contact, viewModel and full invalidation.
    if ((dirtyFlags & 0xeL) != 0) {
      MutableLiveData<String> viewModelContact = viewModel != null ? viewModel.getContact() : null;
      updateLiveDataRegistration(1, viewModelContact);
      if (viewModelContact != null) {
        viewModelContactValue = viewModelContact.getValue();
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.etContent, viewModelContentValue);
      TextViewBindingAdapter.setText(this.mboundView2, contentCountText);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.etContact, viewModelContactValue);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The submit listener is attached only on a full pass, since nothing else changes it.
      ViewBindingAdapters.bindClick(this.mboundView4, mCallback3, null);
    }
  }

  /** Reports every text change to the inverse binding listener. */
  private static final class InverseTextWatcher implements TextWatcher {
    private final InverseBindingListener mListener;

    InverseTextWatcher(InverseBindingListener listener) {
      mListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      // Only afterTextChanged forwards, so each edit is reported once, after the text is final.
      mListener.onChange();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.content
      flag 1 (0x2L): viewModel.contact
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
