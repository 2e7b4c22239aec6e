/*
 * Concrete binding for item_template that shows one Template as two picture views, a type icon and
 * a name. Setting the Template sets dirty bit 0x2 and requests a rebind. executeBindings takes and
 * clears the flags. When bit 0x2 or the invalidate bit 0x4 is present, it reads the name, picture
 * URL and type, and works out whether the type contains "p". It then hands the results to
 * ViewBindingAdapters, HomePageViewModel and TextViewBindingAdapter. Both picture views load the
 * same URL; the "p" test decides which visibility flag each one receives.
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

import com.welsalia.word.data.bean.Template;
import com.welsalia.word.module.home_page.HomePageViewModel;

import com.welsalia.common.common.ViewBindingAdapters;

public class ItemTemplateBindingImpl extends ItemTemplateBinding {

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
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ItemTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the view count. The array holds the root LinearLayout at 0, three ImageViews at 1
        // to 3 and the TextView at 4, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Attaches this binding to the root so a later lookup on that view returns it.
        setRootTag(root);
        // Ensures one full pass runs even if no Template is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x4, which satisfies the 0x6 mask and forces every view to be
                // rebound.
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
        // Maps id 18 to the listener and id 24 to the Template. Unknown ids return false.
        if (18 == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (24 == variableId) {
            setViewModel((Template) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }
    @Override
    public void setViewModel(@Nullable Template ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: flags 0 become 0x2, and 0x2 & 0x6 = 0x2, so the next pass rereads all three
            // Template fields.
            mDirtyFlags |= 0x2L;
        }
        // Fires change id 24, which setVariable also routes here.
        notifyPropertyChanged(24);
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
            // Reading and zeroing under the lock means a setViewModel that lands mid-pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        com.welsalia.word.data.bean.Template viewModel = mViewModel;
        java.lang.String viewModelPictureUrl = null;
        java.lang.String viewModelType = null;
        boolean viewModelTypeContainsP = false;
        boolean viewModelTypeNotContainsP = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null Template leaves name, URL and type null, and they are still passed to the
                // adapters.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.pictureUrl
                    viewModelPictureUrl = viewModel.getPictureUrl();
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }


            // This guard keeps a null type from throwing; containsP simply stays false.
            if (viewModelType != null) {
                // read viewModel.type.contains("p")
                viewModelTypeContainsP = viewModelType.contains("p");
            }
                // read !viewModel.type.contains("p")
                viewModelTypeNotContainsP = !viewModelTypeContainsP;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Both image views receive the URL even when the visibility flags differ; a null URL
            // is passed through unchanged.
            ViewBindingAdapters.loadImage(this.mboundView1, viewModelPictureUrl);
            // mboundView1 gets the negated flag and mboundView2 the plain one, so exactly one of
            // the two image views receives true.
            ViewBindingAdapters.bindVisibility(this.mboundView1, viewModelTypeNotContainsP, null, null, null);
            ViewBindingAdapters.loadImage(this.mboundView2, viewModelPictureUrl);
            ViewBindingAdapters.bindVisibility(this.mboundView2, viewModelTypeContainsP, null, null, null);
            HomePageViewModel.setTypeIcon(this.mboundView3, viewModelType);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
