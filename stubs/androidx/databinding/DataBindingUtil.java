// Stand-in for androidx.databinding:databinding-runtime (not served): inflates a layout and binds it
// through the app-level mapper, as the generated bindings and the app's code call it.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  private static final DataBinderMapper sMapper = new DataBinderMapperImpl();
  private static DataBindingComponent sDefaultComponent = null;

  private DataBindingUtil() {
  }

  public static DataBindingComponent getDefaultComponent() {
    return sDefaultComponent;
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
  }

  /** With attachToParent the layout's root is the last child added to parent; that one is bound. */
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    boolean useChildren = parent != null && attachToParent;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (useChildren) {
      // Binds only the last added child; the library binds every view the layout added.
      view = parent.getChildAt(parent.getChildCount() - 1);
    }
    return bind(bindingComponent, view, layoutId);
  }

  /**
   * Always builds a new binding, where the library first returns one already set on root.
   */
  public static <T extends ViewDataBinding> T bind(View root) {
    Object tag = root.getTag();
    int layoutId = sMapper.getLayoutId(tag instanceof String ? (String) tag : null);
    if (layoutId == 0) {
      throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    }
    return bind(sDefaultComponent, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(Object bindingComponent, View root, int layoutId) {
    return (T) sMapper.getDataBinder((DataBindingComponent) bindingComponent, root, layoutId);
  }
}
