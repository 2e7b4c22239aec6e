/*
 * Fills a product item from a product wrapper and restyles it according to the wrapper's select
 * flag. Bits in mDirtyFlags mark what changed: 0x1 the select observable, 0x2 the wrapper, 0x4 a
 * full rebind. setViewModel and the observable callback OR in bits and request a rebind.
 * executeBindings takes and clears the bits, computes the select-based colors and background
 * whenever any of the three is set, and rereads the product text only for a wrapper change or a
 * full rebind. The select observable is registered as local field 0 on each pass, so toggling it
 * comes back through onFieldChange.
 */
package com.welsalia.word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemGoodBindingImpl extends ItemGoodBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemGoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 5 are kept in this class, and 6 goes to the parent as maxGood.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 gives the one observable slot used for select.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            );
        this.maxGood.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which lies in both masks 0x6 and 0x7, so the first
                // pass sets every view.
                mDirtyFlags = 0x4L;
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
        // Only id 24 is accepted, and any other id returns false.
        if (24 == variableId) {
            setViewModel((com.welsalia.common.data.bean.GoodInfoWrap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welsalia.common.data.bean.GoodInfoWrap ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reaches both the product text block and the select styling, since a new
            // wrapper may carry a different select state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelect(androidx.databinding.ObservableBoolean ViewModelSelect, int fieldId) {
        // field id 0 stands for any property change
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting 0x1 and returning true asks for a rebind that restyles the item
                    // without rereading the product text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        com.welsalia.common.data.bean.GoodInfo viewModelGoodInfo = null;
        androidx.databinding.ObservableBoolean viewModelSelect = null;
        java.lang.String viewModelGoodInfoName = null;
        // The wrapper is read once into a local, so the whole pass works from one reference.
        com.welsalia.common.data.bean.GoodInfoWrap viewModel = mViewModel;
        java.lang.String viewModelGoodInfoAngleCopy = null;
        boolean viewModelSelectGet = false;
        boolean viewModelGoodInfoAngleCopyNotEmpty = false;
        java.lang.String viewModelGoodInfoBottomCopy = null;
        java.lang.String stringValueOfViewModelGoodInfoBottomCopy = null;
        int viewModelSelectMboundView2Color = 0;
        int viewModelSelectMboundView3Color = 0;
        android.graphics.drawable.Drawable viewModelSelectMboundView1Drawable = null;
        int mboundView5Color = 0;
        int maxGoodVISIBLEMaxGoodINVISIBLE = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.select
                viewModelSelect = viewModel.getSelect();
            }
            // Re-pointing slot 0 at the current select, or at null when there is no wrapper, stops
            // an old wrapper's select from dirtying this binding.
            updateRegistration(0, viewModelSelect);


            // With no wrapper or no select, the flag stays false and the item gets the unselected
            // style.
            if (viewModelSelect != null) {
                // read viewModel.select.get()
                viewModelSelectGet = viewModelSelect.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

            // read viewModel.select.get() ? "#BD9643" : "#616D7E"
            viewModelSelectMboundView2Color = android.graphics.Color.parseColor(((viewModelSelectGet) ? ("#BD9643") : ("#616D7E")));
            // read viewModel.select.get() ? "#FD594D" : "#2D3238"
            viewModelSelectMboundView3Color = android.graphics.Color.parseColor(((viewModelSelectGet) ? ("#FD594D") : ("#2D3238")));
            // read viewModel.select.get() ? @drawable/shape_good_s : @drawable/shape_good_n
            viewModelSelectMboundView1Drawable = ((viewModelSelectGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), com.welsalia.word.R.drawable.shape_good_s)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), com.welsalia.word.R.drawable.shape_good_n)));
            // The select flag picks one of two colors for the name, one of two colors shared by
            // views 3 and 4, and one of two backgrounds for view 1. The price text color comes
            // from a fixed value and does not depend on the flag.
            mboundView5Color = android.graphics.Color.parseColor("#FFFFFF");

            // Example: toggling select gives 0x1, which fails this 0x6 test, so name, copy and
            // price are not reread and the later text block is skipped too.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.goodInfo
                    viewModelGoodInfo = viewModel.getGoodInfo();
                }


                // With no product info, name, angleCopy and bottomCopy stay null. A null angleCopy
                // does not equal the empty string and so counts as not empty, and String.valueOf
                // turns a null bottomCopy into the text "null".
                if (viewModelGoodInfo != null) {
                    // read viewModel.goodInfo.name
                    viewModelGoodInfoName = viewModelGoodInfo.getName();
                    // read viewModel.goodInfo.angleCopy
                    viewModelGoodInfoAngleCopy = viewModelGoodInfo.getAngleCopy();
                    // read viewModel.goodInfo.bottomCopy
                    viewModelGoodInfoBottomCopy = viewModelGoodInfo.getBottomCopy();
                }

                // read viewModel.goodInfo.angleCopy != ""
                viewModelGoodInfoAngleCopyNotEmpty = !("").equals(viewModelGoodInfoAngleCopy);
                // read String.valueOf(viewModel.goodInfo.bottomCopy)
                stringValueOfViewModelGoodInfoBottomCopy = java.lang.String.valueOf(viewModelGoodInfoBottomCopy);
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelGoodInfoAngleCopyNotEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.goodInfo.angleCopy != "" ? View.VISIBLE : View.INVISIBLE
                maxGoodVISIBLEMaxGoodINVISIBLE = ((viewModelGoodInfoAngleCopyNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // The mask 0x6 means a wrapper change or a full rebind, so a select-only pass leaves these
        // texts as they were.
        if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxGood, viewModelGoodInfoAngleCopy);
                // Only an angleCopy equal to the empty string hides the badge, and INVISIBLE keeps
                // its space in the layout.
                this.maxGood.setVisibility(maxGoodVISIBLEMaxGoodINVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGoodInfoName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfViewModelGoodInfoBottomCopy);
                // setPrice receives the whole product info, which may be null, along with a fixed
                // symbol string and null as the last argument.
                com.welsalia.common.data.bindingadapter.CheckableBindingAdapter.setPrice(this.mboundView5, viewModelGoodInfo, "\u00a5", null);
        }
        // Any of the three bits reaches this block, so a select toggle alone restyles the
        // background, the text colors and the selected state.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelSelectMboundView1Drawable);
                this.mboundView2.setTextColor(viewModelSelectMboundView2Color);
                this.mboundView3.setTextColor(viewModelSelectMboundView3Color);
                // Views 3 and 4 share the one select-based color.
                this.mboundView4.setTextColor(viewModelSelectMboundView3Color);
                this.mboundView5.setTextColor(mboundView5Color);
                com.welsalia.common.common.ViewBindingAdapters.setSelected(this.mboundView5, viewModelSelectGet, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
