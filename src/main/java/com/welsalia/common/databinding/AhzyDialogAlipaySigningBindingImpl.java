/*
 * Binds the Alipay signing dialog layout to a single MutableLiveData<String>, which serves as its
 * viewModel variable, and shows that LiveData's current value in the txt view. setViewModel
 * registers the LiveData in observable slot 0 and sets bit 0x1. Each later value change sets 0x1
 * again through onFieldChange, and invalidateAll sets 0x2. executeBindings snapshots and clears
 * those bits, then writes the string into txt when either bit is set.
 */
package com.welsalia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.R;
import com.welsalia.common.BR;

public class AhzyDialogAlipaySigningBindingImpl extends AhzyDialogAlipaySigningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon view has an id but no binding expression, so it is found by id into slot 2 of
        // the three-slot bindings array.
        sViewsWithIds.put(R.id.icon, 2);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AhzyDialogAlipaySigningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AhzyDialogAlipaySigningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot used for the LiveData. Slot 2 supplies the icon and slot
        // 1 the text view.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txt.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass, which writes
        // null into txt while no LiveData is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel returns false.
        if (BR.viewModel == variableId) {
            setViewModel((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel) {
        // Registering before storing the field points slot 0 at the new LiveData, so later
        // emissions of the new one, and not the old one, set 0x1.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.String>) ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        // LiveData changes arrive as BR._all; any other field id leaves the flags alone and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset the flags under the lock, so a value change during this pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel = mViewModel;
        java.lang.String viewModelGetValue = null;

        // 0x3 covers a LiveData change (0x1) and a full refresh (0x2); a null LiveData leaves the
        // value null, and null is written into txt.
        if ((dirtyFlags & 0x3L) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.getValue()
                    viewModelGetValue = ViewModel.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txt, viewModelGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
