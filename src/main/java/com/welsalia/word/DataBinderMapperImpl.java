/*
 * Turns an inflated view into its binding class in two steps. First the layout resource id is
 * narrowed to a dense local number from 1 to 18. Then the root view's tag must equal that layout's
 * "layout/<name>_0" string before the matching Impl is built. getLayoutId works the other way,
 * from tag to resource id, and convertBrIdToString turns a BR id back into its name. Both
 * directions depend on the lookup tables and the switch cases staying in step: a layout added to
 * some of them but not all is either unreachable or rejected.
 */
package com.welsalia.word;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.word.databinding.DeleteDialogLayoutBindingImpl;
import com.welsalia.word.databinding.DocumentDialogAddBindingImpl;
import com.welsalia.word.databinding.FragmentDocumentBindingImpl;
import com.welsalia.word.databinding.FragmentHomePageBindingImpl;
import com.welsalia.word.databinding.FragmentMemberBindingImpl;
import com.welsalia.word.databinding.FragmentMineBindingImpl;
import com.welsalia.word.databinding.FragmentVip1BindingImpl;
import com.welsalia.word.databinding.FragmentVip2BindingImpl;
import com.welsalia.word.databinding.FragmentWechatCourseBindingImpl;
import com.welsalia.word.databinding.ItemDocumentBindingImpl;
import com.welsalia.word.databinding.ItemGoodBindingImpl;
import com.welsalia.word.databinding.ItemTemplateBindingImpl;
import com.welsalia.word.databinding.ItemTemplate2BindingImpl;
import com.welsalia.word.databinding.ItemVipGuideBindingImpl;
import com.welsalia.word.databinding.ItemVipIconBindingImpl;
import com.welsalia.word.databinding.MemberItemBindingImpl;
import com.welsalia.word.databinding.RenameDialogLayoutBindingImpl;
import com.welsalia.word.databinding.ShareDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's layout ids and root tags ("layout/<name>_0") to its binding classes. Only
 * bindings that exist are listed (fragment_load_data is left out). The common module's mapper,
 * which brings in the base and library mappers, is its dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which leaves
   * 0 free to mean an unknown layout; with 18 layouts the valid range is 1 to 18.
   */
  public static final int LAYOUT_DELETEDIALOGLAYOUT = 1;

  public static final int LAYOUT_DOCUMENTDIALOGADD = 2;

  public static final int LAYOUT_FRAGMENTDOCUMENT = 3;

  public static final int LAYOUT_FRAGMENTHOMEPAGE = 4;

  public static final int LAYOUT_FRAGMENTMEMBER = 5;

  public static final int LAYOUT_FRAGMENTMINE = 6;

  public static final int LAYOUT_FRAGMENTVIP1 = 7;

  public static final int LAYOUT_FRAGMENTVIP2 = 8;

  public static final int LAYOUT_FRAGMENTWECHATCOURSE = 9;

  public static final int LAYOUT_ITEMDOCUMENT = 10;

  public static final int LAYOUT_ITEMGOOD = 11;

  public static final int LAYOUT_ITEMTEMPLATE = 12;

  public static final int LAYOUT_ITEMTEMPLATE2 = 13;

  public static final int LAYOUT_ITEMVIPGUIDE = 14;

  public static final int LAYOUT_ITEMVIPICON = 15;

  public static final int LAYOUT_MEMBERITEM = 16;

  public static final int LAYOUT_RENAMEDIALOGLAYOUT = 17;

  public static final int LAYOUT_SHAREDIALOGLAYOUT = 18;

  /**
   * Maps resource ids to local numbers; it is sized for its 18 entries so it does not grow while
   * the static block fills it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Filled once during class initialisation, before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_dialog_layout, LAYOUT_DELETEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_dialog_add, LAYOUT_DOCUMENTDIALOGADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document, LAYOUT_FRAGMENTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member, LAYOUT_FRAGMENTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip1, LAYOUT_FRAGMENTVIP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip2, LAYOUT_FRAGMENTVIP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wechat_course, LAYOUT_FRAGMENTWECHATCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document, LAYOUT_ITEMDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good, LAYOUT_ITEMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template, LAYOUT_ITEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template2, LAYOUT_ITEMTEMPLATE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_guide, LAYOUT_ITEMVIPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_icon, LAYOUT_ITEMVIPICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_item, LAYOUT_MEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rename_dialog_layout, LAYOUT_RENAMEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_dialog_layout, LAYOUT_SHAREDIALOGLAYOUT);
  }

  /**
   * Builds the binding for a view inflated from one of this package's layouts and returns null for
   * any other layout. For example, R.layout.item_good maps to 11; the view's tag must then be
   * "layout/item_good_0", and an ItemGoodBindingImpl wraps the view, while any other tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout is not one of this package's.
    if(localizedLayoutId > 0) {
      // The root tag identifies which layout inflated the view, and each case below compares it
      // with the one string its layout uses.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view from a known layout but without a tag cannot be matched to a binding, so this
        // fails instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string; on a mismatch it throws IllegalArgumentException
      // naming the received tag, so a view with the right layout id but a different tag never gets
      // a binding.
      switch(localizedLayoutId) {
        case  LAYOUT_DELETEDIALOGLAYOUT: {
          // equals is called on the constant, so a tag that is not a String simply fails the
          // match.
          if ("layout/delete_dialog_layout_0".equals(tag)) {
            // The Impl constructor walks the view tree itself; the mapper only chooses which class
            // to build.
            return new DeleteDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTDIALOGADD: {
          if ("layout/document_dialog_add_0".equals(tag)) {
            return new DocumentDialogAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for document_dialog_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENT: {
          if ("layout/fragment_document_0".equals(tag)) {
            return new FragmentDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new FragmentHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBER: {
          if ("layout/fragment_member_0".equals(tag)) {
            return new FragmentMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP1: {
          if ("layout/fragment_vip1_0".equals(tag)) {
            return new FragmentVip1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP2: {
          if ("layout/fragment_vip2_0".equals(tag)) {
            return new FragmentVip2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWECHATCOURSE: {
          if ("layout/fragment_wechat_course_0".equals(tag)) {
            return new FragmentWechatCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wechat_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCUMENT: {
          if ("layout/item_document_0".equals(tag)) {
            return new ItemDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOOD: {
          if ("layout/item_good_0".equals(tag)) {
            return new ItemGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATE: {
          if ("layout/item_template_0".equals(tag)) {
            return new ItemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATE2: {
          if ("layout/item_template2_0".equals(tag)) {
            return new ItemTemplate2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPGUIDE: {
          if ("layout/item_vip_guide_0".equals(tag)) {
            return new ItemVipGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPICON: {
          if ("layout/item_vip_icon_0".equals(tag)) {
            return new ItemVipIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERITEM: {
          if ("layout/member_item_0".equals(tag)) {
            return new MemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RENAMEDIALOGLAYOUT: {
          if ("layout/rename_dialog_layout_0".equals(tag)) {
            return new RenameDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rename_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREDIALOGLAYOUT: {
          if ("layout/share_dialog_layout_0".equals(tag)) {
            return new ShareDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper has no binding for the layout, which leaves it to another
    // mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this package has a merge root, so none binds a View array.
    return null;
  }

  /**
   * Reverse of the tag check: maps a root tag to the layout resource id, with 0 for a null or
   * unknown tag. For example, "layout/member_item_0" gives R.layout.member_item, while
   * "layout/member_item_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The boxed Integer is null for a missing key, which is why it is checked before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a BR id; ids with no entry, such as 11 or 23, give null from the
   * SparseArray.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built only when convertBrIdToString first touches it, not when the
   * mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 18 matches the number of ids present, which run from 0 to 25 with gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 is listed like any other, so convertBrIdToString(0) returns "_all".
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "email");
      sKeys.put(3, "imgRs");
      sKeys.put(4, "loadMoreState");
      sKeys.put(5, "onClickBack");
      sKeys.put(6, "onClickCancel");
      sKeys.put(7, "onClickClose");
      sKeys.put(8, "onClickConfirm");
      sKeys.put(9, "onClickJump");
      sKeys.put(10, "onClickListener");
      sKeys.put(18, "onItemClickListener");
      sKeys.put(19, "page");
      sKeys.put(20, "position");
      sKeys.put(21, "title");
      sKeys.put(22, "url");
      sKeys.put(24, "viewModel");
      sKeys.put(25, "vm");
    }
  }

  /**
   * The same kind of lazy holder, for getLayoutId. Its keys are the exact strings the
   * getDataBinder cases compare against, so both must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each tag maps back to the resource id that INTERNAL_LAYOUT_ID_LOOKUP starts from, which
      // links the two directions.
      sKeys.put("layout/delete_dialog_layout_0", R.layout.delete_dialog_layout);
      sKeys.put("layout/document_dialog_add_0", R.layout.document_dialog_add);
      sKeys.put("layout/fragment_document_0", R.layout.fragment_document);
      sKeys.put("layout/fragment_home_page_0", R.layout.fragment_home_page);
      sKeys.put("layout/fragment_member_0", R.layout.fragment_member);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_vip1_0", R.layout.fragment_vip1);
      sKeys.put("layout/fragment_vip2_0", R.layout.fragment_vip2);
      sKeys.put("layout/fragment_wechat_course_0", R.layout.fragment_wechat_course);
      sKeys.put("layout/item_document_0", R.layout.item_document);
      sKeys.put("layout/item_good_0", R.layout.item_good);
      sKeys.put("layout/item_template_0", R.layout.item_template);
      sKeys.put("layout/item_template2_0", R.layout.item_template2);
      sKeys.put("layout/item_vip_guide_0", R.layout.item_vip_guide);
      sKeys.put("layout/item_vip_icon_0", R.layout.item_vip_icon);
      sKeys.put("layout/member_item_0", R.layout.member_item);
      sKeys.put("layout/rename_dialog_layout_0", R.layout.rename_dialog_layout);
      sKeys.put("layout/share_dialog_layout_0", R.layout.share_dialog_layout);
    }
  }
}
