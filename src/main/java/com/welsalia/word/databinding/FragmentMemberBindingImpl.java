/*
 * Binds the member screen's layout to a MemberFragment page and a MemberViewModel, keeping the
 * views in step with three LiveData values: the selected good, the pay channel and the user.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes a snapshot of those bits and refreshes just the views whose group of
 * bits changed. Eight included member_item bindings get fixed icons and titles on a full pass and
 * are then executed in turn. Clicks on the pay, WeChat and back views come back through
 * _internalCallbackOnClick, which calls into the current page.
 */
package com.welsalia.word.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.welsalia.common.data.bean.GoodInfo;
import com.welsalia.common.data.bean.GoodInfoWrap;
import com.welsalia.common.data.bean.PayChannel;
import com.welsalia.common.data.bean.User;
import com.welsalia.common.data.bindingadapter.CheckableBindingAdapter;
import com.welsalia.word.R;
import com.welsalia.word.module.mine.member.MemberFragment;
import com.welsalia.word.module.mine.member.MemberViewModel;

import com.welsalia.common.common.ViewBindingAdapters;

import callback.BindingClickListener;

public class FragmentMemberBindingImpl extends FragmentMemberBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The layout is mapped into 27 binding slots; the two LinearLayouts at slots 7 and 8 each
        // hold four member_item includes, which land in slots 17–20 and 21–24.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(7, new String[]{"member_item", "member_item", "member_item", "member_item"}, new int[]{17, 18, 19, 20}, new int[]{R.layout.member_item, R.layout.member_item, R.layout.member_item, R.layout.member_item});
        sIncludes.setIncludes(8, new String[]{"member_item", "member_item", "member_item", "member_item"}, new int[]{21, 22, 23, 24}, new int[]{R.layout.member_item, R.layout.member_item, R.layout.member_item, R.layout.member_item});
        // Views that only carry an id and no binding expression get slots 25 and 26, which the
        // constructor hands to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.protocol, 25);
        sViewsWithIds.put(R.id.reCheckVip, 26);
    }

    /**
     * Cached across passes and rebound to each new page, so a page change does not allocate a new
     * listener.
     */
    private PageClickListener mPageOnClickPayAndroidViewViewOnClickListener;
    /**
     * Bits used: 0x1 selected good, 0x2 pay channel, 0x4 user, 0x8 page, 0x10 view model, 0x20
     * full rebind. The constructor's invalidateAll overwrites this initial value with 0x20.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final MemberItemBinding mboundView81;
    @Nullable
    private final MemberItemBinding mboundView82;
    @Nullable
    private final MemberItemBinding mboundView83;
    @Nullable
    private final MemberItemBinding mboundView84;
    @Nullable
    private final MemberItemBinding mboundView71;
    @Nullable
    private final MemberItemBinding mboundView72;
    @Nullable
    private final MemberItemBinding mboundView73;
    @Nullable
    private final MemberItemBinding mboundView74;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Each of these three listeners carries a source id (2, 1, 3) that _internalCallbackOnClick
     * switches on to choose WeChat pay, Alipay pay or going back.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragmentMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 27-slot array from the inflated view tree using the include and id
        // tables built in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of LiveData slots, matching registration ids 0–2 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3, (androidx.recyclerview.widget.RecyclerView) bindings[6], (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[26]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the layout marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (MemberItemBinding) bindings[17];
        // Registers the include as a child so that its pending state and lifecycle owner are
        // managed through this binding.
        setContainedBinding(this.mboundView71);
        this.mboundView72 = (MemberItemBinding) bindings[18];
        setContainedBinding(this.mboundView72);
        this.mboundView73 = (MemberItemBinding) bindings[19];
        setContainedBinding(this.mboundView73);
        this.mboundView74 = (MemberItemBinding) bindings[20];
        setContainedBinding(this.mboundView74);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView81 = (MemberItemBinding) bindings[21];
        setContainedBinding(this.mboundView81);
        this.mboundView82 = (MemberItemBinding) bindings[22];
        setContainedBinding(this.mboundView82);
        this.mboundView83 = (MemberItemBinding) bindings[23];
        setContainedBinding(this.mboundView83);
        this.mboundView84 = (MemberItemBinding) bindings[24];
        setContainedBinding(this.mboundView84);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.priceRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback6 = new BindingClickListener(this, 2);
        this.mCallback5 = new BindingClickListener(this, 1);
        this.mCallback7 = new BindingClickListener(this, 3);
        // Forces the first pass to bind every view before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 rather than OR-ing is enough, because every view-update mask in
            // executeBindings includes 0x20, so a full pass refreshes everything.
            mDirtyFlags = 0x20L;
        }
        // Each include is invalidated as well; otherwise a full rebind would skip their own
        // bindings.
        mboundView71.invalidateAll();
        mboundView72.invalidateAll();
        mboundView73.invalidateAll();
        mboundView74.invalidateAll();
        mboundView81.invalidateAll();
        mboundView82.invalidateAll();
        mboundView83.invalidateAll();
        mboundView84.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in this binding or in any of the eight includes counts; the checks stop
            // at the first one that is dirty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (mboundView72.hasPendingBindings()) {
            return true;
        }
        if (mboundView73.hasPendingBindings()) {
            return true;
        }
        if (mboundView74.hasPendingBindings()) {
            return true;
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        if (mboundView82.hasPendingBindings()) {
            return true;
        }
        if (mboundView83.hasPendingBindings()) {
            return true;
        }
        if (mboundView84.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 19 is the page and 24 is the view model; any other id is reported as not
        // handled by returning false.
        boolean variableSet = true;
        if (19 == variableId) {
            setPage((MemberFragment) variable);
        } else if (24 == variableId) {
            setViewModel((MemberViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable MemberFragment Page) {
        // The field is stored before the dirty bit is set, so a rebind that sees bit 0x8 also sees
        // the new page.
        this.mPage = Page;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that property 19 changed, then schedules the rebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MemberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is part of the good, channel and user masks, so a new view model refreshes
            // all three LiveData-driven groups and re-registers their observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the includes observe LiveData with the same lifecycle as this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
        mboundView72.setLifecycleOwner(lifecycleOwner);
        mboundView73.setLifecycleOwner(lifecycleOwner);
        mboundView74.setLifecycleOwner(lifecycleOwner);
        mboundView81.setLifecycleOwner(lifecycleOwner);
        mboundView82.setLifecycleOwner(lifecycleOwner);
        mboundView83.setLifecycleOwner(lifecycleOwner);
        mboundView84.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 selected good, 1 pay
        // channel, 2 user. Other slots are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOSelectGood((androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.GoodInfoWrap>) object, fieldId);
            case 1:
                return onChangeViewModelOPayChannel((androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel>) object, fieldId);
            case 2:
                return onChangeViewModelOUser((androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.User>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOSelectGood(androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.GoodInfoWrap> ViewModelOSelectGood, int fieldId) {
        // Only fieldId 0, the change of the LiveData value itself, marks the group dirty;
        // returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOPayChannel(androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.PayChannel> ViewModelOPayChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOUser(androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.User> ViewModelOUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodInfo ViewModelSelectGoodInfoGoodInfo = null;
        Drawable mboundView10Drawable = null;
        Drawable mboundView12Drawable = null;
        String stringFormatingJavaUtilStringValueViewModelSelectGoodInfoGetNameViewModelSelectGoodInfoName = null;
        PageClickListener PagePageClickListener = null;
        User ViewModelUser = null;
        boolean javaLangObjectNullViewModelUser = false;
        String javaLangStringViewModelUserGetNickName = null;
        boolean inverseBindingSelectionViewModelSelectGoodTmpisAlipayRenewal = false;
        com.welsalia.word.module.mine.member.MemberViewModel ViewModel = mViewModel;
        String ViewModelUserGetAvatarUrl = null;
        com.welsalia.word.module.mine.member.MemberFragment Page = mPage;

        // 0x28 is page or full rebind; with a null page no listener is built, so the click binding
        // later receives null.
        if (((dirtyFlags & 0x28L) != 0) && Page != null) {
            // read Page::onPayClick
            if (this.mPageOnClickPayAndroidViewViewOnClickListener == null) {
                this.mPageOnClickPayAndroidViewViewOnClickListener = new PageClickListener();
            }
            // bindPage returns the same cached instance now pointing at this page.
            PagePageClickListener = this.mPageOnClickPayAndroidViewViewOnClickListener.bindPage(Page);
        }
        // 0x37 is the union of the three LiveData groups' masks; the page bit alone skips all
        // LiveData reads.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<GoodInfoWrap> ViewModelOSelectGood = null;
                GoodInfoWrap ViewModelSelectGood = null;
                boolean ViewModelSelectGoodInfoIsAlipayRenewal = false;
                String ViewModelSelectGoodInfoGetNameViewModelSelectGoodInfoName = null;
                if (ViewModel != null) {
                    // read ViewModel.oSelectGood
                    ViewModelOSelectGood = ViewModel.getOSelectGood();
                }
                // Registration happens even when the LiveData is null, which replaces any observer
                // on a LiveData from an earlier view model.
                updateLiveDataRegistration(0, ViewModelOSelectGood);

                if (ViewModelOSelectGood != null) {
                    ViewModelSelectGood = ViewModelOSelectGood.getValue();
                }
                if (ViewModelSelectGood != null) {
                    // read ViewModel.oSelectGood.goodInfo
                    ViewModelSelectGoodInfoGoodInfo = ViewModelSelectGood.getGoodInfo();
                }
                if (ViewModelSelectGoodInfoGoodInfo != null) {
                    // read ViewModel.oSelectGood.goodInfo.isAlipayRenewal
                    ViewModelSelectGoodInfoIsAlipayRenewal = ViewModelSelectGoodInfoGoodInfo.isAlipayRenewal();
                    // read ViewModel.oSelectGood.goodInfo.name
                    ViewModelSelectGoodInfoGetNameViewModelSelectGoodInfoName = ViewModelSelectGoodInfoGoodInfo.getName();
                }

                // read !ViewModel.oSelectGood.goodInfo.isAlipayRenewal
                inverseBindingSelectionViewModelSelectGoodTmpisAlipayRenewal = !ViewModelSelectGoodInfoIsAlipayRenewal;
                // read ("已选" + ViewModel.oSelectGood.goodInfo.name)
                stringFormatingJavaUtilStringValueViewModelSelectGoodInfoGetNameViewModelSelectGoodInfoName = ("已选" + ViewModelSelectGoodInfoGetNameViewModelSelectGoodInfoName);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<PayChannel> ViewModelOPayChannel = null;
                PayChannel ViewModelPayChannel = null;

                if (ViewModel != null) {
                    // read ViewModel.oPayChannel
                    ViewModelOPayChannel = ViewModel.getOPayChannel();
                }
                // Slot 1 ties later value changes of the pay channel back to
                // onChangeViewModelOPayChannel.
                updateLiveDataRegistration(1, ViewModelOPayChannel);

                if (ViewModelOPayChannel != null) {
                    ViewModelPayChannel = ViewModelOPayChannel.getValue();
                }

                // read ViewModel.oPayChannel == PayChannel.WEPAY
                boolean ViewModelPayChannelIsWepayViewModelPayChannelWEPAY = (ViewModelPayChannel == (PayChannel.WEPAY));
                // A null channel compares as not WEPAY, so with nothing chosen the other option
                // shows the selected icon and the WeChat one the unselected icon.
                boolean ViewModelPayChannelIsNotWepay = (ViewModelPayChannel != (PayChannel.WEPAY));
                if ((dirtyFlags & 0x32L) != 0) {
                    if (ViewModelPayChannelIsWepayViewModelPayChannelWEPAY) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (ViewModelPayChannelIsNotWepay) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // the WeChat option is checked when WEPAY is chosen, the other option otherwise
                if (ViewModelPayChannelIsWepayViewModelPayChannelWEPAY) {
                    mboundView12Drawable = AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.member_ic_select);
                } else {
                    mboundView12Drawable = AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.member_ic_unselect);
                }
                if (ViewModelPayChannelIsNotWepay) {
                    mboundView10Drawable = AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.member_ic_select);
                } else {
                    mboundView10Drawable = AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.member_ic_unselect);
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<User> ViewModelOUser = null;

                if (ViewModel != null) {
                    // read ViewModel.oUser
                    ViewModelOUser = ViewModel.getOUser();
                }
                // Slot 2 ties later user changes back to onChangeViewModelOUser.
                updateLiveDataRegistration(2, ViewModelOUser);

                if (ViewModelOUser != null) {
                    ViewModelUser = ViewModelOUser.getValue();
                }

                // read ViewModel.oUser == null
                javaLangObjectNullViewModelUser = (ViewModelUser) == (null);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (javaLangObjectNullViewModelUser) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if (ViewModelUser != null) {
                    // read ViewModel.oUser.avatarUrl
                    ViewModelUserGetAvatarUrl = ViewModelUser.getAvatarUrl();
                }
            }
        }

        // 256L is 0x100, set above only when the user is non-null, so the nickname is read only
        // for a present user.
        if (((256L & dirtyFlags) != 0) && (ViewModelUser != null)) {
            javaLangStringViewModelUserGetNickName = ViewModelUser.getNickName();
        }

        // A null user gets a fixed placeholder label instead of a nickname; outside the user mask
        // the value is unused because the text is not set.
        if ((dirtyFlags & 0x34L) != 0) {
            if (javaLangObjectNullViewModelUser) {
                javaLangStringViewModelUserGetNickName = "立即登录";
            }
        } else {
            javaLangStringViewModelUserGetNickName = null;
        }
        // Bit 0x20 is set only by a full rebind, so the static setup (corner radii, click wiring,
        // include icons and titles) runs on the first pass and after invalidateAll, not on every
        // change.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindingAdapters.bindRadius(this.mboundView1, 20.0f);
            ViewBindingAdapters.bindRadius(this.mboundView11, 9.0f);
            // mboundView11 sends clicks to WeChat payment (id 2), mboundView13 to going back (id
            // 3), and mboundView9 below to Alipay (id 1).
            ViewBindingAdapters.bindClick(this.mboundView11, mCallback6, null);
            ViewBindingAdapters.bindClick(this.mboundView13, mCallback7, null);
            ViewBindingAdapters.bindRadius(this.mboundView16, 12.0f);
            ViewBindingAdapters.bindRadius(this.mboundView2, 15.0f);
            this.mboundView71.setImgRs(R.drawable.member_item_ic_1);
            this.mboundView71.setTitle("尊贵标示");
            this.mboundView72.setImgRs(R.drawable.member_item_ic_2);
            this.mboundView72.setTitle("快捷导入");
            this.mboundView73.setImgRs(R.drawable.member_item_ic_3);
            this.mboundView73.setTitle("无限新建");
            this.mboundView74.setImgRs(R.drawable.member_item_ic_4);
            this.mboundView74.setTitle("随心打开");
            this.mboundView81.setImgRs(R.drawable.member_item_ic_5);
            this.mboundView81.setTitle("专属客服");
            this.mboundView82.setImgRs(R.drawable.member_item_ic_6);
            this.mboundView82.setTitle("跨平台");
            this.mboundView83.setImgRs(R.drawable.member_item_ic_7);
            this.mboundView83.setTitle("广告过滤");
            this.mboundView84.setImgRs(R.drawable.member_item_ic_8);
            this.mboundView84.setTitle("敬请期待");
            ViewBindingAdapters.bindRadius(this.mboundView9, 9.0f);
            ViewBindingAdapters.bindClick(this.mboundView9, mCallback5, null);
            // The price list's visibility flag is the constant true, so this runs only on a full
            // pass.
            ViewBindingAdapters.bindVisibility(priceRecyclerView, true, null, null, null);

        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The two drawables were chosen together in the pay-channel block, so exactly one of
            // these icons is the selected one.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView10, mboundView10Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView12, mboundView12Drawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The WeChat view gets !isAlipayRenewal as its visibility flag; the price text and the
            // label come from the same selected good.
            ViewBindingAdapters.bindVisibility(this.mboundView11, inverseBindingSelectionViewModelSelectGoodTmpisAlipayRenewal, null, null, null);
            CheckableBindingAdapter.setPrice(this.mboundView14, ViewModelSelectGoodInfoGoodInfo, null, null);
            TextViewBindingAdapter.setText(this.mboundView15, stringFormatingJavaUtilStringValueViewModelSelectGoodInfoGetNameViewModelSelectGoodInfoName);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Receives null when the page is null, since no listener was built for it.
            ViewBindingAdapters.bindClick(this.mboundView16, PagePageClickListener, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // mboundView3 receives the user-is-null flag, and the avatar URL is null for a null
            // user.
            ViewBindingAdapters.bindVisibility(this.mboundView3, javaLangObjectNullViewModelUser, null, null, null);
            ViewBindingAdapters.loadImage(this.mboundView4, ViewModelUserGetAvatarUrl, null, null);
            TextViewBindingAdapter.setText(this.mboundView5, javaLangStringViewModelUserGetNickName);
        }

        // The includes run last, after their icon and title variables have been set in this pass.
        executeBindingsOn(mboundView71);
        executeBindingsOn(mboundView72);
        executeBindingsOn(mboundView73);
        executeBindingsOn(mboundView74);
        executeBindingsOn(mboundView81);
        executeBindingsOn(mboundView82);
        executeBindingsOn(mboundView83);
        executeBindingsOn(mboundView84);
    }

    /**
     * Forwards clicks to the bound page's onPayClick. bindPage returns null for a null page, so
     * onClick is never wired to a listener without a page.
     */
    public static class PageClickListener implements android.view.View.OnClickListener {
        /**
         * Public and reassigned by bindPage; onClick dereferences it without a null check.
         */
        public MemberFragment page;

        /**
         * Returning null for a null page means the view gets no listener rather than one that
         * would fail on click.
         */
        public PageClickListener bindPage(MemberFragment _page) {
            this.page = _page;
            if (_page == null) {
                return null;
            }
            return this;
        }

        /**
         * Delegates straight to the page's onPayClick with the clicked view.
         */
        @Override
        public void onClick(android.view.View arg0) {
            page.onPayClick(arg0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mPage at click time, so a click after the page is replaced goes to the
        // new page, and a click with no page does nothing.
        switch (sourceId) {
            case 1: {
                // Page::payWithAlipay
                boolean PageJavaLangObjectNull = false;


                PageJavaLangObjectNull = (mPage) != (null);
                if (PageJavaLangObjectNull) {


                    mPage.payWithAlipay();
                }
                break;
            }
            case 2: {
                // Page::payWithWechat
                boolean PageJavaLangObjectNull = false;


                PageJavaLangObjectNull = (mPage) != (null);
                if (PageJavaLangObjectNull) {


                    mPage.payWithWechat();
                }
                break;
            }
            case 3: {
                // Page::goBack
                boolean PageJavaLangObjectNull = false;


                PageJavaLangObjectNull = (mPage) != (null);
                if (PageJavaLangObjectNull) {


                    mPage.goBack();
                }
                break;
            }
        }
    }
}
