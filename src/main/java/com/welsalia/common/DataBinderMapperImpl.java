/*
 * Turns a layout resource id plus an inflated root view into the matching generated binding object
 * for the nine layouts of this package, and turns view tags and binding ids back into layout ids
 * and property names. getDataBinder first maps the global R.layout id to a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the expected
 * "layout/<name>_0" string before constructing the binding. getLayoutId runs the other way, from
 * tag string to R.layout id, through InnerLayoutIdLookup. collectDependencies hands back the
 * mappers of three other packages, so layouts and ids not listed here can be resolved by them.
 */
package com.welsalia.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.databinding.ActivityWechatLoginBindingImpl;
import com.welsalia.common.databinding.AhzyDialogAlipaySigningBindingImpl;
import com.welsalia.common.databinding.AhzyDialogCommonConfirmBindingImpl;
import com.welsalia.common.databinding.DialogClockUserBindingImpl;
import com.welsalia.common.databinding.DialogContactBindingImpl;
import com.welsalia.common.databinding.FragmentCollectedUserInfoListBindingImpl;
import com.welsalia.common.databinding.FragmentContactUsBindingImpl;
import com.welsalia.common.databinding.FragmentFeedbackBindingImpl;
import com.welsalia.common.databinding.FragmentWebPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The layout table, the tag table and the switch cases below must name the same nine layouts;
 * adding a layout means touching all three.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout indexes run from 1 to 9 and are unique. 0 is left unused because a lookup miss
   * in INTERNAL_LAYOUT_ID_LOOKUP reads as 0.
   */
  public static final int LAYOUT_ACTIVITYWECHATLOGIN = 1;

  public static final int LAYOUT_AHZYDIALOGALIPAYSIGNING = 2;

  public static final int LAYOUT_AHZYDIALOGCOMMONCONFIRM = 3;

  public static final int LAYOUT_DIALOGCLOCKUSER = 4;

  public static final int LAYOUT_DIALOGCONTACT = 5;

  public static final int LAYOUT_FRAGMENTCOLLECTEDUSERINFOLIST = 6;

  public static final int LAYOUT_FRAGMENTCONTACTUS = 7;

  public static final int LAYOUT_FRAGMENTFEEDBACK = 8;

  public static final int LAYOUT_FRAGMENTWEBPAGE = 9;

  /**
   * Initial capacity 9 equals the number of layouts registered below. Each R.layout id maps to
   * exactly one local constant from 1 to 9.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Each R.layout id is paired with the local constant used as its switch case below; a layout
    // left out here is never reached by getDataBinder, which then returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wechat_login, LAYOUT_ACTIVITYWECHATLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_alipay_signing, LAYOUT_AHZYDIALOGALIPAYSIGNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_common_confirm, LAYOUT_AHZYDIALOGCOMMONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clock_user, LAYOUT_DIALOGCLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_contact, LAYOUT_DIALOGCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collected_user_info_list, LAYOUT_FRAGMENTCOLLECTEDUSERINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_page, LAYOUT_FRAGMENTWEBPAGE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 equals the three mappers added below. Each one covers the layouts and binding ids
    // of its own package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The list holds one mapper for the base adapters package and one for each of two sibling
    // packages; none of them is consulted from inside this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.huifuwepay.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key not put in InnerBrLookup, so any id outside 0 to 14
    // yields null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_contact yields 5 and selects the LAYOUT_DIALOGCONTACT case,
    // while an id from another package yields 0 and skips straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is read only after the layout is known to belong here, so a foreign
      // layout with no tag returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWECHATLOGIN: {
          // The tag is tested with equals on the constant string, so a tag that is not that exact
          // String, including a non-String object, fails and is reported through its toString in
          // the exception.
          if ("layout/activity_wechat_login_0".equals(tag)) {
            return new ActivityWechatLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wechat_login is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYDIALOGALIPAYSIGNING: {
          if ("layout/ahzy_dialog_alipay_signing_0".equals(tag)) {
            return new AhzyDialogAlipaySigningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_alipay_signing is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYDIALOGCOMMONCONFIRM: {
          if ("layout/ahzy_dialog_common_confirm_0".equals(tag)) {
            return new AhzyDialogCommonConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_common_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLOCKUSER: {
          if ("layout/dialog_clock_user_0".equals(tag)) {
            return new DialogClockUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clock_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTACT: {
          if ("layout/dialog_contact_0".equals(tag)) {
            return new DialogContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTEDUSERINFOLIST: {
          if ("layout/fragment_collected_user_info_list_0".equals(tag)) {
            return new FragmentCollectedUserInfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collected_user_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if ("layout/fragment_contact_us_0".equals(tag)) {
            return new FragmentContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBPAGE: {
          if ("layout/fragment_web_page_0".equals(tag)) {
            return new FragmentWebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry in INTERNAL_LAYOUT_ID_LOOKUP, since every known
    // case either returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag missing from the table, so callers cannot
    // tell the two apart.
    if (tag == null) {
      return 0;
    }
    // The boxed result is checked before unboxing, because HashMap.get returns null for an unknown
    // tag and unboxing it would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * No layout of this package is handled here. Any known layout falls out of the switch and
   * returns null, as does an unknown one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a null tag there throws even though no case can
      // follow.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    /**
     * Initial capacity 15 equals the number of ids put below, 0 to 14.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 is the _all entry, which data binding uses to signal a change to every bound
      // property.
      sKeys.put(0, "_all");
      sKeys.put(1, "imgRs");
      sKeys.put(2, "loadMoreState");
      sKeys.put(3, "onClickBack");
      sKeys.put(4, "onClickCancel");
      sKeys.put(5, "onClickClose");
      sKeys.put(6, "onClickConfirm");
      sKeys.put(7, "onClickJump");
      sKeys.put(8, "page");
      sKeys.put(9, "position");
      sKeys.put(10, "title");
      sKeys.put(11, "url");
      sKeys.put(12, "viewModel");
      // The contact-us names follow at 13 and 14.
      sKeys.put(13, "email");
      sKeys.put(14, "onClickListener");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 9 equals the number of tag entries below, one per layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // Each key is the exact tag string getDataBinder compares against, so a spelling change must
      // be made in both places or a lookup by tag and the binding check will disagree.
      sKeys.put("layout/activity_wechat_login_0", R.layout.activity_wechat_login);
      sKeys.put("layout/ahzy_dialog_alipay_signing_0", R.layout.ahzy_dialog_alipay_signing);
      sKeys.put("layout/ahzy_dialog_common_confirm_0", R.layout.ahzy_dialog_common_confirm);
      sKeys.put("layout/dialog_clock_user_0", R.layout.dialog_clock_user);
      sKeys.put("layout/dialog_contact_0", R.layout.dialog_contact);
      sKeys.put("layout/fragment_collected_user_info_list_0", R.layout.fragment_collected_user_info_list);
      sKeys.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_web_page_0", R.layout.fragment_web_page);
    }
  }
}
