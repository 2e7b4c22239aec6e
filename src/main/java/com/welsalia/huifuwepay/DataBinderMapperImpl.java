/*
 * Maps the single data-binding layout of this package to its binding class. getDataBinder turns a
 * layout id into a local index. When the root view carries the expected tag, it builds
 * HuifuPayDialogBindingImpl. getLayoutId maps the tag string back to the layout id.
 */
package com.welsalia.huifuwepay;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.huifuwepay.databinding.HuifuPayDialogBindingImpl;

import java.util.HashMap;

/**
 * Maps this package's one binding layout, huifu_pay_dialog, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_HUIFUPAYDIALOG = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.huifu_pay_dialog, LAYOUT_HUIFUPAYDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so other layouts fall through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HUIFUPAYDIALOG: {
          // The tag must match exactly; any other tag on this layout is rejected with an
          // exception.
          if ("layout/huifu_pay_dialog_0".equals(tag)) {
            return new HuifuPayDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for huifu_pay_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Bindings over several root views are never produced here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags yield 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/huifu_pay_dialog_0", R.layout.huifu_pay_dialog);
    }
  }
}
