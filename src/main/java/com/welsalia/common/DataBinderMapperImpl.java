package com.welsalia.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.databinding.ActivityHttpLogBindingImpl;
import com.welsalia.common.databinding.ActivityWechatLoginBindingImpl;
import com.welsalia.common.databinding.AhzyActivityCrashLogBindingImpl;
import com.welsalia.common.databinding.AhzyActivityShortcutUninstallBindingImpl;
import com.welsalia.common.databinding.AhzyDialogAlipaySigningBindingImpl;
import com.welsalia.common.databinding.AhzyDialogAuditAdViewBindingImpl;
import com.welsalia.common.databinding.AhzyDialogCommonConfirmBindingImpl;
import com.welsalia.common.databinding.AhzyDialogComplaintPopBindingImpl;
import com.welsalia.common.databinding.AhzyDialogGoodCommentBindingImpl;
import com.welsalia.common.databinding.AhzyDialogInterstitialAdBindingImpl;
import com.welsalia.common.databinding.AhzyDialogLoadingBindingImpl;
import com.welsalia.common.databinding.AhzyDialogResponseExceptionBindingImpl;
import com.welsalia.common.databinding.AhzyDialogTestConfigBindingImpl;
import com.welsalia.common.databinding.AhzyDialogTestConfigBindingLandImpl;
import com.welsalia.common.databinding.AhzyFragmentVipComplaintBindingImpl;
import com.welsalia.common.databinding.AhzyFragmentVipQaBindingImpl;
import com.welsalia.common.databinding.AhzyFragmentVipServiceBindingImpl;
import com.welsalia.common.databinding.AhzyItemVipServiceQaBindingImpl;
import com.welsalia.common.databinding.AhzyLayoutAuditAdViewBindingImpl;
import com.welsalia.common.databinding.AhzyLayoutVipServicePowerBindingImpl;
import com.welsalia.common.databinding.DialogAhzyAppCloseConfirmBindingImpl;
import com.welsalia.common.databinding.DialogClockUserBindingImpl;
import com.welsalia.common.databinding.DialogPrivacyPolicyLayoutBindingImpl;
import com.welsalia.common.databinding.FragmentAccountSettingBindingImpl;
import com.welsalia.common.databinding.FragmentCollectedUserInfoListBindingImpl;
import com.welsalia.common.databinding.FragmentFeedbackBindingImpl;
import com.welsalia.common.databinding.FragmentPrivacyListBindingImpl;
import com.welsalia.common.databinding.FragmentWebPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and view tags to the binding classes of this package. Each root view
 * must carry the tag that names its layout and variant, and a missing or wrong tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout indexes run from 1 to 27 and are unique. 0 is left unused because a lookup miss
   * in INTERNAL_LAYOUT_ID_LOOKUP reads as 0.
   */
  public static final int LAYOUT_ACTIVITYHTTPLOG = 1;

  public static final int LAYOUT_ACTIVITYWECHATLOGIN = 2;

  public static final int LAYOUT_AHZYACTIVITYCRASHLOG = 3;

  public static final int LAYOUT_AHZYACTIVITYSHORTCUTUNINSTALL = 4;

  public static final int LAYOUT_AHZYDIALOGALIPAYSIGNING = 5;

  public static final int LAYOUT_AHZYDIALOGAUDITADVIEW = 6;

  public static final int LAYOUT_AHZYDIALOGCOMMONCONFIRM = 7;

  public static final int LAYOUT_AHZYDIALOGCOMPLAINTPOP = 8;

  public static final int LAYOUT_AHZYDIALOGGOODCOMMENT = 9;

  public static final int LAYOUT_AHZYDIALOGINTERSTITIALAD = 10;

  public static final int LAYOUT_AHZYDIALOGLOADING = 11;

  public static final int LAYOUT_AHZYDIALOGRESPONSEEXCEPTION = 12;

  public static final int LAYOUT_AHZYDIALOGTESTCONFIG = 13;

  public static final int LAYOUT_AHZYFRAGMENTVIPCOMPLAINT = 14;

  public static final int LAYOUT_AHZYFRAGMENTVIPQA = 15;

  public static final int LAYOUT_AHZYFRAGMENTVIPSERVICE = 16;

  public static final int LAYOUT_AHZYITEMVIPSERVICEQA = 17;

  public static final int LAYOUT_AHZYLAYOUTAUDITADVIEW = 18;

  public static final int LAYOUT_AHZYLAYOUTVIPSERVICEPOWER = 19;

  public static final int LAYOUT_DIALOGAHZYAPPCLOSECONFIRM = 20;

  public static final int LAYOUT_DIALOGCLOCKUSER = 21;

  public static final int LAYOUT_DIALOGPRIVACYPOLICYLAYOUT = 22;

  public static final int LAYOUT_FRAGMENTACCOUNTSETTING = 23;

  public static final int LAYOUT_FRAGMENTCOLLECTEDUSERINFOLIST = 24;

  public static final int LAYOUT_FRAGMENTFEEDBACK = 25;

  public static final int LAYOUT_FRAGMENTPRIVACYLIST = 26;

  public static final int LAYOUT_FRAGMENTWEBPAGE = 27;

  /**
   * Initial capacity 27 equals the number of layouts registered below. Each R.layout id maps to
   * exactly one local constant from 1 to 27.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_http_log, LAYOUT_ACTIVITYHTTPLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wechat_login, LAYOUT_ACTIVITYWECHATLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_activity_crash_log, LAYOUT_AHZYACTIVITYCRASHLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_activity_shortcut_uninstall, LAYOUT_AHZYACTIVITYSHORTCUTUNINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_alipay_signing, LAYOUT_AHZYDIALOGALIPAYSIGNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_audit_ad_view, LAYOUT_AHZYDIALOGAUDITADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_common_confirm, LAYOUT_AHZYDIALOGCOMMONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_complaint_pop, LAYOUT_AHZYDIALOGCOMPLAINTPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_good_comment, LAYOUT_AHZYDIALOGGOODCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_interstitial_ad, LAYOUT_AHZYDIALOGINTERSTITIALAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_loading, LAYOUT_AHZYDIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_response_exception, LAYOUT_AHZYDIALOGRESPONSEEXCEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_dialog_test_config, LAYOUT_AHZYDIALOGTESTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_fragment_vip_complaint, LAYOUT_AHZYFRAGMENTVIPCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_fragment_vip_qa, LAYOUT_AHZYFRAGMENTVIPQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_fragment_vip_service, LAYOUT_AHZYFRAGMENTVIPSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_item_vip_service_qa, LAYOUT_AHZYITEMVIPSERVICEQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_layout_audit_ad_view, LAYOUT_AHZYLAYOUTAUDITADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ahzy_layout_vip_service_power, LAYOUT_AHZYLAYOUTVIPSERVICEPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ahzy_app_close_confirm, LAYOUT_DIALOGAHZYAPPCLOSECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clock_user, LAYOUT_DIALOGCLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy_layout, LAYOUT_DIALOGPRIVACYPOLICYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_setting, LAYOUT_FRAGMENTACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collected_user_info_list, LAYOUT_FRAGMENTCOLLECTEDUSERINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_list, LAYOUT_FRAGMENTPRIVACYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_page, LAYOUT_FRAGMENTWEBPAGE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 equals the five mappers added below. Each one covers the layouts and binding ids
    // of its own package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key not put in InnerBrLookup, so any id outside 0 to 12
    // yields null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Resolves one root view to its binding. It returns null for layouts this module does not know,
   * and throws for a known layout with a missing or unmatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, and the local constants start at 1,
    // so 0 means the layout is not one of this module's. The method then returns null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag is treated as a hard error and throws. It is not
      // handled as a miss, which only happens for layout ids outside this table.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHTTPLOG: {
          if ("layout/activity_http_log_0".equals(tag)) {
            return new ActivityHttpLogBindingImpl(component, view);
          }
          // A tag that is present but does not match throws with the received value. A view
          // inflated from a different layout, or another variant, fails here and does not return
          // null.
          throw new IllegalArgumentException("The tag for activity_http_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWECHATLOGIN: {
          if ("layout/activity_wechat_login_0".equals(tag)) {
            return new ActivityWechatLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wechat_login is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYACTIVITYCRASHLOG: {
          if ("layout/ahzy_activity_crash_log_0".equals(tag)) {
            return new AhzyActivityCrashLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_activity_crash_log is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYACTIVITYSHORTCUTUNINSTALL: {
          if ("layout/ahzy_activity_shortcut_uninstall_0".equals(tag)) {
            return new AhzyActivityShortcutUninstallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_activity_shortcut_uninstall is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYDIALOGALIPAYSIGNING: {
          if ("layout/ahzy_dialog_alipay_signing_0".equals(tag)) {
            return new AhzyDialogAlipaySigningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_alipay_signing is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYDIALOGAUDITADVIEW: {
          if ("layout/ahzy_dialog_audit_ad_view_0".equals(tag)) {
            return new AhzyDialogAuditAdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_audit_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYDIALOGCOMMONCONFIRM: {
          if ("layout/ahzy_dialog_common_confirm_0".equals(tag)) {
            return new AhzyDialogCommonConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_common_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYDIALOGCOMPLAINTPOP: {
          if ("layout/ahzy_dialog_complaint_pop_0".equals(tag)) {
            return new AhzyDialogComplaintPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_complaint_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYDIALOGGOODCOMMENT: {
          if ("layout/ahzy_dialog_good_comment_0".equals(tag)) {
            return new AhzyDialogGoodCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_good_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYDIALOGINTERSTITIALAD: {
          if ("layout/ahzy_dialog_interstitial_ad_0".equals(tag)) {
            return new AhzyDialogInterstitialAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_interstitial_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYDIALOGLOADING: {
          if ("layout/ahzy_dialog_loading_0".equals(tag)) {
            return new AhzyDialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYDIALOGRESPONSEEXCEPTION: {
          if ("layout/ahzy_dialog_response_exception_0".equals(tag)) {
            return new AhzyDialogResponseExceptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_response_exception is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYDIALOGTESTCONFIG: {
          // This is the only layout with two tags. The landscape tag is checked first and gets its
          // own binding class. Both tags share the single R.layout id, so the tag, not the id,
          // picks the class.
          if ("layout-land/ahzy_dialog_test_config_0".equals(tag)) {
            return new AhzyDialogTestConfigBindingLandImpl(component, view);
          }
          // The portrait tag is checked second. A tag matching neither variant throws below.
          if ("layout/ahzy_dialog_test_config_0".equals(tag)) {
            return new AhzyDialogTestConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_dialog_test_config is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYFRAGMENTVIPCOMPLAINT: {
          if ("layout/ahzy_fragment_vip_complaint_0".equals(tag)) {
            return new AhzyFragmentVipComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_fragment_vip_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYFRAGMENTVIPQA: {
          if ("layout/ahzy_fragment_vip_qa_0".equals(tag)) {
            return new AhzyFragmentVipQaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_fragment_vip_qa is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYFRAGMENTVIPSERVICE: {
          if ("layout/ahzy_fragment_vip_service_0".equals(tag)) {
            return new AhzyFragmentVipServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_fragment_vip_service is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYITEMVIPSERVICEQA: {
          if ("layout/ahzy_item_vip_service_qa_0".equals(tag)) {
            return new AhzyItemVipServiceQaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_item_vip_service_qa is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYLAYOUTAUDITADVIEW: {
          if ("layout/ahzy_layout_audit_ad_view_0".equals(tag)) {
            return new AhzyLayoutAuditAdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_layout_audit_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYLAYOUTVIPSERVICEPOWER: {
          if ("layout/ahzy_layout_vip_service_power_0".equals(tag)) {
            // This binding's constructor takes a View array, so a single root view is wrapped in a
            // one-element array. The array overload of getDataBinder passes its views through as
            // given.
            return new AhzyLayoutVipServicePowerBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for ahzy_layout_vip_service_power is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAHZYAPPCLOSECONFIRM: {
          if ("layout/dialog_ahzy_app_close_confirm_0".equals(tag)) {
            return new DialogAhzyAppCloseConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ahzy_app_close_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLOCKUSER: {
          if ("layout/dialog_clock_user_0".equals(tag)) {
            return new DialogClockUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clock_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYPOLICYLAYOUT: {
          if ("layout/dialog_privacy_policy_layout_0".equals(tag)) {
            return new DialogPrivacyPolicyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_policy_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETTING: {
          if ("layout/fragment_account_setting_0".equals(tag)) {
            return new FragmentAccountSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTEDUSERINFOLIST: {
          if ("layout/fragment_collected_user_info_list_0".equals(tag)) {
            return new FragmentCollectedUserInfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collected_user_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYLIST: {
          if ("layout/fragment_privacy_list_0".equals(tag)) {
            return new FragmentPrivacyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBPAGE: {
          if ("layout/fragment_web_page_0".equals(tag)) {
            return new FragmentWebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known layout either
    // returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Maps a view tag of the form "layout/<name>_0", or "layout-land/..." for the landscape variant,
   * back to its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both return 0, so callers see one value for "no layout"
    // whichever case applies.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, because a missing key would otherwise
    // throw on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only ahzy_layout_vip_service_power is handled here. Any other known layout falls out of the
   * switch and returns null, as does an unknown one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so neither case throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view overload, 0 from the lookup means the layout is not one of this
    // module's.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Any other views in the array are passed to the
      // binding as they are.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AHZYLAYOUTVIPSERVICEPOWER: {
          if ("layout/ahzy_layout_vip_service_power_0".equals(tag)) {
            return new AhzyLayoutVipServicePowerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for ahzy_layout_vip_service_power is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layout id, or for a known one that has no View-array binding.
    return null;
  }

  public static class InnerBrLookup {
    /**
     * Initial capacity 13 equals the number of ids put below, 0 to 12.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Key 0 is "_all". The other names take ids 1 to 12 in alphabetical order, with no gaps.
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
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 28 equals the number of tag entries below, one per layout plus the extra
     * landscape tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      sKeys.put("layout/activity_http_log_0", R.layout.activity_http_log);
      sKeys.put("layout/activity_wechat_login_0", R.layout.activity_wechat_login);
      sKeys.put("layout/ahzy_activity_crash_log_0", R.layout.ahzy_activity_crash_log);
      sKeys.put("layout/ahzy_activity_shortcut_uninstall_0", R.layout.ahzy_activity_shortcut_uninstall);
      sKeys.put("layout/ahzy_dialog_alipay_signing_0", R.layout.ahzy_dialog_alipay_signing);
      sKeys.put("layout/ahzy_dialog_audit_ad_view_0", R.layout.ahzy_dialog_audit_ad_view);
      sKeys.put("layout/ahzy_dialog_common_confirm_0", R.layout.ahzy_dialog_common_confirm);
      sKeys.put("layout/ahzy_dialog_complaint_pop_0", R.layout.ahzy_dialog_complaint_pop);
      sKeys.put("layout/ahzy_dialog_good_comment_0", R.layout.ahzy_dialog_good_comment);
      sKeys.put("layout/ahzy_dialog_interstitial_ad_0", R.layout.ahzy_dialog_interstitial_ad);
      sKeys.put("layout/ahzy_dialog_loading_0", R.layout.ahzy_dialog_loading);
      sKeys.put("layout/ahzy_dialog_response_exception_0", R.layout.ahzy_dialog_response_exception);
      // Two tags map to the same R.layout.ahzy_dialog_test_config id, which gives 28 entries for
      // 27 layouts. getLayoutId resolves either variant to the same id.
      sKeys.put("layout-land/ahzy_dialog_test_config_0", R.layout.ahzy_dialog_test_config);
      sKeys.put("layout/ahzy_dialog_test_config_0", R.layout.ahzy_dialog_test_config);
      sKeys.put("layout/ahzy_fragment_vip_complaint_0", R.layout.ahzy_fragment_vip_complaint);
      sKeys.put("layout/ahzy_fragment_vip_qa_0", R.layout.ahzy_fragment_vip_qa);
      sKeys.put("layout/ahzy_fragment_vip_service_0", R.layout.ahzy_fragment_vip_service);
      sKeys.put("layout/ahzy_item_vip_service_qa_0", R.layout.ahzy_item_vip_service_qa);
      sKeys.put("layout/ahzy_layout_audit_ad_view_0", R.layout.ahzy_layout_audit_ad_view);
      sKeys.put("layout/ahzy_layout_vip_service_power_0", R.layout.ahzy_layout_vip_service_power);
      sKeys.put("layout/dialog_ahzy_app_close_confirm_0", R.layout.dialog_ahzy_app_close_confirm);
      sKeys.put("layout/dialog_clock_user_0", R.layout.dialog_clock_user);
      sKeys.put("layout/dialog_privacy_policy_layout_0", R.layout.dialog_privacy_policy_layout);
      sKeys.put("layout/fragment_account_setting_0", R.layout.fragment_account_setting);
      sKeys.put("layout/fragment_collected_user_info_list_0", R.layout.fragment_collected_user_info_list);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_privacy_list_0", R.layout.fragment_privacy_list);
      sKeys.put("layout/fragment_web_page_0", R.layout.fragment_web_page);
    }
  }
}
