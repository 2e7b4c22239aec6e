// Stand-in for androidx.databinding:databinding-runtime (not served): an ArrayList that reports
// every change to its list callbacks.
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Only addAll, clear and remove(Object) notify, always through onChanged; the library also
 * notifies add and set, by ranges.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
  private final transient List<OnListChangedCallback> mCallbacks = new ArrayList<>();

  @Override
  public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
    mCallbacks.add(callback);
  }

  @Override
  public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
    mCallbacks.remove(callback);
  }

  @Override
  public boolean addAll(Collection<? extends T> collection) {
    boolean changed = super.addAll(collection);
    notifyChanged();
    return changed;
  }

  @Override
  public void clear() {
    super.clear();
    notifyChanged();
  }

  @Override
  public boolean remove(Object object) {
    boolean removed = super.remove(object);
    notifyChanged();
    return removed;
  }

  @SuppressWarnings("unchecked")
  private void notifyChanged() {
    for (OnListChangedCallback callback : new ArrayList<>(mCallbacks)) {
      callback.onChanged(this);
    }
  }
}
