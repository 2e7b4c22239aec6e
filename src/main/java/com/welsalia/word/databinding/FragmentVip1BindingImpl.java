/*
 * Keeps the VIP guide screen in step with a VipVm and a VipGuideFragment: the two pay channel
 * icons and their visibility, two rolling lists, and the go home and pay clicks. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and redoes only the updates whose mask overlaps them.
 * The vm's selected channel and enabled channel list are watched as local fields 0 and 1, and they
 * are registered again whenever the vm is rebound. Icon clicks go back through
 * _internalCallbackOnClick to the vm, and the other two clicks go through cached listeners to the
 * page.
 */
package com.welsalia.word.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.welsalia.common.common.ViewBindingAdapters;
import com.welsalia.common.data.bean.PayChannel;
import com.welsalia.word.R;
import com.welsalia.word.data.adapter.MainAdapterKt;
import com.welsalia.word.module.vip.VipGuideFragment;
import com.welsalia.word.module.vip.VipVm;

import callback.BindingClickListener;

/**
 * Binds the VIP guide: the two notice tickers, the pay channel icons (drawable by the chosen
 * channel, shown only for enabled channels), pay and "go home". The privilege icons and the goods
 * are filled by the page.
 */
public class FragmentVip1BindingImpl extends FragmentVip1Binding implements BindingClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings gets no include map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the array that mapBindings fills; the 11 passed to it covers
     * slots 0 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id-only views follow the expression views 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 10 go to the superclass constructor and are not kept as fields here.
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.recyclerview_goods, 8);
        sViewsWithIds.put(R.id.url, 9);
        sViewsWithIds.put(R.id.check, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 1 takes the go home click, slots 2 and 3 the rolling lists, slots 4 and 5 the WEPAY and
     * ALIPAY icons, and slot 6 the pay button.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView6;
    // cached page click listeners
    private PageGoHomeClickListener mPageGoHomeAndroidViewViewOnClickListener;
    /**
     * Both are created on the first bind that has a page and reused afterwards; each rebind only
     * points them at the current page.
     */
    private PagePayClickListener mPageOnPayClickAndroidViewViewOnClickListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Built once in the constructor with ids 1 and 2; those ids come back as sourceId in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Walks the inflated view tree once into an 11-slot array and hands it to the private
     * constructor.
     */
    public FragmentVip1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentVip1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 vm.oPayChannel, 1 vm.oPayChannelEnableList.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing each tag after its view is captured leaves the tag free for other use.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root, so a later bind on the same root returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        // Ends construction with a full invalidate pending, so the first executeBindings fills
        // every view.
        invalidateAll();
    }

    /**
     * Bits: 0x1 vm.oPayChannel, 0x2 vm.oPayChannelEnableList, 0x4 vm, 0x8 page, 0x10 full
     * invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed: 0x10 is part of every mask in
                // executeBindings, so this one bit re-runs every update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters use; this stays true until executeBindings clears
        // the flags.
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
        // An unknown id returns false so the caller knows nothing was set; a value of the wrong
        // type throws ClassCastException on the cast.
        if (25 == variableId) {
            setVm((com.welsalia.word.module.vip.VipVm) variable);
        }
        else if (19 == variableId) {
            setPage((com.welsalia.word.module.vip.VipGuideFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welsalia.word.module.vip.VipVm Vm) {
        // The value is stored before the flag is set, so the next pass reads the new vm. Bit 0x4
        // re-runs the icon, visibility and rolling list updates, and those re-read both
        // observables from the new vm.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that the vm property changed.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.welsalia.word.module.vip.VipGuideFragment Page) {
        // Bit 0x8 matches only the 0x18 masks, so a new page rebinds just the go home and pay
        // clicks.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings: 0 for the channel and 1 for the enabled list.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOPayChannel((androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel>) object, fieldId);
            case 1 :
                return onChangeVmOPayChannelEnableList((androidx.databinding.ObservableArrayList<com.welsalia.common.data.bean.PayChannel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOPayChannel(androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel> VmOPayChannel, int fieldId) {
        // Only fieldId 0 sets the flag. Returning true asks the base class to schedule a rebind;
        // returning false drops the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOPayChannelEnableList(androidx.databinding.ObservableArrayList<com.welsalia.common.data.bean.PayChannel> VmOPayChannelEnableList, int fieldId) {
        // Sets bit 0x2, which overlaps only the 0x16 masks, so only the icons' visibility is
        // recomputed.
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
        // Snapshot and clear in one locked step. A change that arrives while the views are being
        // set raises its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals, so one pass uses a single vm and page even if a setter runs in
        // the meantime.
        VipVm vm = mVm;
        VipGuideFragment page = mPage;
        // These defaults apply when a block is skipped; each is read only under the same mask that
        // computes it.
        Drawable mboundView4Drawable = null;
        Drawable mboundView5Drawable = null;
        boolean vmOPayChannelEnableListContainsWepay = false;
        boolean vmOPayChannelEnableListContainsAlipay = false;
        PageGoHomeClickListener pageGoHome = null;
        PagePayClickListener pageOnPayClick = null;

        // 0x15 = oPayChannel | vm | full invalidate.
        if ((dirtyFlags & 0x15L) != 0) {
            // Example: after setVm, dirtyFlags is 0x4, and 0x4 & 0x15 is nonzero, so this block
            // reads the channel from the new vm. A lone 0x2 from the enabled list skips it.
            LiveData<PayChannel> vmOPayChannel = null;
            if (vm != null) {
                // read vm.oPayChannel
                vmOPayChannel = vm.getOPayChannel();
            }
            // Moves the observer for local field 0 to this LiveData, or passes null when there is
            // no vm.
            updateLiveDataRegistration(0, vmOPayChannel);

            // getValue returns the current value at once; it is null until a value has been set.
            PayChannel vmOPayChannelGetValue = vmOPayChannel != null ? vmOPayChannel.getValue() : null;
            // A null channel matches neither constant, so both icons get their unselected drawables.
            boolean vmOPayChannelIsWepay = (vmOPayChannelGetValue) == (PayChannel.WEPAY);
            boolean vmOPayChannelIsAlipay = (vmOPayChannelGetValue) == (PayChannel.ALIPAY);
            // Both drawables are recomputed together, so selecting ALIPAY also puts icon_vx_n back
            // on the WEPAY icon in the same pass.
            mboundView4Drawable = AppCompatResources.getDrawable(mboundView4.getContext(), (vmOPayChannelIsWepay) ? (R.drawable.icon_vx_s) : (R.drawable.icon_vx_n));
            mboundView5Drawable = AppCompatResources.getDrawable(mboundView5.getContext(), (vmOPayChannelIsAlipay) ? (R.drawable.icon_ali_s) : (R.drawable.icon_ali_n));
        }
        // 0x16 = oPayChannelEnableList | vm | full invalidate.
        if ((dirtyFlags & 0x16L) != 0) {
            ObservableArrayList<PayChannel> vmOPayChannelEnableList = null;
            if (vm != null) {
                // read vm.oPayChannelEnableList
                vmOPayChannelEnableList = vm.getOPayChannelEnableList();
            }
            // Registers the list as local field 1; its changes then reach onFieldChange with that
            // id.
            updateRegistration(1, vmOPayChannelEnableList);

            // A null vm or list leaves both contains flags false.
            if (vmOPayChannelEnableList != null) {
                vmOPayChannelEnableListContainsWepay = vmOPayChannelEnableList.contains(PayChannel.WEPAY);
                vmOPayChannelEnableListContainsAlipay = vmOPayChannelEnableList.contains(PayChannel.ALIPAY);
            }
        }
        // 0x18 = page | full invalidate. With a null page both listeners stay null.
        if ((dirtyFlags & 0x18L) != 0) {
            if (page != null) {
                // Lazily created; setValue returns the listener itself when the page is not null.
                if (mPageGoHomeAndroidViewViewOnClickListener == null) {
                    mPageGoHomeAndroidViewViewOnClickListener = new PageGoHomeClickListener();
                }
                pageGoHome = mPageGoHomeAndroidViewViewOnClickListener.setValue(page);
                if (mPageOnPayClickAndroidViewViewOnClickListener == null) {
                    mPageOnPayClickAndroidViewViewOnClickListener = new PagePayClickListener();
                }
                pageOnPayClick = mPageOnPayClickAndroidViewViewOnClickListener.setValue(page);
            }
        }

        // Uses the same mask as the block that loaded the drawables, so the icons are set only in
        // a pass that has just computed them.
        if ((dirtyFlags & 0x15L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, mboundView5Drawable);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Only the channels the view model enables are shown.
            ViewBindingAdapters.bindVisibility(this.mboundView4, vmOPayChannelEnableListContainsWepay, null, null, null);
            ViewBindingAdapters.bindVisibility(this.mboundView5, vmOPayChannelEnableListContainsAlipay, null, null, null);
        }
        // 0x14 covers only vm and full invalidate, so a change to the channel or to the list
        // leaves the rolling lists alone.
        if ((dirtyFlags & 0x14L) != 0) {
            // The trailing 0 and 1 tell the two rolling lists apart.
            MainAdapterKt.bindRollVipAdapter(this.mboundView2, vm, 0);
            MainAdapterKt.bindRollVipAdapter(this.mboundView3, vm, 1);
        }
        // Example: setPage alone gives dirtyFlags 0x8, which overlaps only the two 0x18 masks, so
        // just these two click targets are rebound.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapters.bindClick(this.mboundView1, pageGoHome, null);
            ViewBindingAdapters.bindClick(this.mboundView6, pageOnPayClick, null);
        }
        // The callbacks are final fields, so they are bound only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            // Icon clicks route through mCallback1 and mCallback2, so they always read the vm
            // current at click time.
            ViewBindingAdapters.bindClick(this.mboundView4, mCallback1, null);
            ViewBindingAdapters.bindClick(this.mboundView5, mCallback2, null);
        }
    }
    // callback for the pay channel icons
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click before a vm is set does nothing.
        VipVm vm = mVm;
        if (vm == null) {
            return;
        }
        // sourceId is the id each BindingClickListener was built with: 1 for the mboundView4 icon,
        // 2 for mboundView5. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // vm.selectPayChannel(PayChannel.WEPAY)
                vm.selectPayChannel(PayChannel.WEPAY);
                break;
            }
            case 2: {
                // vm.selectPayChannel(PayChannel.ALIPAY)
                vm.selectPayChannel(PayChannel.ALIPAY);
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class PageGoHomeClickListener implements android.view.View.OnClickListener{
        /**
         * Public and mutable; setValue replaces it on each rebind that has a page.
         */
        public com.welsalia.word.module.vip.VipGuideFragment page;

        /**
         * Returns null for a null page, so bindClick receives no listener in that case.
         */
        public PageGoHomeClickListener setValue(com.welsalia.word.module.vip.VipGuideFragment page) {
            this.page = page;
            return page == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the page unchanged.
            page.goHome(arg0);
        }
    }
    /**
     * Same pattern as PageGoHomeClickListener, but forwards to onPayClick.
     */
    public static class PagePayClickListener implements android.view.View.OnClickListener{
        public com.welsalia.word.module.vip.VipGuideFragment page;

        public PagePayClickListener setValue(com.welsalia.word.module.vip.VipGuideFragment page) {
            this.page = page;
            return page == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            page.onPayClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.oPayChannel
        flag 1 (0x2L): vm.oPayChannelEnableList
        flag 2 (0x4L): vm
        flag 3 (0x8L): page
        flag 4 (0x10L): null
    flag mapping end*/
}
