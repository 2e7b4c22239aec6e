// Stand-in for androidx.databinding:databinding-runtime (not served): the part of ViewDataBinding
// that the project's generated-style binding classes call. Written from those calls.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private final View mRoot;
  private final Object mBindingComponent;
  private final Object[] mRegistered;
  /**
   * Listeners here are strong references held by the observables; the library's weak listeners let
   * a binding be collected while its observables live.
   */
  private final Object[] mListeners;
  private LifecycleOwner mLifecycleOwner;
  private boolean mPendingRebind;
  private ViewDataBinding mContainingBinding;

  private final Runnable mRebindRunnable = () -> {
    synchronized (this) {
      mPendingRebind = false;
    }
    // Runs whether or not the root is attached to a window; the library waits for attachment
    // first.
    executePendingBindings();
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mBindingComponent = bindingComponent;
    mRoot = root;
    mRegistered = new Object[localFieldCount];
    mListeners = new Object[localFieldCount];
  }

  @Override
  public View getRoot() {
    return mRoot;
  }

  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  public abstract boolean setVariable(int variableId, Object value);

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  /** Runs the pending bindings now, from the outermost containing binding down. */
  public void executePendingBindings() {
    if (mContainingBinding != null) {
      mContainingBinding.executePendingBindings();
    } else if (hasPendingBindings()) {
      executeBindings();
    }
  }

  /** Bindings run on the next main-loop turn, so several changes give one pass. */
  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
      return;
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    // Posts to the main handler whatever state the lifecycle owner is in; the library skips the
    // rebind until the owner is started and uses a frame callback.
    MAIN.post(mRebindRunnable);
  }

  protected void setRootTag(View view) {
    // Clears the view's plain tag; the library leaves it and stores this binding under a keyed
    // tag, which DataBindingUtil.getBinding reads.
    view.setTag(null);
  }

  protected void setContainedBinding(ViewDataBinding binding) {
    if (binding != null) {
      binding.mContainingBinding = this;
    }
  }

  protected static void executeBindingsOn(ViewDataBinding other) {
    if (other.hasPendingBindings()) {
      other.executeBindings();
    }
  }

  /** LiveData is observed with the lifecycle owner; without one it is not observed. */
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Adds no lifecycle observer; the library also runs pending bindings when the new owner
    // starts.
    mLifecycleOwner = lifecycleOwner;
    for (int i = 0; i < mRegistered.length; i++) {
      if (mRegistered[i] instanceof LiveData) {
        LiveData<?> data = (LiveData<?>) mRegistered[i];
        unregister(i);
        register(i, data);
      }
    }
  }

  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
    return updateRegistrationInternal(localFieldId, observable);
  }

  protected boolean updateRegistration(int localFieldId, Observable observable) {
    return updateRegistrationInternal(localFieldId, observable);
  }

  protected boolean updateRegistration(int localFieldId, ObservableList<?> observable) {
    return updateRegistrationInternal(localFieldId, observable);
  }

  private boolean updateRegistrationInternal(int localFieldId, Object observable) {
    if (mRegistered[localFieldId] == observable) {
      return false;
    }
    unregister(localFieldId);
    if (observable != null) {
      register(localFieldId, observable);
    }
    return true;
  }

  private void onChanged(int localFieldId, Object source, int fieldId) {
    if (onFieldChange(localFieldId, source, fieldId)) {
      requestRebind();
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void register(int id, Object observable) {
    mRegistered[id] = observable;
    if (observable instanceof LiveData) {
      Observer<Object> observer = value -> onChanged(id, observable, 0);
      mListeners[id] = observer;
      if (mLifecycleOwner != null) {
        ((LiveData<Object>) observable).observe(mLifecycleOwner, observer);
      }
    } else if (observable instanceof ObservableList) {
      ObservableList.OnListChangedCallback callback = new ObservableList.OnListChangedCallback() {
        @Override public void onChanged(ObservableList sender) { ViewDataBinding.this.onChanged(id, sender, 0); }
        @Override public void onItemRangeChanged(ObservableList sender, int start, int count) { onChanged(sender); }
        @Override public void onItemRangeInserted(ObservableList sender, int start, int count) { onChanged(sender); }
        @Override public void onItemRangeMoved(ObservableList sender, int from, int to, int count) { onChanged(sender); }
        @Override public void onItemRangeRemoved(ObservableList sender, int start, int count) { onChanged(sender); }
      };
      mListeners[id] = callback;
      ((ObservableList) observable).addOnListChangedCallback(callback);
    } else if (observable instanceof Observable) {
      Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override public void onPropertyChanged(Observable sender, int propertyId) { onChanged(id, sender, propertyId); }
      };
      mListeners[id] = callback;
      ((Observable) observable).addOnPropertyChangedCallback(callback);
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void unregister(int id) {
    Object observable = mRegistered[id];
    Object listener = mListeners[id];
    if (observable instanceof LiveData) {
      ((LiveData<Object>) observable).removeObserver((Observer<Object>) listener);
    } else if (observable instanceof ObservableList) {
      ((ObservableList) observable).removeOnListChangedCallback((ObservableList.OnListChangedCallback) listener);
    } else if (observable instanceof Observable) {
      ((Observable) observable).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) listener);
    }
    mRegistered[id] = null;
    mListeners[id] = null;
  }

  protected static boolean safeUnbox(Boolean boxed) {
    return boxed != null && boxed;
  }

  protected static long safeUnbox(Long boxed) {
    return boxed == null ? 0L : boxed;
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind(bindingComponent, view, layoutId);
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, bindingComponent);
  }

  /**
   * Fills the slots of one layout: the root (tag "layout/..._0") is slot 0, views tagged
   * "binding_N" are slot N, views whose id is in viewsWithIds get that slot, and included layouts
   * under a tagged parent are bound through their own binding.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    Object objTag = view.getTag();
    String tag = objTag instanceof String ? (String) objTag : null;
    int index = -1;
    if (isRoot && tag != null && tag.startsWith("layout")) {
      index = 0;
    } else if (tag != null && tag.startsWith("binding_")) {
      index = Integer.parseInt(tag.substring("binding_".length()));
    } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && index < bindings.length && bindings[index] == null) {
      bindings[index] = view;
    }
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    String[] includeNames = null;
    int next = 0;
    if (includes != null && index >= 0 && index < includes.layouts.length) {
      includeNames = includes.layouts[index];
    }
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      Object childTag = child.getTag();
      // Includes are matched only in declared order; the library searches the remaining include
      // names for each child.
      if (includeNames != null && next < includeNames.length
          && ("layout/" + includeNames[next] + "_0").equals(childTag)) {
        int slot = includes.indexes[index][next];
        bindings[slot] = DataBindingUtil.bind(component, child, includes.layoutIds[index][next]);
        next++;
        continue;
      }
      mapBindings(component, child, bindings, includes, viewsWithIds, false);
    }
  }

  public static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }
}
