/*
 * Binds a fragment layout whose text button and row pass taps to a page object, and styles that
 * button. The constructor maps three views, creates two click listeners tagged 1 and 2, and calls
 * invalidateAll. invalidateAll sets the full-rebind bit 0x4 and schedules executeBindings.
 * executeBindings applies the scale, radius and click adapters only when that bit is set, while
 * each tap goes through _internalCallbackOnClick and reads the current page at that moment. The
 * dirty bits are shared by the setters and executeBindings, which both synchronize on the binding
 * to touch them.
 */
package com.welsalia.word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWechatCourseBindingImpl extends FragmentWechatCourseBinding implements callback.BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentWechatCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the array of mapped views, and slots 0 to 2 are cast below in that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWechatCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked this view for mapping, so the view holds no binding marker
        // afterward.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new callback.BindingClickListener(this, 1);
        mCallback4 = new callback.BindingClickListener(this, 2);
        // Comes last because the rebind it schedules uses every view and listener assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits, including the all-ones
                // starting value, with the single full-rebind bit.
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
        if (19 == variableId) {
            setPage((com.welsalia.word.module.home_page.wechat_course.WechatCourseFragment) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.welsalia.word.module.home_page.wechat_course.WechatCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.welsalia.word.module.home_page.wechat_course.WechatCourseFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x1 marks the page as changed, but executeBindings never tests it, because taps
            // read mPage when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welsalia.word.module.home_page.wechat_course.WechatCourseViewModel ViewModel) {
        // Only stores the reference: no bit is set and no rebind is requested, as no binding in
        // this class reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered here, since the local field count passed to super is 0,
        // so no field change can dirty the binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means bits a setter adds on another thread
        // after this point are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind reaches these adapters, so they run after construction and after each
        // invalidateAll. A setPage alone changes nothing here.
        if ((dirtyFlags & 0x4L) != 0) {
                com.welsalia.word.data.adapter.MainAdapterKt.bindClickScale(this.mboundView1, ((float) 0.8f));
                com.welsalia.common.common.ViewBindingAdapters.bindRadius(this.mboundView1, ((float) 12f));
                com.welsalia.common.common.ViewBindingAdapters.bindClick(this.mboundView1, this.mCallback3, null);

                com.welsalia.common.common.ViewBindingAdapters.bindClick(this.mboundView2, this.mCallback4, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Page != null
                boolean PageJavaLangObjectNull = false;
                // Page
                com.welsalia.word.module.home_page.wechat_course.WechatCourseFragment Page = mPage;

                // Reading mPage into a local keeps a concurrent setPage from swapping it between
                // the null check and the call. A null page makes the tap do nothing.
                PageJavaLangObjectNull = (Page) != (null);
                if (PageJavaLangObjectNull) {

                    Page.onCourseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Page != null
                boolean PageJavaLangObjectNull = false;
                // Page
                com.welsalia.word.module.home_page.wechat_course.WechatCourseFragment Page = mPage;

                PageJavaLangObjectNull = (Page) != (null);
                if (PageJavaLangObjectNull) {

                    Page.onConsultClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
