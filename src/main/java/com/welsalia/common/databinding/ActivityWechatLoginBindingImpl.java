/*
 * Implements the WeChat login binding by tracking four LiveData slots of the view model, plus the
 * page and viewModel variables, in one bit set called mDirtyFlags. Setters and LiveData callbacks
 * set bits under a lock and request a rebind. executeBindings then snapshots and clears those
 * bits, reads the view model, and pushes only the affected labels, selection states, icon,
 * checkbox state and click listeners into the views. The three channel buttons route clicks
 * through _internalCallbackOnClick to onChannelClick, while the back and checkbox views use
 * listener objects that hold the page or view model. Bits 0x1–0x8 are LiveData slots 0–3, 0x10 is
 * page, 0x20 is viewModel and 0x40 is a full refresh.
 */
package com.welsalia.common.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.welsalia.common.R;
import com.welsalia.common.data.bean.LoginChannel;
import com.welsalia.common.data.bindingadapter.CheckableBindingAdapter;
import com.welsalia.common.BR;
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity;
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel;

import com.welsalia.common.common.ViewBindingAdapters;

import java.util.List;

import callback.BindingClickListener;

/**
 * Acts as its own ClickCallback, so the three channel buttons share one dispatch method keyed by
 * source id.
 */
public class ActivityWechatLoginBindingImpl extends ActivityWechatLoginBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_user has an id but no binding expression, so it is found by id into slot 11 of the
        // bindings array; the other slots come from the layout's binding tags.
        sViewsWithIds.put(R.id.tv_user, 11);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAgreeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPageOnClickBackAndroidViewViewOnClickListener;
    /**
     * Created in the constructor with source ids 2, 1 and 3, and attached in executeBindings to
     * the QQ, Huawei and WeChat buttons respectively, matching the switch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback7;

    public ActivityWechatLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of view slots, indexes 0–11, that mapBindings fills from the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityWechatLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots (0–3) that onFieldChange dispatches on. The array
        // indexes pick each public view from the mapped slots.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[9]
            );
        // Clearing the tags removes the binding markers the layout used to locate these views.
        this.appName.setTag(null);
        this.huaweiLogin.setTag(null);
        this.imgLogo.setTag(null);
        this.ivCheckbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.qqLogin.setTag(null);
        this.wechatLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new BindingClickListener(this, 2);
        mCallback5 = new BindingClickListener(this, 1);
        mCallback7 = new BindingClickListener(this, 3);
        // Replaces the all-ones initial flags with just 0x40 and schedules the first pass. Every
        // mask tested in executeBindings includes 0x40, so that pass sets all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.welsalia.common.module.wechatlogin.WeChatLoginActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.welsalia.common.module.wechatlogin.WeChatLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.welsalia.common.module.wechatlogin.WeChatLoginActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // The 0x10 bit only feeds the back-button listener block, which tests mask 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welsalia.common.module.wechatlogin.WeChatLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x20 bit is in every view-model mask. A new view model therefore re-reads and
            // re-registers all four LiveData and re-applies the channels, labels and checkbox
            // listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOIsAgree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOAppName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOAppIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                // Slot 3 observes the same isAgreeUserAgreement() LiveData as slot 0. Slot 0 drives the
                // checked state and slot 3 drives the checkbox drawable.
                return onChangeViewModelOIsAgree1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOIsAgree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOIsAgree, int fieldId) {
        // LiveData changes arrive as BR._all; any other field id leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOAppName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOAppName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOAppIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOAppIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOIsAgree1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOIsAgree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        switch (sourceId) {
            case 1: {
                WeChatLoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onChannelClick(LoginChannel.HUAWEI);
                }
                break;
            }
            case 2: {
                WeChatLoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onChannelClick(LoginChannel.QQ);
                }
                break;
            }
            case 3: {
                WeChatLoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onChannelClick(LoginChannel.WECHAT);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock means a change that lands while the views
        // are being updated sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeChatLoginActivity page = mPage;
        WeChatLoginViewModel viewModel = mViewModel;
        OnClickListenerImpl1 pageOnClickBackListener = null;
        OnClickListenerImpl viewModelOnClickAgreeListener = null;
        String appNameValue = null;
        Integer appIconValue = null;
        Drawable checkboxDrawable = null;
        String huaweiLoginText = null;
        String qqLoginText = null;
        String wechatLoginText = null;
        boolean isAgreeChecked = false;
        boolean hasHuaweiLogin = false;
        boolean hasQqLogin = false;
        boolean hasWechatLogin = false;

        // Example: setPage sets 0x10, and 0x10 & 0x50 is nonzero, so the back listener is
        // refreshed. With a null page the listener stays null and the back view gets a null click
        // handler below.
        if ((dirtyFlags & 0x50L) != 0 && page != null) {
            if (mPageOnClickBackAndroidViewViewOnClickListener == null) {
                mPageOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            pageOnClickBackListener = mPageOnClickBackAndroidViewViewOnClickListener.setValue(page);
        }
        // 0x6f is the union of the masks 0x61, 0x60, 0x62, 0x64 and 0x68, so the view model is
        // read only when at least one of them is dirty.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // Registering the current LiveData, even when null, replaces whatever slot 0
                // observed from a previous view model.
                LiveData<Boolean> isAgree = viewModel != null ? viewModel.isAgreeUserAgreement() : null;
                updateLiveDataRegistration(0, isAgree);
                // safeUnbox turns a missing or null value into false, so the checkbox shows
                // unchecked until the LiveData holds true.
                isAgreeChecked = ViewDataBinding.safeUnbox(isAgree != null ? isAgree.getValue() : null);
            }
            // Runs only for a new view model or a full refresh. isBind and getLoginChannels are
            // plain reads that are not observed, so later changes to them do not update the views.
            if ((dirtyFlags & 0x60L) != 0) {
                boolean isBind = false;
                List<LoginChannel> loginChannels = null;
                if (viewModel != null) {
                    if (mViewModelOnClickAgreeAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAgreeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnClickAgreeListener = mViewModelOnClickAgreeAndroidViewViewOnClickListener.setValue(viewModel);
                    isBind = viewModel.isBind();
                    loginChannels = viewModel.getLoginChannels();
                }
                if (isBind) {
                    dirtyFlags |= 0x100L | 0x400L | 0x4000L;
                } else {
                    dirtyFlags |= 0x80L | 0x200L | 0x2000L;
                }
                // Each label is one of two fixed strings picked by isBind. A null view model
                // leaves isBind false and picks the second string of each pair.
                huaweiLoginText = isBind ? "\u534e\u4e3a\u4e00\u952e\u7ed1\u5b9a" : "\u534e\u4e3a\u8d26\u53f7\u767b\u5f55";
                qqLoginText = isBind ? "QQ\u4e00\u952e\u7ed1\u5b9a" : "QQ\u4e00\u952e\u767b\u5f55";
                wechatLoginText = isBind ? "\u5fae\u4fe1\u4e00\u952e\u7ed1\u5b9a" : "\u5fae\u4fe1\u4e00\u952e\u767b\u5f55";
                // A null channel list leaves all three flags false, so no channel button is marked
                // selected.
                if (loginChannels != null) {
                    hasWechatLogin = loginChannels.contains(LoginChannel.WECHAT);
                    hasQqLogin = loginChannels.contains(LoginChannel.QQ);
                    hasHuaweiLogin = loginChannels.contains(LoginChannel.HUAWEI);
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // Slot 1 observes getHint(), and its value becomes the appName text. A null
                // LiveData or a null value passes null to the text adapter.
                LiveData<String> appNameData = viewModel != null ? viewModel.getHint() : null;
                updateLiveDataRegistration(1, appNameData);
                if (appNameData != null) {
                    appNameValue = appNameData.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // Slot 2 observes getWxResId(); a null Integer is passed to setImageResId
                // unchanged.
                LiveData<Integer> appIconData = viewModel != null ? viewModel.getWxResId() : null;
                updateLiveDataRegistration(2, appIconData);
                if (appIconData != null) {
                    appIconValue = appIconData.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // Slot 3 picks the checkbox image: true selects ic_login_agree_select, while false
                // or null selects ic_login_agree_unselect.
                LiveData<Boolean> isAgree1 = viewModel != null ? viewModel.isAgreeUserAgreement() : null;
                updateLiveDataRegistration(3, isAgree1);
                boolean isAgreeValue = ViewDataBinding.safeUnbox(isAgree1 != null ? isAgree1.getValue() : null);
                dirtyFlags |= isAgreeValue ? 0x1000L : 0x800L;
                Context context = ivCheckbox.getContext();
                checkboxDrawable = AppCompatResources.getDrawable(context,
                        isAgreeValue ? R.drawable.ic_login_agree_select : R.drawable.ic_login_agree_unselect);
            }
        }

        // Each apply block tests the same mask as the read block that produced its value, so a
        // view is only written when its source was re-read in this pass.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.appName, appNameValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingAdapters.setSelected(this.huaweiLogin, hasHuaweiLogin, null, null, null);
            // The checkbox click reaches onAgreementToggleClick through the listener object; a
            // null view model passes a null listener.
            ViewBindingAdapters.bindClick(this.ivCheckbox, viewModelOnClickAgreeListener, null);
            TextViewBindingAdapter.setText(this.mboundView10, wechatLoginText);
            TextViewBindingAdapter.setText(this.mboundView6, huaweiLoginText);
            TextViewBindingAdapter.setText(this.mboundView8, qqLoginText);
            ViewBindingAdapters.setSelected(this.qqLogin, hasQqLogin, null, null, null);
            ViewBindingAdapters.setSelected(this.wechatLogin, hasWechatLogin, null, null, null);
        }
        // The channel buttons are wired only on a full refresh, because their callbacks never
        // change and look up the view model on each click.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindingAdapters.bindClick(this.huaweiLogin, mCallback5, null);
            ViewBindingAdapters.bindClick(this.qqLogin, mCallback6, null);
            ViewBindingAdapters.bindClick(this.wechatLogin, mCallback7, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdapters.setImageResId(this.imgLogo, appIconValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivCheckbox, checkboxDrawable);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            CheckableBindingAdapter.setChecked(this.ivCheckbox, isAgreeChecked);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The back view in slot 1 forwards clicks to the page's onClickBack.
            ViewBindingAdapters.bindClick(this.mboundView1, pageOnClickBackListener, null);
        }
    }
    // Listener Stub Implementations


    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welsalia.common.module.wechatlogin.WeChatLoginViewModel value;
        /**
         * Returns null for a null target, so bindClick receives null instead of a listener with no
         * target.
         */
        public OnClickListenerImpl setValue(com.welsalia.common.module.wechatlogin.WeChatLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAgreementToggleClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welsalia.common.module.wechatlogin.WeChatLoginActivity value;
        /**
         * Returns null for a null page, so the back view gets no listener instead of one with no
         * target.
         */
        public OnClickListenerImpl1 setValue(com.welsalia.common.module.wechatlogin.WeChatLoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
