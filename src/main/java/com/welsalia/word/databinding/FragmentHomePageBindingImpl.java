/*
 * Binds the home-page layout to a HomePageFragment (the page) and a HomePageViewModel. It styles
 * three tab rows from the view model's templateType LiveData, swaps two toggle icons from its
 * viewStatus LiveData, and forwards eleven view clicks to page methods. Setters and LiveData
 * callbacks OR a bit into mDirtyFlags, and invalidateAll sets one. executeBindings later takes and
 * clears those bits and refreshes only the views whose inputs changed. Bit 0x1 marks templateType,
 * 0x2 viewStatus, 0x4 the page, 0x8 the view model and 0x10 a full invalidate.
 */
package com.welsalia.word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.common.util.AdAuditManager;
import com.welsalia.word.R;

import com.welsalia.common.common.ViewBindingAdapters;

import callback.BindingClickListener;
import callback.BindingClickListener.ClickCallback;

/**
 * Implements ClickCallback so that the one method _internalCallbackOnClick can serve every
 * listener built in the constructor, telling them apart by source id.
 */
public class FragmentHomePageBindingImpl extends FragmentHomePageBinding implements ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the four views with ids get entries, mapping each id to its slot in the array
        // mapBindings fills. Slots 18 to 21 are the ones handed to the superclass constructor,
        // while slots 0 to 17 are reached only through the mboundView fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appPageStateContainer, 18);
        sViewsWithIds.put(R.id.refreshLayoutView, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.ad_view, 21);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.view.View mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the array mapBindings fills, one slot per bound view, indices 0 to 21
        // as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed slots: 0 for templateType and 1 for viewStatus, the ids
        // passed to updateLiveDataRegistration and switched on in onFieldChange. The views in
        // slots 21, 18, 20 and 19 become the superclass's id-carrying fields.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[19]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each captured view has its tag cleared; mapBindings has already used those layout tags
        // to place the view in the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so a later lookup of the binding from the root finds
        // this instance.
        setRootTag(root);
        // listeners
        mCallback15 = new BindingClickListener(this, 8);
        mCallback11 = new BindingClickListener(this, 4);
        mCallback16 = new BindingClickListener(this, 9);
        mCallback12 = new BindingClickListener(this, 5);
        mCallback9 = new BindingClickListener(this, 2);
        mCallback17 = new BindingClickListener(this, 10);
        mCallback13 = new BindingClickListener(this, 6);
        mCallback8 = new BindingClickListener(this, 1);
        mCallback14 = new BindingClickListener(this, 7);
        mCallback10 = new BindingClickListener(this, 3);
        mCallback18 = new BindingClickListener(this, 11);
        // Sets the full-invalidate bit so the first executeBindings runs every branch, including
        // the one-time click and scale setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x10 is covered by every mask executeBindings tests,
                // so other bits add nothing once it is set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a LiveData change or invalidateAll, means
            // executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 and 24 are the ids setPage and setViewModel pass to notifyPropertyChanged. Any other
        // id leaves both fields alone and returns false, telling the caller the variable does not
        // belong to this layout. An object of the wrong type fails the cast with
        // ClassCastException.
        if (19 == variableId) {
            setPage((com.welsalia.word.module.home_page.HomePageFragment) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.welsalia.word.module.home_page.HomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.welsalia.word.module.home_page.HomePageFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x4 is in no mask executeBindings tests, so a new page refreshes no view. Only
            // the click handler uses mPage, and it reads the field when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welsalia.word.module.home_page.HomePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both the 0x19 and 0x1a masks, so a new view model rereads both
            // LiveData values and moves the slot 0 and 1 observers onto its own LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true asks the
        // framework for a rebind, while unknown slots return false and cause none.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOTemplateType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOViewStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOTemplateType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOTemplateType, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. Only then is bit 0x1 set, which
        // reruns just the templateType work (mask 0x19).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOViewStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOViewStatus, int fieldId) {
        // Sets bit 0x2, which reruns only the viewStatus branch (mask 0x1a) and leaves the tab
        // styling untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a change arriving while this pass runs
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String colorS = null;
        boolean viewModelTemplateTypeSts = false;
        java.lang.String colorP = null;
        // The view model is read once into a local so every branch works from the same instance
        // even if setViewModel runs meanwhile.
        com.welsalia.word.module.home_page.HomePageViewModel viewModel = mViewModel;
        java.lang.String viewModelTemplateTypeGetValue = null;
        java.lang.String colorW = null;
        boolean viewModelTemplateTypeWts = false;
        boolean viewModelTemplateTypePts = false;
        java.lang.Boolean viewModelViewStatusGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTemplateType = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelViewStatus = null;
        // Drawable for mboundView17: the image-select resource when viewStatus is true,
        // image-unselect otherwise.
        int viewModelViewStatusJavaLangObjectNullPublicViewDrawableHomePageImageViewSelectPublicViewDrawableHomePageImageViewUnselect = 0;
        boolean viewModelViewStatusUnboxViewModelViewStatusGetValue = false;
        // Drawable for mboundView16, chosen the opposite way: list-unselect when viewStatus is
        // true, list-select when it is false or null.
        int viewModelViewStatusJavaLangObjectNullPublicViewDrawableHomePageListViewUnselectPublicViewDrawableHomePageListViewSelect = 0;

        // Outer guard over every bit that feeds templateType (0x1, 0x8, 0x10) or viewStatus (0x2).
        // The inner test narrows it to the templateType bits.
        if ((dirtyFlags & 0x1bL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                    // A null view model leaves the LiveData null, so the registration below drops
                    // any observer on the old one and all three tab flags stay false.
                    if (viewModel != null) {
                        // read viewModel.templateType
                        viewModelTemplateType = viewModel.getTemplateType();
                    }
                    // Registers this binding on the current templateType LiveData in slot 0,
                    // replacing any earlier registration, so later value changes reach
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelTemplateType);


                    if (viewModelTemplateType != null) {
                        // read viewModel.templateType.getValue()
                        viewModelTemplateTypeGetValue = viewModelTemplateType.getValue();
                    }

                    // A null value leaves all three flags false, and every tab is drawn
                    // unselected. The equals checks are exact, so at most one flag is true; for
                    // example, "p" makes Pts true and the other two false.
                    if(viewModelTemplateTypeGetValue != null) {
                        // read viewModel.templateType.getValue().equals("s")
                        viewModelTemplateTypeSts = viewModelTemplateTypeGetValue.equals("s");
                        // read viewModel.templateType.getValue().equals("p")
                        viewModelTemplateTypePts = viewModelTemplateTypeGetValue.equals("p");
                        // read viewModel.templateType.getValue().equals("w")
                        viewModelTemplateTypeWts = viewModelTemplateTypeGetValue.equals("w");
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelTemplateTypeSts) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelTemplateTypePts) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelTemplateTypeWts) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                        // read viewModel.templateType.getValue().equals("s") ? "#FF000000" : "#E6A6A6A6"
                        colorS = ((viewModelTemplateTypeSts) ? ("#FF000000") : ("#E6A6A6A6"));
                        // read viewModel.templateType.getValue().equals("p") ? "#FF000000" : "#E6A6A6A6"
                        colorP = ((viewModelTemplateTypePts) ? ("#FF000000") : ("#E6A6A6A6"));
                        // read viewModel.templateType.getValue().equals("w") ? "#FF000000" : "#E6A6A6A6"
                        colorW = ((viewModelTemplateTypeWts) ? ("#FF000000") : ("#E6A6A6A6"));
                }
        }

        // Runs when viewStatus changed (0x2), the view model changed (0x8) or on a full invalidate
        // (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.viewStatus
                    viewModelViewStatus = viewModel.getViewStatus();
                }
                // Slot 1 observer, following the same replacement rule as slot 0; a null LiveData
                // unboxes below to false.
                updateLiveDataRegistration(1, viewModelViewStatus);


                if (viewModelViewStatus != null) {
                    // read viewModel.viewStatus.getValue()
                    viewModelViewStatusGetValue = viewModelViewStatus.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.getValue())
                viewModelViewStatusUnboxViewModelViewStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewStatusGetValue);

                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelViewStatusUnboxViewModelViewStatusGetValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.getValue()) ? @drawable/home_page_image_view_select : @drawable/home_page_image_view_unselect
                viewModelViewStatusJavaLangObjectNullPublicViewDrawableHomePageImageViewSelectPublicViewDrawableHomePageImageViewUnselect = ((viewModelViewStatusUnboxViewModelViewStatusGetValue) ? (R.drawable.home_page_image_view_select) : (R.drawable.home_page_image_view_unselect));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.getValue()) ? @drawable/home_page_list_view_unselect : @drawable/home_page_list_view_select
                viewModelViewStatusJavaLangObjectNullPublicViewDrawableHomePageListViewUnselectPublicViewDrawableHomePageListViewSelect = ((viewModelViewStatusUnboxViewModelViewStatusGetValue) ? (R.drawable.home_page_list_view_unselect) : (R.drawable.home_page_list_view_select));
        }
        // Runs only on a full invalidate, so the click listeners, the 0.8 press scale and the
        // audit visibility are set once. isAuditing() is read at that moment, and a later change
        // shows only after the next invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            // mboundView1 gets no press scale, unlike the other clickable views; its listener
            // carries source id 1, which calls openVipPage.
            ViewBindingAdapters.bindAuditVisibility(this.mboundView1, AdAuditManager.INSTANCE.isAuditing(), null, null, null);
            ViewBindingAdapters.bindClick(this.mboundView1, mCallback8, null);
            // Each clickable view gets a 0.8 press scale, then its listener. mboundView10 gets id
            // 8 (setType "s"), 13 gets id 9 (setType "p"), and 16 and 17 get ids 10 and 11, both
            // toggleLayout.
            com.welsalia.word.data.adapter.MainAdapterKt.bindClickScale(this.mboundView10, 0.8f);
            ViewBindingAdapters.bindClick(this.mboundView10, mCallback15, null);
            com.welsalia.word.data.adapter.MainAdapterKt.bindClickScale(this.mboundView13, 0.8f);
            ViewBindingAdapters.bindClick(this.mboundView13, mCallback16, null);
            com.welsalia.word.data.adapter.MainAdapterKt.bindClickScale(this.mboundView16, 0.8f);
            ViewBindingAdapters.bindClick(this.mboundView16, mCallback17, null);
            com.welsalia.word.data.adapter.MainAdapterKt.bindClickScale(this.mboundView17, 0.8f);
            ViewBindingAdapters.bindClick(this.mboundView17, mCallback18, null);
            // mboundView2, 3 and 4 get ids 2, 3 and 4 (openTypeWithPermission with "w", "s", "p").
            // View 5 gets id 5, view 6 gets id 6, and view 7 gets id 7 (setType "w").
            com.welsalia.word.data.adapter.MainAdapterKt.bindClickScale(this.mboundView2, 0.8f);
            ViewBindingAdapters.bindClick(this.mboundView2, mCallback9, null);
            com.welsalia.word.data.adapter.MainAdapterKt.bindClickScale(this.mboundView3, 0.8f);
            ViewBindingAdapters.bindClick(this.mboundView3, mCallback10, null);
            com.welsalia.word.data.adapter.MainAdapterKt.bindClickScale(this.mboundView4, 0.8f);
            ViewBindingAdapters.bindClick(this.mboundView4, mCallback11, null);
            com.welsalia.word.data.adapter.MainAdapterKt.bindClickScale(this.mboundView5, 0.8f);
            ViewBindingAdapters.bindClick(this.mboundView5, mCallback12, null);
            com.welsalia.word.data.adapter.MainAdapterKt.bindClickScale(this.mboundView6, 0.8f);
            ViewBindingAdapters.bindClick(this.mboundView6, mCallback13, null);
            com.welsalia.word.data.adapter.MainAdapterKt.bindClickScale(this.mboundView7, 0.8f);
            ViewBindingAdapters.bindClick(this.mboundView7, mCallback14, null);
        }
        // Uses the same mask as the templateType computation, so the color strings and flags read
        // here are fresh. Label 11 and marker 12 follow "s", 14 and 15 follow "p", and 8 and 9
        // follow "w". The selected tab gets the first color string, bold text and marker
        // visibility true. With "s", mboundView11 turns bold and 12 is made visible, while 8, 9,
        // 14 and 15 take the unselected style.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapters.bindTextColor(this.mboundView11, colorS);
            com.welsalia.word.data.adapter.MainAdapterKt.isBold(this.mboundView11, viewModelTemplateTypeSts);
            ViewBindingAdapters.bindVisibility(this.mboundView12, viewModelTemplateTypeSts, null, null, null);
            ViewBindingAdapters.bindTextColor(this.mboundView14, colorP);
            com.welsalia.word.data.adapter.MainAdapterKt.isBold(this.mboundView14, viewModelTemplateTypePts);
            ViewBindingAdapters.bindVisibility(this.mboundView15, viewModelTemplateTypePts, null, null, null);
            ViewBindingAdapters.bindTextColor(this.mboundView8, colorW);
            com.welsalia.word.data.adapter.MainAdapterKt.isBold(this.mboundView8, viewModelTemplateTypeWts);
            ViewBindingAdapters.bindVisibility(this.mboundView9, viewModelTemplateTypeWts, null, null, null);
        }
        // With viewStatus true, mboundView16 shows list-unselect and 17 shows image-select; false
        // or null swaps them. Both views call toggleLayout on click, so their icons reflect
        // viewStatus and not the click itself.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapters.setImageResId(this.mboundView16, viewModelViewStatusJavaLangObjectNullPublicViewDrawableHomePageListViewUnselectPublicViewDrawableHomePageListViewSelect);
            ViewBindingAdapters.setImageResId(this.mboundView17, viewModelViewStatusJavaLangObjectNullPublicViewDrawableHomePageImageViewSelectPublicViewDrawableHomePageImageViewUnselect);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // page
        com.welsalia.word.module.home_page.HomePageFragment page = mPage;
        // page != null
        boolean pageJavaLangObjectNull = (page) != null;



        // Every case checks that the page is non-null first, so a click before setPage, or after
        // the page is cleared, does nothing.
        switch(sourceId) {
            case 11: {
                // page.toggleLayout()
                {
                    if (pageJavaLangObjectNull) {
                        page.toggleLayout();
                    }
                }
                break;
            }
            // The tab styling in executeBindings follows templateType and not this click, so it
            // changes only once templateType itself changes.
            case 8: {
                // page.setType("s")
                {
                    if (pageJavaLangObjectNull) {
                        page.setType("s");
                    }
                }
                break;
            }
            case 6: {
                // page.openQQCourseWithLogin()
                {
                    if (pageJavaLangObjectNull) {
                        page.openQQCourseWithLogin();
                    }
                }
                break;
            }
            case 7: {
                // page.setType("w")
                {
                    if (pageJavaLangObjectNull) {
                        page.setType("w");
                    }
                }
                break;
            }
            case 4: {
                // page.openTypeWithPermission("p")
                {
                    if (pageJavaLangObjectNull) {
                        page.openTypeWithPermission("p");
                    }
                }
                break;
            }
            case 5: {
                // page.openFifthEntry()
                {
                    if (pageJavaLangObjectNull) {
                        page.openFifthEntry();
                    }
                }
                break;
            }
            case 2: {
                // page.openTypeWithPermission("w")
                {
                    if (pageJavaLangObjectNull) {
                        page.openTypeWithPermission("w");
                    }
                }
                break;
            }
            case 3: {
                // page.openTypeWithPermission("s")
                {
                    if (pageJavaLangObjectNull) {
                        page.openTypeWithPermission("s");
                    }
                }
                break;
            }
            case 10: {
                // page.toggleLayout()
                {
                    if (pageJavaLangObjectNull) {
                        page.toggleLayout();
                    }
                }
                break;
            }
            case 9: {
                // page.setType("p")
                {
                    if (pageJavaLangObjectNull) {
                        page.setType("p");
                    }
                }
                break;
            }
            case 1: {
                // page.openVipPage()
                {
                    if (pageJavaLangObjectNull) {
                        page.openVipPage();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
