/*
 * Maps this module's fourteen layouts to their binding classes. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 14. The switch then
 * picks the binding for that number, and the root view's tag must match the expected tag string
 * before the binding is built. The reverse lookups, from tag string to resource id and from
 * variable id to name, use the two nested tables. Layouts not found here yield null or 0, and
 * collectDependencies supplies the library mappers that cover the rest.
 */
package com.ralrono.secondhand;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrono.secondhand.databinding.ActivitySecondhandMainBindingImpl;
import com.ralrono.secondhand.databinding.ActivityShSearchLayoutBindingImpl;
import com.ralrono.secondhand.databinding.ActivityTopicDetailBindingImpl;
import com.ralrono.secondhand.databinding.FragmentShHomeBindingImpl;
import com.ralrono.secondhand.databinding.FragmentShMineBindingImpl;
import com.ralrono.secondhand.databinding.LayoutRefreshRecyclerviewBindingImpl;
import com.ralrono.secondhand.databinding.ShItemChooseImageBindingImpl;
import com.ralrono.secondhand.databinding.ShItemChooseLayoutBindingImpl;
import com.ralrono.secondhand.databinding.ShItemHomeTopicBindingImpl;
import com.ralrono.secondhand.databinding.ShItemImageListBindingImpl;
import com.ralrono.secondhand.databinding.ShItemMeTopicListBindingImpl;
import com.ralrono.secondhand.databinding.ShItemTopicTypeListBindingImpl;
import com.ralrono.secondhand.databinding.ShPublisLayoutBindingImpl;
import com.ralrono.secondhand.databinding.ShToolbarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * stand for a layout outside this module.
   */
  private static final int LAYOUT_ACTIVITYSECONDHANDMAIN = 1;

  private static final int LAYOUT_ACTIVITYSHSEARCHLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYTOPICDETAIL = 3;

  private static final int LAYOUT_FRAGMENTSHHOME = 4;

  private static final int LAYOUT_FRAGMENTSHMINE = 5;

  private static final int LAYOUT_LAYOUTREFRESHRECYCLERVIEW = 6;

  private static final int LAYOUT_SHITEMCHOOSEIMAGE = 7;

  private static final int LAYOUT_SHITEMCHOOSELAYOUT = 8;

  private static final int LAYOUT_SHITEMHOMETOPIC = 9;

  private static final int LAYOUT_SHITEMIMAGELIST = 10;

  private static final int LAYOUT_SHITEMMETOPICLIST = 11;

  private static final int LAYOUT_SHITEMTOPICTYPELIST = 12;

  private static final int LAYOUT_SHPUBLISLAYOUT = 13;

  private static final int LAYOUT_SHTOOLBARLAYOUT = 14;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; the capacity of 14
   * matches the entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each entry pairs a resource id with its local number; a layout added here also needs a
    // switch case and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.activity_secondhand_main, LAYOUT_ACTIVITYSECONDHANDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.activity_sh_search_layout, LAYOUT_ACTIVITYSHSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.activity_topic_detail, LAYOUT_ACTIVITYTOPICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.fragment_sh_home, LAYOUT_FRAGMENTSHHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.fragment_sh_mine, LAYOUT_FRAGMENTSHMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.layout_refresh_recyclerview, LAYOUT_LAYOUTREFRESHRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sh_item_choose_image, LAYOUT_SHITEMCHOOSEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sh_item_choose_layout, LAYOUT_SHITEMCHOOSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sh_item_home_topic, LAYOUT_SHITEMHOMETOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sh_item_image_list, LAYOUT_SHITEMIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sh_item_me_topic_list, LAYOUT_SHITEMMETOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sh_item_topic_type_list, LAYOUT_SHITEMTOPICTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sh_publis_layout, LAYOUT_SHPUBLISLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sh_toolbar_layout, LAYOUT_SHTOOLBARLAYOUT);
  }

  /**
   * Builds the binding for a single-root layout: for example, R.layout.fragment_sh_home looks up
   * to 4, the tag must equal "layout/fragment_sh_home_0", and a FragmentShHomeBindingImpl wraps
   * the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout id is not one of these fourteen, so the method falls through
    // to return null.
    if(localizedLayoutId > 0) {
      // The tag check comes before the switch, so any known layout whose root has no tag fails
      // with a RuntimeException rather than an IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSECONDHANDMAIN: {
          // equals is called on the literal, so a tag of another type, such as a non-String
          // object, simply fails the match and reaches the throw below.
          if ("layout/activity_secondhand_main_0".equals(tag)) {
            return new ActivitySecondhandMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_secondhand_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHSEARCHLAYOUT: {
          if ("layout/activity_sh_search_layout_0".equals(tag)) {
            return new ActivityShSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sh_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICDETAIL: {
          if ("layout/activity_topic_detail_0".equals(tag)) {
            return new ActivityTopicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHHOME: {
          if ("layout/fragment_sh_home_0".equals(tag)) {
            return new FragmentShHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sh_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHMINE: {
          if ("layout/fragment_sh_mine_0".equals(tag)) {
            return new FragmentShMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sh_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREFRESHRECYCLERVIEW: {
          if ("layout/layout_refresh_recyclerview_0".equals(tag)) {
            return new LayoutRefreshRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_refresh_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_SHITEMCHOOSEIMAGE: {
          if ("layout/sh_item_choose_image_0".equals(tag)) {
            return new ShItemChooseImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sh_item_choose_image is invalid. Received: " + tag);
        }
        case  LAYOUT_SHITEMCHOOSELAYOUT: {
          if ("layout/sh_item_choose_layout_0".equals(tag)) {
            return new ShItemChooseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sh_item_choose_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHITEMHOMETOPIC: {
          if ("layout/sh_item_home_topic_0".equals(tag)) {
            return new ShItemHomeTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sh_item_home_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_SHITEMIMAGELIST: {
          if ("layout/sh_item_image_list_0".equals(tag)) {
            return new ShItemImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sh_item_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SHITEMMETOPICLIST: {
          if ("layout/sh_item_me_topic_list_0".equals(tag)) {
            return new ShItemMeTopicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sh_item_me_topic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SHITEMTOPICTYPELIST: {
          if ("layout/sh_item_topic_type_list_0".equals(tag)) {
            return new ShItemTopicTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sh_item_topic_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SHPUBLISLAYOUT: {
          if ("layout/sh_publis_layout_0".equals(tag)) {
            return new ShPublisLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sh_publis_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHTOOLBARLAYOUT: {
          if ("layout/sh_toolbar_layout_0".equals(tag)) {
            return new ShToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sh_toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every case either
    // returns or throws.
    return null;
  }

  /**
   * Handles layouts bound from several root views; no case builds a binding here, so every path
   * returns null, after throwing if a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, which would otherwise fail.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root tag back into its layout resource id, e.g. "layout/sh_toolbar_layout_0" gives
   * R.layout.sh_toolbar_layout; a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The HashMap returns null for an unknown tag, which is mapped to 0 before unboxing so no
    // NullPointerException is thrown.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id, e.g. 2 gives "click"; ids outside 0 to 4 give null
   * because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries this module depends on, so layouts this class does not know
   * can be resolved by them; a fresh list and fresh mappers are built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.hgj.mvvmhelper.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are only initialized when first accessed, so these tables are built on
   * the first name or tag lookup rather than when the mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Ids and names mirror the constants in BR; a change to one needs the same change in the
      // other.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "click");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "vm");
    }
  }

  /**
   * Keys are the exact tag strings checked in getDataBinder and values are the resource ids, so
   * the two methods must agree for a round trip.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_secondhand_main_0", com.ralrono.secondhand.R.layout.activity_secondhand_main);
      sKeys.put("layout/activity_sh_search_layout_0", com.ralrono.secondhand.R.layout.activity_sh_search_layout);
      sKeys.put("layout/activity_topic_detail_0", com.ralrono.secondhand.R.layout.activity_topic_detail);
      sKeys.put("layout/fragment_sh_home_0", com.ralrono.secondhand.R.layout.fragment_sh_home);
      sKeys.put("layout/fragment_sh_mine_0", com.ralrono.secondhand.R.layout.fragment_sh_mine);
      sKeys.put("layout/layout_refresh_recyclerview_0", com.ralrono.secondhand.R.layout.layout_refresh_recyclerview);
      sKeys.put("layout/sh_item_choose_image_0", com.ralrono.secondhand.R.layout.sh_item_choose_image);
      sKeys.put("layout/sh_item_choose_layout_0", com.ralrono.secondhand.R.layout.sh_item_choose_layout);
      sKeys.put("layout/sh_item_home_topic_0", com.ralrono.secondhand.R.layout.sh_item_home_topic);
      sKeys.put("layout/sh_item_image_list_0", com.ralrono.secondhand.R.layout.sh_item_image_list);
      sKeys.put("layout/sh_item_me_topic_list_0", com.ralrono.secondhand.R.layout.sh_item_me_topic_list);
      sKeys.put("layout/sh_item_topic_type_list_0", com.ralrono.secondhand.R.layout.sh_item_topic_type_list);
      sKeys.put("layout/sh_publis_layout_0", com.ralrono.secondhand.R.layout.sh_publis_layout);
      sKeys.put("layout/sh_toolbar_layout_0", com.ralrono.secondhand.R.layout.sh_toolbar_layout);
    }
  }
}
