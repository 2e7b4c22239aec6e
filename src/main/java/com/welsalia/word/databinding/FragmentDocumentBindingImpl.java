/*
 * Binds the document page: four type tabs and an add button, driven by the page and the view
 * model. executeBindings reads viewModel.documentType, observes it as local field 0, and marks
 * exactly one tab selected when the value is "w", "s", "p" or "f". All five clickable views share
 * one ClickCallback: each BindingClickListener carries a source id 1 to 5, and
 * _internalCallbackOnClick routes that id to the current page. Setters and LiveData changes only
 * raise bits in mDirtyFlags and request a rebind; executeBindings consumes the bits in one pass.
 */
package com.welsalia.word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.welsalia.common.common.ViewBindingAdapters;
import com.welsalia.word.R;
import com.welsalia.word.module.document.DocumentFragment;
import com.welsalia.word.module.document.DocumentViewModel;

import callback.BindingClickListener;

/**
 * Binds the document page: the four type tabs follow viewModel.documentType (the selected one is
 * drawn selected) and call page.setDocumentType; the add button calls page.showAddDialog.
 */
public class FragmentDocumentBindingImpl extends FragmentDocumentBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id-only views follow the expression views 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 6 to 8; the constructor must cast bindings[6], [7] and [8] to the
        // matching view types.
        sViewsWithIds.put(R.id.appPageStateContainer, 6);
        sViewsWithIds.put(R.id.refreshLayoutView, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 is the root, 1 to 5 the five clickable TextViews, 6 to 8 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass takes views in field-name order, so bindings[8] (recyclerView) is passed
     * before bindings[7] (refreshLayoutView) even though their slots run the other way.
     */
    private FragmentDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: 0 is viewModel.documentType.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 to 4 are the tabs for "w", "s", "p", "f" and slot 5 is the add button, as the
        // listener ids and setSelected calls show.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // Each listener's number is the sourceId later switched on: 1 to 4 set the document type
        // and 5 opens the add dialog.
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback5 = new BindingClickListener(this, 5);
        // Runs after the listeners are assigned, so the full rebind it requests has all five to
        // attach.
        invalidateAll();
    }

    /**
     * Bits: 0x1 viewModel.documentType value, 0x2 page, 0x4 viewModel, 0x8 full invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it replaces any earlier bits, including the all-ones start
                // value, with the full-invalidate bit that both the 0xd and 0x8 checks include.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial all-ones value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 routes to setPage and 24 to setViewModel; any other id returns false so the caller
        // knows the variable is not in this layout. A value of the wrong type throws
        // ClassCastException from the cast.
        if (19 == variableId) {
            setPage((com.welsalia.word.module.document.DocumentFragment) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.welsalia.word.module.document.DocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.welsalia.word.module.document.DocumentFragment Page) {
        // Bit 0x2 is in neither the 0xd nor the 0x8 mask, so a new page redraws nothing; it is
        // only read from mPage when a click arrives.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welsalia.word.module.document.DocumentViewModel ViewModel) {
        // Bit 0x4 is in the 0xd mask, so the next pass re-reads documentType from the new view
        // model and moves the LiveData observation to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one; the cast matches the LiveData registered through
        // updateLiveDataRegistration(0, ...) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDocumentType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDocumentType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDocumentType, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true, which lets the superclass schedule a
        // rebind; any other id returns false and leaves the flags alone.
        if (fieldId == 0) {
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
        // Reading and clearing under one lock means a change arriving mid-pass raises a fresh bit
        // and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocumentViewModel viewModel = mViewModel;
        LiveData<String> viewModelDocumentType = null;
        String viewModelDocumentTypeGetValue = null;
        boolean viewModelDocumentTypeWts = false;
        boolean viewModelDocumentTypeSts = false;
        boolean viewModelDocumentTypePts = false;
        boolean viewModelDocumentTypeFts = false;

        // 0xd = documentType | viewModel | full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {
                // With no view model, viewModelDocumentType stays null, the registration below is
                // given null, and all four booleans stay false, so every tab is drawn unselected.
                if (viewModel != null) {
                    // read viewModel.documentType
                    viewModelDocumentType = viewModel.getDocumentType();
                }
                // Re-registering on every relevant pass keeps local field 0 pointed at the current
                // view model's LiveData, so a swapped view model's changes reach onFieldChange
                // instead of the old one's.
                updateLiveDataRegistration(0, viewModelDocumentType);

                if (viewModelDocumentType != null) {
                    // read viewModel.documentType.getValue()
                    viewModelDocumentTypeGetValue = viewModelDocumentType.getValue();
                }
                // A null type selects no tab.
                if (viewModelDocumentTypeGetValue != null) {
                    // Exact, case-sensitive matches: a value of "p" sets only
                    // viewModelDocumentTypePts, so only mboundView3 is selected; any other string,
                    // such as "x", selects none.
                    viewModelDocumentTypeWts = viewModelDocumentTypeGetValue.equals("w");
                    viewModelDocumentTypeSts = viewModelDocumentTypeGetValue.equals("s");
                    viewModelDocumentTypePts = viewModelDocumentTypeGetValue.equals("p");
                    viewModelDocumentTypeFts = viewModelDocumentTypeGetValue.equals("f");
                }
        }
        // The click listeners are final fields, so they are bound only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            // The callbacks never change after construction, so a page or view-model change does
            // not reattach them.
            ViewBindingAdapters.bindClick(this.mboundView1, mCallback1, null);
            ViewBindingAdapters.bindClick(this.mboundView2, mCallback2, null);
            ViewBindingAdapters.bindClick(this.mboundView3, mCallback3, null);
            ViewBindingAdapters.bindClick(this.mboundView4, mCallback4, null);
            ViewBindingAdapters.bindClick(this.mboundView5, mCallback5, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The add button mboundView5 gets no selection state; only the four tabs mirror the
            // type.
            ViewBindingAdapters.setSelected(this.mboundView1, viewModelDocumentTypeWts, null, null, null);
            ViewBindingAdapters.setSelected(this.mboundView2, viewModelDocumentTypeSts, null, null, null);
            ViewBindingAdapters.setSelected(this.mboundView3, viewModelDocumentTypePts, null, null, null);
            ViewBindingAdapters.setSelected(this.mboundView4, viewModelDocumentTypeFts, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no page set, every click is ignored.
        DocumentFragment page = mPage;
        if (page == null) {
            return;
        }
        // Ids match those given to BindingClickListener in the constructor; an unknown id does
        // nothing. A tab click does not move the selection itself: tabs redraw only when the
        // observed documentType value changes.
        switch(sourceId) {
            case 1: {
                // page.setDocumentType("w")
                page.setDocumentType("w");
                break;
            }
            case 2: {
                // page.setDocumentType("s")
                page.setDocumentType("s");
                break;
            }
            case 3: {
                // page.setDocumentType("p")
                page.setDocumentType("p");
                break;
            }
            case 4: {
                // page.setDocumentType("f")
                page.setDocumentType("f");
                break;
            }
            case 5: {
                // page.showAddDialog()
                page.showAddDialog();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.documentType
        flag 1 (0x2L): page
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
