/*
 * Fills a document list item from a document wrapper and routes taps on its four action views to
 * one listener. Bits in mDirtyFlags record what changed: 0x1 the wrapper's select observable, 0x2
 * the listener, 0x4 the wrapper itself, 0x8 a full rebind. Setters and the observable callback OR
 * in bits and request a rebind. executeBindings takes and clears the bits, reads only the values
 * each group of views needs, and applies each group whose mask overlaps the taken bits. Each pass
 * also re-registers the current select observable as local field 0, so its changes come back
 * through onFieldChange.
 */
package com.welsalia.word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDocumentBindingImpl extends ItemDocumentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.zyp.cardview.YcCardView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.zyp.cardview.YcCardView mboundView9;

    public ItemDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 to 6 and 9 are kept in this class, while 11, 8, 10 and 7 go to the
        // parent as the delete, more, rename and share views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 reserves the single observable slot used for the select flag.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.documentIdDelete.setTag(null);
        this.documentIdMore.setTag(null);
        this.documentIdRename.setTag(null);
        this.documentIdShare.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zyp.cardview.YcCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (com.zyp.cardview.YcCardView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned, because the rebind it schedules touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x8 alone. 0x8 lies inside each mask executeBindings
                // tests, so the first pass fills every view.
                mDirtyFlags = 0x8L;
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
        // Id 18 routes to setOnItemClickListener and 24 to setViewModel. Other ids return false.
        if (18 == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.welsalia.word.data.bean.DocumentInfoWrap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            // Bit 0x2 falls only inside the click mask 0xa, so changing the listener does not
            // reread the document.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welsalia.word.data.bean.DocumentInfoWrap ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 reaches the document text block and the visibility block, since a new
            // wrapper may hold a different select observable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the select observable registered during executeBindings.
                return onChangeViewModelSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelect(androidx.databinding.ObservableBoolean ViewModelSelect, int fieldId) {
        // field id 0 stands for any property change
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting 0x1 and returning true asks for a rebind in which only the more
                    // card's visibility is reapplied.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The listener and wrapper are read into locals once, so the whole pass works from one
        // consistent pair.
        android.view.View.OnClickListener onItemClickListener = mOnItemClickListener;
        androidx.databinding.ObservableBoolean viewModelSelect = null;
        long modifyTime = 0;
        long size = 0;
        com.welsalia.word.data.bean.Document viewModel_document = null;
        java.lang.String viewModelDocumentType = null;
        com.welsalia.word.data.bean.DocumentInfoWrap viewModel = mViewModel;
        boolean viewModelSelectGet = false;
        java.lang.String viewModelDocumentName = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0xd covers select, wrapper and full-rebind changes, so a listener-only change
        // (0x2) skips every read below.
        if ((dirtyFlags & 0xdL) != 0) {


            // The document is read only for a wrapper change or a full rebind. On a select-only
            // pass (0x1) the block that writes the text is skipped as well.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.document
                        viewModel_document = viewModel.getDocument();
                    }


                    // With no wrapper or no document, type and name stay null and time and size
                    // stay 0, and the views receive those values.
                    if (viewModel_document != null) {
                        // read viewModel.document.modifyTime
                        modifyTime = androidx.databinding.ViewDataBinding.safeUnbox(viewModel_document.getModifyTime());
                        // read viewModel.document.size
                        size = androidx.databinding.ViewDataBinding.safeUnbox(viewModel_document.getSize());
                        // read viewModel.document.type
                        viewModelDocumentType = viewModel_document.getType();
                        // read viewModel.document.name
                        viewModelDocumentName = viewModel_document.getName();
                    }
            }
            if (viewModel != null) {
                // read viewModel.select
                viewModelSelect = viewModel.getSelect();
            }
            // Passing the current observable, or null when there is none, re-points slot 0, so an
            // old wrapper's select stops dirtying this binding.
            updateRegistration(0, viewModelSelect);


            if (viewModelSelect != null) {
                // read viewModel.select.get()
                viewModelSelectGet = viewModelSelect.get();
            }
        }
        // Applies the fixed styling: scale 0.8 on the four action views and corner radii of 16 and
        // 12. This runs only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
                com.welsalia.word.data.adapter.MainAdapterKt.bindClickScale(this.documentIdDelete, ((float) 0.8f));
                com.welsalia.word.data.adapter.MainAdapterKt.bindClickScale(this.documentIdMore, ((float) 0.8f));
                com.welsalia.word.data.adapter.MainAdapterKt.bindClickScale(this.documentIdRename, ((float) 0.8f));
                com.welsalia.word.data.adapter.MainAdapterKt.bindClickScale(this.documentIdShare, ((float) 0.8f));
                this.mboundView1.setRadius(((float) 16f));
                com.welsalia.common.common.ViewBindingAdapters.bindRadius(this.mboundView2, ((float) 16f));
                this.mboundView9.setRadius(((float) 12f));
        }
        // Worked case: setOnItemClickListener alone leaves the bits at 0x2, and 0x2 & 0xa is
        // nonzero, so only these four click bindings rerun.
        if ((dirtyFlags & 0xaL) != 0) {
                com.welsalia.common.common.ViewBindingAdapters.bindClick(this.documentIdDelete, onItemClickListener, null);

                com.welsalia.common.common.ViewBindingAdapters.bindClick(this.documentIdMore, onItemClickListener, null);

                com.welsalia.common.common.ViewBindingAdapters.bindClick(this.documentIdRename, onItemClickListener, null);

                com.welsalia.common.common.ViewBindingAdapters.bindClick(this.documentIdShare, onItemClickListener, null);
        }
        // Example: setViewModel gives 0x4, which passes this 0xc test and the 0xd visibility test
        // but fails the 0xa click test and the 0x8 styling test.
        if ((dirtyFlags & 0xcL) != 0) {
                com.welsalia.word.module.home_page.HomePageViewModel.setDocumentIcon(this.mboundView3, viewModelDocumentType);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDocumentName);
                com.welsalia.word.module.document.DocumentViewModel.setModifyTime(this.mboundView5, modifyTime);
                com.welsalia.word.module.document.DocumentViewModel.setSize(this.mboundView6, size);
        }
        // The more card's visibility follows select changes, view model swaps and full rebinds.
        // With no select, it is hidden.
        if ((dirtyFlags & 0xdL) != 0) {
                com.welsalia.common.common.ViewBindingAdapters.bindVisibility(this.mboundView9, viewModelSelectGet, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
