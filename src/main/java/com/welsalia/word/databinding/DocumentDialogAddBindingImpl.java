/*
 * Binds the add-document dialog layout, which has no variables and no expressions. The constructor
 * maps the layout into an eight-slot array and passes slots 1 to 7 to the superclass as the cancel
 * TextView and six LinearLayouts. It keeps only the root itself. A single dirty bit keeps the
 * binding lifecycle working: invalidateAll raises it and executeBindings only clears it, because
 * there is nothing to bind.
 */
package com.welsalia.word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.word.R;

/**
 * No variables and no expressions: slot 0 is the root, the views with ids follow in slots 1 to 7.
 */
public class DocumentDialogAddBindingImpl extends DocumentDialogAddBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor: slot 1 is cast to
        // TextView, slots 2 to 7 to LinearLayout, in the order they are handed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.document_dialog_cancel, 1);
        sViewsWithIds.put(R.id.document_dialog_local_add, 2);
        sViewsWithIds.put(R.id.document_dialog_p_add, 3);
        sViewsWithIds.put(R.id.document_dialog_qq_add, 4);
        sViewsWithIds.put(R.id.document_dialog_w_add, 5);
        sViewsWithIds.put(R.id.document_dialog_wechat_add, 6);
        sViewsWithIds.put(R.id.document_dialog_x_add, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DocumentDialogAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, the root at 0 plus the seven id'd views; a larger id slot here
        // would fall outside the array mapBindings builds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DocumentDialogAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing in this layout is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind call on the same view
        // can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists here; it stays set, and hasPendingBindings stays true, until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; afterwards hasPendingBindings reports false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // nothing to bind
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
