/*
 * Binds the mine page: a user header of avatar and name, and four entry rows, all routed to the
 * page. executeBindings reads viewModel.oUser and observes it as local field 0. It loads the
 * avatar URL into the ImageView and writes either the user's display name or the login prompt into
 * the TextView. The header and the four rows share one ClickCallback: each BindingClickListener
 * carries a source id 1 to 5 that _internalCallbackOnClick maps to a page method. Setters and
 * LiveData changes only raise bits and request a rebind; one executeBindings pass consumes them.
 */
package com.welsalia.word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.welsalia.common.common.ViewBindingAdapters;
import com.welsalia.common.data.bean.User;
import com.welsalia.word.module.mine.MineFragment;
import com.welsalia.word.module.mine.MineViewModel;

import callback.BindingClickListener;

/**
 * Binds the mine page: the user header (avatar and name, or the login prompt) from
 * viewModel.oUser, and the header and four entries routed to the page by source id.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view has an id-only slot: all eight slots, 0 to 7, hold views that take part
     * in expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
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

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots by role: 1 is the header row, 2 the avatar, 3 the name text, and 4 to 7 the entry
     * rows.
     */
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: 0 is viewModel.oUser.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // Listener n calls the page method in case n of _internalCallbackOnClick: 1 goes to the
        // header and 2 to 5 to rows mboundView4 to mboundView7.
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback5 = new BindingClickListener(this, 5);
        // Runs after the listeners are assigned, so the full rebind it requests has all five to
        // attach.
        invalidateAll();
    }

    /**
     * Bits: 0x1 viewModel.oUser value, 0x2 page, 0x4 viewModel, 0x8 full invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the initial all-ones value with just the
                // full-invalidate bit, which both masks in executeBindings include.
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
        // 19 routes to setPage and 24 to setViewModel; other ids return false. A value of the
        // wrong type throws ClassCastException.
        if (19 == variableId) {
            setPage((com.welsalia.word.module.mine.MineFragment) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.welsalia.word.module.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.welsalia.word.module.mine.MineFragment Page) {
        // Bit 0x2 falls outside both executeBindings masks, so a new page redraws nothing; mPage
        // is read only when a click arrives.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welsalia.word.module.mine.MineViewModel ViewModel) {
        // Bit 0x4 is in the 0xd mask, so the next pass re-reads oUser from the new view model and
        // moves the observation to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, matching updateLiveDataRegistration(0, ...) in
        // executeBindings; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOUser((androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOUser(androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.User> ViewModelOUser, int fieldId) {
        // Only fieldId 0 raises bit 0x1 and returns true so the superclass schedules a rebind; any
        // other id leaves the flags unchanged.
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
        // Reading and clearing in one locked step means a change that lands during the pass raises
        // a new bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineViewModel viewModel = mViewModel;
        LiveData<User> viewModelOUser = null;
        User viewModelOUserGetValue = null;
        String viewModelOUserGetValueAvatarUrl = null;
        String userNameText = null;

        // 0xd = oUser | viewModel | full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {
                // With no view model the LiveData stays null, local field 0 is registered with
                // null, and the header falls back to the login prompt.
                if (viewModel != null) {
                    // read viewModel.oUser
                    viewModelOUser = viewModel.getOUser();
                }
                updateLiveDataRegistration(0, viewModelOUser);

                if (viewModelOUser != null) {
                    // read viewModel.oUser.getValue()
                    viewModelOUserGetValue = viewModelOUser.getValue();
                }
                // read viewModel.oUser == null ? "立即登录" : (nickName != null ? nickName : username)
                if (viewModelOUserGetValue != null) {
                    viewModelOUserGetValueAvatarUrl = viewModelOUserGetValue.getAvatarUrl();
                    userNameText = ((viewModelOUserGetValue.getNickName()) != (null)) ? (viewModelOUserGetValue.getNickName()) : (viewModelOUserGetValue.getUsername());
                }
                else {
                    userNameText = "立即登录";
                }
        }
        // The click listeners are final fields, so they are bound only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            // The header is mboundView1, not the name text, so the whole row receives the click.
            ViewBindingAdapters.bindClick(this.mboundView1, mCallback1, null);
            ViewBindingAdapters.bindClick(this.mboundView4, mCallback2, null);
            ViewBindingAdapters.bindClick(this.mboundView5, mCallback3, null);
            ViewBindingAdapters.bindClick(this.mboundView6, mCallback4, null);
            ViewBindingAdapters.bindClick(this.mboundView7, mCallback5, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Avatar and name are rewritten together on every relevant pass; when no user is set,
            // loadImage receives null.
            ViewBindingAdapters.loadImage(this.mboundView2, viewModelOUserGetValueAvatarUrl);
            TextViewBindingAdapter.setText(this.mboundView3, userNameText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no page set, every click is ignored.
        MineFragment page = mPage;
        if (page == null) {
            return;
        }
        // Ids match those given to BindingClickListener in the constructor; an id outside 1 to 5
        // does nothing.
        switch(sourceId) {
            case 1: {
                // page.onUserClick()
                page.onUserClick();
                break;
            }
            case 2: {
                // page.openMember()
                page.openMember();
                break;
            }
            case 3: {
                // page.openContactUs()
                page.openContactUs();
                break;
            }
            case 4: {
                // page.openFeedback()
                page.openFeedback();
                break;
            }
            case 5: {
                // page.openCollectedUserInfo()
                page.openCollectedUserInfo();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oUser
        flag 1 (0x2L): page
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
