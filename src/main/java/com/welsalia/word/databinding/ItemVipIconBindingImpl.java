/*
 * Concrete binding for item_vip_icon that shows a VipIconBean's first component as an icon and its
 * second as text, inside a plain LinearLayout. setBean records the bean, sets dirty bit 0x1 under
 * the object lock and requests a rebind. invalidateAll sets bit 0x2. executeBindings swaps the
 * flags for zero and, when anything under mask 0x3 was set, reads both components. It then hands
 * them to ViewBindingAdapters.loadIcon and TextViewBindingAdapter.setText.
 */
package com.welsalia.word.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welsalia.word.module.vip.VipIconBean;

import com.welsalia.common.common.ViewBindingAdapters;

public class ItemVipIconBindingImpl extends ItemVipIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemVipIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 3 views in index order: the root layout, the ImageView and the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVipIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; nothing observable is watched, so onFieldChange stays false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Keeps the binding on the root view for later lookups.
        setRootTag(root);
        // Forces the first pass so the views are filled without waiting for setBean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces all flags and satisfies the 0x3 test, rebinding everything.
                mDirtyFlags = 0x2L;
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
        // Id 1 goes to setBean; any other id is rejected with false.
        if (1 == variableId) {
            setBean((com.welsalia.word.module.vip.VipIconBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable VipIconBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Example: 0 becomes 0x1, and 0x1 & 0x3 is non-zero, so both views are rebound next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // Fires change id 1, the id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps a concurrent setBean's
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welsalia.word.module.vip.VipIconBean bean = mBean;
        java.lang.String beanComponent1 = null;
        java.lang.String beanComponent2 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a bean both strings stay null and are still passed to the adapters.
                if (bean != null) {
                    // read bean.component1()
                    beanComponent1 = bean.component1();
                    // read bean.component2()
                    beanComponent2 = bean.component2();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are set together whenever either dirty bit is present.
            ViewBindingAdapters.loadIcon(this.mboundView1, beanComponent1);
            TextViewBindingAdapter.setText(this.mboundView2, beanComponent2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
