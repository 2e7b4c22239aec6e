/*
 * Concrete binding for fragment_load_data, whose layout reads neither variable. The setters only
 * store their argument, onFieldChange ignores every event, and executeBindings just clears the
 * dirty flags. The root FrameLayout is the one captured view, and invalidateAll's bit is the only
 * one ever set.
 */
package com.welsalia.word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLoadDataBindingImpl extends FragmentLoadDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view in this layout carries an id, so no map is needed and mapBindings finds only the
        // root.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentLoadDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 1 holds just the root, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentLoadDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so no LiveData is ever registered by this binding.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 only marks a pending pass for hasPendingBindings; executeBindings has
                // nothing else to refresh.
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
        // Returns true for ids 19 and 24 even though storing the value changes no view here.
        if (19 == variableId) {
            setPage((com.welsalia.word.module.home_page.load_data.LoadDataActivity) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.welsalia.word.module.home_page.load_data.LoadDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.welsalia.word.module.home_page.load_data.LoadDataActivity Page) {
        // No dirty bit, notifyPropertyChanged or rebind, because nothing in the layout reads
        // mPage; setViewModel below follows the same rule.
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.welsalia.word.module.home_page.load_data.LoadDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is the whole pass, after which hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
