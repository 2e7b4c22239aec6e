/*
 * Keeps the VIP screen's views in step with a VipVm and a VipFragment. Setters and observed-field
 * callbacks set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. Source bits are 0x1 user, 0x2
 * selected pay channel, 0x4 enabled-channel list, 0x8 vm, 0x10 page and 0x20 full invalidation;
 * within one pass, higher bits record branch results. Pay-icon clicks return through
 * _internalCallbackOnClick to the view model; other clicks reach the page through two reusable
 * listener classes.
 */
package com.welsalia.word.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.welsalia.common.data.bean.PayChannel;
import com.welsalia.common.data.bean.User;
import com.welsalia.common.module.mine.vip.AhzyVipViewModel;
import com.welsalia.word.R;
import com.welsalia.word.data.adapter.MainAdapterKt;
import com.welsalia.word.module.vip.VipFragment;
import com.welsalia.word.module.vip.VipVm;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.welsalia.common.common.ViewBindingAdapters;

import callback.BindingClickListener;

public class FragmentVip2BindingImpl extends FragmentVip2Binding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expression sit in slots 11 to 15 of the array from
     * mapBindings; the constructor reads the other views from slots 0 to 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview_goods, 11);
        sViewsWithIds.put(R.id.pay_type_layout, 12);
        sViewsWithIds.put(R.id.url, 13);
        sViewsWithIds.put(R.id.check, 14);
        sViewsWithIds.put(R.id.text, 15);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final QMUIRadiusImageView mboundView1;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final RecyclerView mboundView5;
    @NonNull
    private final RecyclerView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final QMUIRoundButton mboundView9;
    // cached page click listeners
    private FragmentVip2BindingImpl.PagePayClickListener mPageOnClickPayAndroidViewViewOnClickListener;
    private FragmentVip2BindingImpl.PageBackClickListener mPageOnClickBackAndroidViewViewOnClickListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any binding pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentVip2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, one slot for each index from 0 to 15 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentVip2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, slots 0 to 2 in onFieldChange; slot 4 is the
        // recyclerView that the base class exposes.
        super(bindingComponent
            , root
            , 3
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each tag is cleared once its view is captured, and setRootTag then links the root view
        // to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new BindingClickListener(this, 2);
        mCallback26 = new BindingClickListener(this, 1);
        // Schedules the first binding pass with every output marked for update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x20 is enough, because every mask in executeBindings includes
                // it, for example 0x29, 0x2a, 0x2c, 0x28 and 0x30.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a field change that is not yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a variable id to its typed setter and returns false for any other id. An object of the
     * wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setVm((com.welsalia.word.module.vip.VipVm) variable);
        }
        else if (19 == variableId) {
            setPage((com.welsalia.word.module.vip.VipFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.welsalia.word.module.vip.VipVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // variable id of vm
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.welsalia.word.module.vip.VipFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // variable id of page
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot registered in executeBindings: 0 user LiveData, 1 pay channel
        // LiveData, 2 enabled list. A true result tells the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOUser((androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.User>) object, fieldId);
            case 1 :
                return onChangeVmOPayChannel((androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel>) object, fieldId);
            case 2 :
                return onChangeVmOPayChannelEnableList((androidx.databinding.ObservableArrayList<com.welsalia.common.data.bean.PayChannel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOUser(androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.User> VmOUser, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the user bit; any other id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOPayChannel(androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel> VmOPayChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOPayChannelEnableList(androidx.databinding.ObservableArrayList<com.welsalia.common.data.bean.PayChannel> VmOPayChannelEnableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change during this pass sets new
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the vm and the page fixed for the whole pass.
        VipVm vm = mVm;
        VipFragment page = mPage;
        LiveData<User> vmOUser = null;
        User vmOUserGetValue = null;
        boolean vmOUserGetValueNull = false;
        String vmOUserGetValueAvatarUrl = null;
        String vmOUserGetValueMStatusText = null;
        Drawable mboundView7Drawable = null;
        Drawable mboundView8Drawable = null;
        boolean vmOPayChannelEnableListContainsAlipay = false;
        boolean vmOPayChannelEnableListContainsWepay = false;
        PagePayClickListener pageOnClickPay = null;
        PageBackClickListener pageOnClickBack = null;
        String vmOUserGetValueNickName = null;
        boolean vmOUserGetValueNickNameNull = false;
        String userNameText = null;

        // 0x2f is the union of every vm-derived input: 0x1, 0x2, 0x4, 0x8 and 0x20.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (vm != null) {
                    // read vm.oUser
                    vmOUser = vm.getOUser();
                }
                // Registering slot 0 again on every pass through this branch keeps changes to the
                // current user LiveData coming back through onFieldChange.
                updateLiveDataRegistration(0, vmOUser);

                if (vmOUser != null) {
                    // read vm.oUser.getValue()
                    vmOUserGetValue = vmOUser.getValue();
                }

                // The result sets 0x800 or 0x400. Only 0x400 opens the nick name block below, so a
                // null user never reaches it.
                vmOUserGetValueNull = (vmOUserGetValue) == (null);
                if((dirtyFlags & 0x29L) != 0) {
                    if(vmOUserGetValueNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                boolean vmOUserGetValueMStatus = false;
                if (vmOUserGetValue != null) {
                    vmOUserGetValueAvatarUrl = vmOUserGetValue.getAvatarUrl();
                    vmOUserGetValueMStatus = vmOUserGetValue.getMStatus();
                }
                if((dirtyFlags & 0x29L) != 0) {
                    if(vmOUserGetValueMStatus) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // A null user leaves the status false, so it gets the basic-version text.
                vmOUserGetValueMStatusText = ((vmOUserGetValueMStatus) ? ("当前为会员尊享版") : ("当前为基础版,升级到尊享版"));
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                LiveData<PayChannel> vmOPayChannel = null;
                if (vm != null) {
                    // read vm.oPayChannel
                    vmOPayChannel = vm.getOPayChannel();
                }
                updateLiveDataRegistration(1, vmOPayChannel);

                // A missing vm, LiveData or value gives null, which matches neither channel, so
                // both icons fall back to their unselected drawables.
                PayChannel vmOPayChannelGetValue = vmOPayChannel != null ? vmOPayChannel.getValue() : null;
                boolean vmOPayChannelIsWepay = (vmOPayChannelGetValue) == (PayChannel.WEPAY);
                boolean vmOPayChannelIsAlipay = (vmOPayChannelGetValue) == (PayChannel.ALIPAY);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(vmOPayChannelIsWepay) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x2aL) != 0) {
                    if(vmOPayChannelIsAlipay) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // Each icon shows its selected drawable only for the current channel; for example,
                // WEPAY picks icon_vx_s and icon_ali_n.
                mboundView7Drawable = AppCompatResources.getDrawable(mboundView7.getContext(), (vmOPayChannelIsWepay) ? (R.drawable.icon_vx_s) : (R.drawable.icon_vx_n));
                mboundView8Drawable = AppCompatResources.getDrawable(mboundView8.getContext(), (vmOPayChannelIsAlipay) ? (R.drawable.icon_ali_s) : (R.drawable.icon_ali_n));
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableArrayList<PayChannel> vmOPayChannelEnableList = null;
                if (vm != null) {
                    // read vm.oPayChannelEnableList
                    vmOPayChannelEnableList = vm.getOPayChannelEnableList();
                }
                // The list is an observable collection rather than LiveData, so it uses
                // updateRegistration; its changes come back to onFieldChange as slot 2.
                updateRegistration(2, vmOPayChannelEnableList);

                if (vmOPayChannelEnableList != null) {
                    // With a null list both flags stay false before they reach bindVisibility.
                    vmOPayChannelEnableListContainsAlipay = vmOPayChannelEnableList.contains(PayChannel.ALIPAY);
                    vmOPayChannelEnableListContainsWepay = vmOPayChannelEnableList.contains(PayChannel.WEPAY);
                }
            }
        }
        // When the page is null, both listeners stay null, and bindClick then receives null for
        // all three views.
        if ((dirtyFlags & 0x30L) != 0) {
            if (page != null) {
                // Each listener object is created once and reused; setValue only changes the page
                // it forwards to.
                if (mPageOnClickPayAndroidViewViewOnClickListener == null) {
                    mPageOnClickPayAndroidViewViewOnClickListener = new PagePayClickListener();
                }
                pageOnClickPay = mPageOnClickPayAndroidViewViewOnClickListener.setValue(page);

                if (mPageOnClickBackAndroidViewViewOnClickListener == null) {
                    mPageOnClickBackAndroidViewViewOnClickListener = new PageBackClickListener();
                }
                pageOnClickBack = mPageOnClickBackAndroidViewViewOnClickListener.setValue(page);
            }
        }
        // 0x400 is set only in the user block, and only for a non-null user, so this block reads
        // the nick name of that same user.
        if ((dirtyFlags & 0x400L) != 0) {
            if (vm != null) {
                vmOUser = vm.getOUser();
            }
            updateLiveDataRegistration(0, vmOUser);
            if (vmOUser != null) {
                vmOUserGetValue = vmOUser.getValue();
            }
            if (vmOUserGetValue != null) {
                vmOUserGetValueNickName = vmOUserGetValue.getNickName();
            }

            vmOUserGetValueNickNameNull = (vmOUserGetValueNickName) == (null);
            if((dirtyFlags & 0x400L) != 0) {
                if(vmOUserGetValueNickNameNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0x8000L) != 0 && vmOUserGetValue != null) {
            // the user name stands in for a missing nick name
            userNameText = vmOUserGetValue.getUsername();
        }
        // For example, a user with a null nick name and username "u1" sets 0x400 and 0x8000, so
        // the text becomes "u1" and this branch keeps it. With nick name "n", 0x4000 is set
        // instead and the text becomes "n".
        if ((dirtyFlags & 0x400L) != 0) {
            if (!vmOUserGetValueNickNameNull) {
                userNameText = vmOUserGetValueNickName;
            }
        }
        else {
            userNameText = null;
        }
        // A null user replaces the text with the login prompt. When the user block did not run,
        // the text is null, but mboundView2 is not written either, because its setter also needs
        // 0x29.
        if ((dirtyFlags & 0x29L) != 0) {
            if (vmOUserGetValueNull) {
                userNameText = "立即登录";
            }
        }
        else {
            userNameText = null;
        }

        // The avatar, name and status views are rewritten together whenever the user, the vm or
        // everything changed.
        if ((dirtyFlags & 0x29L) != 0) {
                ViewBindingAdapters.loadImage(this.mboundView1, vmOUserGetValueAvatarUrl, null, null);
                TextViewBindingAdapter.setText(this.mboundView2, userNameText);
                TextViewBindingAdapter.setText(this.mboundView3, vmOUserGetValueMStatusText);
        }
        // mboundView1 and mboundView9 both forward to page.onPayClick, and mboundView10 forwards
        // to page.onCloseClick.
        if ((dirtyFlags & 0x30L) != 0) {
                ViewBindingAdapters.bindClick(this.mboundView1, pageOnClickPay, null);
                ViewBindingAdapters.bindClick(this.mboundView10, pageOnClickBack, null);
                ViewBindingAdapters.bindClick(this.mboundView9, pageOnClickPay, null);
        }
        // The adapters take only the vm itself, so they are rebound for a new vm or a full
        // invalidation, not for user or channel changes.
        if ((dirtyFlags & 0x28L) != 0) {
                MainAdapterKt.bindRollVipAdapter(this.mboundView5, vm, 0);
                MainAdapterKt.bindRollVipAdapter(this.mboundView6, vm, 1);
                MainAdapterKt.bindVipAdapter(this.recyclerView, vm);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.mboundView7, mboundView7Drawable);
                ImageViewBindingAdapter.setImageDrawable(this.mboundView8, mboundView8Drawable);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                // Visibility follows membership in the enabled list, from local field 2. The
                // drawables above follow the chosen channel, from local field 1.
                ViewBindingAdapters.bindVisibility(this.mboundView7, vmOPayChannelEnableListContainsWepay, null, null, null);
                ViewBindingAdapters.bindVisibility(this.mboundView8, vmOPayChannelEnableListContainsAlipay, null, null, null);
        }
        // mCallback26 and mCallback27 never change, so they are attached only on the full
        // invalidation bit.
        if ((dirtyFlags & 0x20L) != 0) {
                ViewBindingAdapters.bindClick(this.mboundView7, mCallback26, null);
                ViewBindingAdapters.bindClick(this.mboundView8, mCallback27, null);
        }
    }
    // callback for the pay channel buttons
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mVm is read at click time, so a click before setVm does nothing. Source 1, from
        // mboundView7, selects WEPAY; source 2, from mboundView8, selects ALIPAY.
        switch(sourceId) {
            case 1: {
                AhzyVipViewModel vm = mVm;
                if (vm != null) {
                    vm.selectPayChannel(PayChannel.WEPAY);
                }
                break;
            }
            case 2: {
                AhzyVipViewModel vm = mVm;
                if (vm != null) {
                    vm.selectPayChannel(PayChannel.ALIPAY);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class PageBackClickListener implements android.view.View.OnClickListener{
        public com.welsalia.word.module.vip.VipFragment page;

        /**
         * Returning null for a null page lets the caller hand null to bindClick instead of a
         * listener with no target.
         */
        public PageBackClickListener setValue(com.welsalia.word.module.vip.VipFragment page) {
            this.page = page;
            return page == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on page being non-null while attached, which the null return of setValue
            // ensures.
            page.onCloseClick(arg0);
        }
    }
    public static class PagePayClickListener implements android.view.View.OnClickListener{
        public com.welsalia.word.module.vip.VipFragment page;

        public PagePayClickListener setValue(com.welsalia.word.module.vip.VipFragment page) {
            this.page = page;
            return page == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            page.onPayClick(arg0);
        }
    }
}
