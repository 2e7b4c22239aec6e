/*
 * Turns a layout resource id and an inflated root view into the matching generated binding. The
 * layout id is first mapped to a small internal constant. The root view's tag must then equal that
 * layout's expected tag before the BindingImpl is built. getLayoutId works the other way, from tag
 * to layout id, and layouts not listed here get null or 0.
 */
package com.welsalia.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.base.databinding.BaseFragmentContainLayoutBindingImpl;
import com.welsalia.base.databinding.BaseLayoutHeadBarBindingImpl;
import com.welsalia.base.databinding.FragmentBase2BindingImpl;

import java.util.HashMap;

/**
 * Maps the layouts of this package, by R.layout id and by root tag, to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout does not belong here.
   */
  private static final int LAYOUT_BASEFRAGMENTCONTAINLAYOUT = 1;

  private static final int LAYOUT_BASELAYOUTHEADBAR = 2;

  private static final int LAYOUT_FRAGMENTBASE2 = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  private static final HashMap<String, Integer> TAG_LOOKUP = new HashMap<>(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_fragment_contain_layout, LAYOUT_BASEFRAGMENTCONTAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_layout_head_bar, LAYOUT_BASELAYOUTHEADBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base2, LAYOUT_FRAGMENTBASE2);
    TAG_LOOKUP.put("layout/base_fragment_contain_layout_0", R.layout.base_fragment_contain_layout);
    TAG_LOOKUP.put("layout/base_layout_head_bar_0", R.layout.base_layout_head_bar);
    TAG_LOOKUP.put("layout/fragment_base2_0", R.layout.fragment_base2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, get returns 0, the check below fails and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root view has no tag cannot be checked, so this throws instead of
      // building a binding on an unverified view.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_BASEFRAGMENTCONTAINLAYOUT: {
          if ("layout/base_fragment_contain_layout_0".equals(tag)) {
            return new BaseFragmentContainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_fragment_contain_layout is invalid. Received: " + tag);
        }
        case LAYOUT_BASELAYOUTHEADBAR: {
          if ("layout/base_layout_head_bar_0".equals(tag)) {
            return new BaseLayoutHeadBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_layout_head_bar is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTBASE2: {
          if ("layout/fragment_base2_0".equals(tag)) {
            return new FragmentBase2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several roots are not handled here, so this returns null for every layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = tag == null ? null : TAG_LOOKUP.get(tag);
    // A null or unknown tag gives 0, which means no layout.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name here; every other id gives null.
    return localId == 0 ? "_all" : null;
  }
}
