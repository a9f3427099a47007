/*
 * Resolves twenty-four layouts to their data-binding classes and maps binding variable ids to
 * names. getDataBinder turns a layout resource id into a dense local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag string and builds the binding class for
 * that layout. getLayoutId works the other way, from a tag string back to a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup, whose ids match BR.
 * collectDependencies returns three further mappers that the data-binding runtime consults
 * alongside this one. All three tables are filled in static initializers and only read afterwards.
 */
package com.ralrono.sports;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrono.sports.databinding.GroupRunningActivityBindingImpl;
import com.ralrono.sports.databinding.SportGroupRuleCreateActivityBindingImpl;
import com.ralrono.sports.databinding.SportPopuLayoutBindingImpl;
import com.ralrono.sports.databinding.SportsActivityAppealBindingImpl;
import com.ralrono.sports.databinding.SportsActivityCreateGroupBindingImpl;
import com.ralrono.sports.databinding.SportsActivityHistoryBindingImpl;
import com.ralrono.sports.databinding.SportsActivityHistoryDetailBindingImpl;
import com.ralrono.sports.databinding.SportsActivityMainBindingImpl;
import com.ralrono.sports.databinding.SportsActivityRegisterBindingImpl;
import com.ralrono.sports.databinding.SportsActivityRunningBindingImpl;
import com.ralrono.sports.databinding.SportsFragmentFreeToRunBindingImpl;
import com.ralrono.sports.databinding.SportsFragmentGroundBindingImpl;
import com.ralrono.sports.databinding.SportsFragmentHomeBindingImpl;
import com.ralrono.sports.databinding.SportsFragmentUserBindingImpl;
import com.ralrono.sports.databinding.SportsGroupActivityDetailBindingImpl;
import com.ralrono.sports.databinding.SportsGroupRuleDetailActivityBindingImpl;
import com.ralrono.sports.databinding.SportsGroupSearchActivityBindingImpl;
import com.ralrono.sports.databinding.SportsListLayoutBindingImpl;
import com.ralrono.sports.databinding.SportsListLayoutNoRefreshBindingImpl;
import com.ralrono.sports.databinding.SportsRunningRecordListLayoutBindingImpl;
import com.ralrono.sports.databinding.SportsWebviewNewsBindingImpl;
import com.ralrono.sports.databinding.SprotStatisticsLayoutBindingImpl;
import com.ralrono.sports.databinding.SprotUserInfoLayoutBindingImpl;
import com.ralrono.sports.databinding.SprotsGroupCodeLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each method answers one question for the data-binding runtime: which binding class fits a view,
 * which resource id a tag names, or which name a variable id has.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 24 without gaps, so 0 can mean "not a layout of this mapper":
   * SparseIntArray.get returns 0 for a missing key.
   */
  private static final int LAYOUT_GROUPRUNNINGACTIVITY = 1;

  private static final int LAYOUT_SPORTGROUPRULECREATEACTIVITY = 2;

  private static final int LAYOUT_SPORTPOPULAYOUT = 3;

  private static final int LAYOUT_SPORTSACTIVITYAPPEAL = 4;

  private static final int LAYOUT_SPORTSACTIVITYCREATEGROUP = 5;

  private static final int LAYOUT_SPORTSACTIVITYHISTORY = 6;

  private static final int LAYOUT_SPORTSACTIVITYHISTORYDETAIL = 7;

  private static final int LAYOUT_SPORTSACTIVITYMAIN = 8;

  private static final int LAYOUT_SPORTSACTIVITYREGISTER = 9;

  private static final int LAYOUT_SPORTSACTIVITYRUNNING = 10;

  private static final int LAYOUT_SPORTSFRAGMENTFREETORUN = 11;

  private static final int LAYOUT_SPORTSFRAGMENTGROUND = 12;

  private static final int LAYOUT_SPORTSFRAGMENTHOME = 13;

  private static final int LAYOUT_SPORTSFRAGMENTUSER = 14;

  private static final int LAYOUT_SPORTSGROUPACTIVITYDETAIL = 15;

  private static final int LAYOUT_SPORTSGROUPRULEDETAILACTIVITY = 16;

  private static final int LAYOUT_SPORTSGROUPSEARCHACTIVITY = 17;

  private static final int LAYOUT_SPORTSLISTLAYOUT = 18;

  private static final int LAYOUT_SPORTSLISTLAYOUTNOREFRESH = 19;

  private static final int LAYOUT_SPORTSRUNNINGRECORDLISTLAYOUT = 20;

  private static final int LAYOUT_SPORTSWEBVIEWNEWS = 21;

  private static final int LAYOUT_SPROTSTATISTICSLAYOUT = 22;

  private static final int LAYOUT_SPROTUSERINFOLAYOUT = 23;

  private static final int LAYOUT_SPROTSGROUPCODELAYOUT = 24;

  /**
   * Maps resource id to local number; a capacity of 24 holds all the entries put below without
   * growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Keys are ids from com.ralrono.secondhand.R. Any layoutId not equal to one of these values
    // resolves to 0 and leads to a null binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.group_running_activity, LAYOUT_GROUPRUNNINGACTIVITY);
    // Insertion order does not matter, because SparseIntArray keeps its keys sorted and finds them
    // by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sport_group_rule_create_activity, LAYOUT_SPORTGROUPRULECREATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sport_popu_layout, LAYOUT_SPORTPOPULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sports_activity_appeal, LAYOUT_SPORTSACTIVITYAPPEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sports_activity_create_group, LAYOUT_SPORTSACTIVITYCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sports_activity_history, LAYOUT_SPORTSACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sports_activity_history_detail, LAYOUT_SPORTSACTIVITYHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sports_activity_main, LAYOUT_SPORTSACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sports_activity_register, LAYOUT_SPORTSACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sports_activity_running, LAYOUT_SPORTSACTIVITYRUNNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sports_fragment_free_to_run, LAYOUT_SPORTSFRAGMENTFREETORUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sports_fragment_ground, LAYOUT_SPORTSFRAGMENTGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sports_fragment_home, LAYOUT_SPORTSFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sports_fragment_user, LAYOUT_SPORTSFRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sports_group_activity_detail, LAYOUT_SPORTSGROUPACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sports_group_rule_detail_activity, LAYOUT_SPORTSGROUPRULEDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sports_group_search_activity, LAYOUT_SPORTSGROUPSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sports_list_layout, LAYOUT_SPORTSLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sports_list_layout_no_refresh, LAYOUT_SPORTSLISTLAYOUTNOREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sports_running_record_list_layout, LAYOUT_SPORTSRUNNINGRECORDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sports_webview_news, LAYOUT_SPORTSWEBVIEWNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sprot_statistics_layout, LAYOUT_SPROTSTATISTICSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sprot_user_info_layout, LAYOUT_SPROTUSERINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralrono.secondhand.R.layout.sprots_group_code_layout, LAYOUT_SPROTSGROUPCODELAYOUT);
  }

  /**
   * Builds the binding for one inflated root view. An id not in the table gives 0 and the method
   * returns null without reading the view. For a known id the root must carry exactly that
   * layout's tag string. For example, the id of sports_activity_main maps to 8, and only the tag
   * "layout/sports_activity_main_0" builds SportsActivityMainBindingImpl; any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup turns an arbitrary resource id into one of the fixed constants 1 to 24 so that
    // the switch below can branch on it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Depends on the local numbers starting at 1; an unknown id yields 0 and skips straight to the
    // null return.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, because every case compares it. A missing tag
      // throws RuntimeException, while a tag that is present but wrong throws
      // IllegalArgumentException inside the case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case ties one local number, one tag literal and one binding class to the same layout;
      // a mismatch among the three would build the wrong binding or reject a valid view.
      switch(localizedLayoutId) {
        case  LAYOUT_GROUPRUNNINGACTIVITY: {
          // This literal is the same key that InnerLayoutIdLookup maps to this layout's resource
          // id, so getLayoutId and this check agree. Calling equals on the literal also makes a
          // tag of a non-String type unequal, so it reaches the throw instead of failing with a
          // cast error.
          if ("layout/group_running_activity_0".equals(tag)) {
            return new GroupRunningActivityBindingImpl(component, view);
          }
          // Reached when the tag belongs to another layout or is not a String; the concatenation
          // puts the tag's toString into the message.
          throw new IllegalArgumentException("The tag for group_running_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTGROUPRULECREATEACTIVITY: {
          if ("layout/sport_group_rule_create_activity_0".equals(tag)) {
            return new SportGroupRuleCreateActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sport_group_rule_create_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTPOPULAYOUT: {
          if ("layout/sport_popu_layout_0".equals(tag)) {
            return new SportPopuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sport_popu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSACTIVITYAPPEAL: {
          if ("layout/sports_activity_appeal_0".equals(tag)) {
            return new SportsActivityAppealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sports_activity_appeal is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSACTIVITYCREATEGROUP: {
          if ("layout/sports_activity_create_group_0".equals(tag)) {
            return new SportsActivityCreateGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sports_activity_create_group is invalid. Received: " + tag);
        }
        // A view tagged "layout/sports_activity_history_detail_0" arriving here with the history
        // layout's id fails the exact match and throws, rather than being bound with the history
        // class.
        case  LAYOUT_SPORTSACTIVITYHISTORY: {
          if ("layout/sports_activity_history_0".equals(tag)) {
            return new SportsActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sports_activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSACTIVITYHISTORYDETAIL: {
          if ("layout/sports_activity_history_detail_0".equals(tag)) {
            return new SportsActivityHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sports_activity_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSACTIVITYMAIN: {
          if ("layout/sports_activity_main_0".equals(tag)) {
            return new SportsActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sports_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSACTIVITYREGISTER: {
          if ("layout/sports_activity_register_0".equals(tag)) {
            return new SportsActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sports_activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSACTIVITYRUNNING: {
          if ("layout/sports_activity_running_0".equals(tag)) {
            return new SportsActivityRunningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sports_activity_running is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSFRAGMENTFREETORUN: {
          if ("layout/sports_fragment_free_to_run_0".equals(tag)) {
            return new SportsFragmentFreeToRunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sports_fragment_free_to_run is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSFRAGMENTGROUND: {
          if ("layout/sports_fragment_ground_0".equals(tag)) {
            return new SportsFragmentGroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sports_fragment_ground is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSFRAGMENTHOME: {
          if ("layout/sports_fragment_home_0".equals(tag)) {
            return new SportsFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sports_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSFRAGMENTUSER: {
          if ("layout/sports_fragment_user_0".equals(tag)) {
            return new SportsFragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sports_fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSGROUPACTIVITYDETAIL: {
          if ("layout/sports_group_activity_detail_0".equals(tag)) {
            return new SportsGroupActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sports_group_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSGROUPRULEDETAILACTIVITY: {
          if ("layout/sports_group_rule_detail_activity_0".equals(tag)) {
            return new SportsGroupRuleDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sports_group_rule_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSGROUPSEARCHACTIVITY: {
          if ("layout/sports_group_search_activity_0".equals(tag)) {
            return new SportsGroupSearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sports_group_search_activity is invalid. Received: " + tag);
        }
        // Exact equality keeps the two list layouts apart:
        // "layout/sports_list_layout_no_refresh_0" starts with "layout/sports_list_layout" but is
        // not equal to "layout/sports_list_layout_0", so it is handled only in the case below.
        case  LAYOUT_SPORTSLISTLAYOUT: {
          if ("layout/sports_list_layout_0".equals(tag)) {
            return new SportsListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sports_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSLISTLAYOUTNOREFRESH: {
          if ("layout/sports_list_layout_no_refresh_0".equals(tag)) {
            return new SportsListLayoutNoRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sports_list_layout_no_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSRUNNINGRECORDLISTLAYOUT: {
          if ("layout/sports_running_record_list_layout_0".equals(tag)) {
            return new SportsRunningRecordListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sports_running_record_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SPORTSWEBVIEWNEWS: {
          if ("layout/sports_webview_news_0".equals(tag)) {
            return new SportsWebviewNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sports_webview_news is invalid. Received: " + tag);
        }
        case  LAYOUT_SPROTSTATISTICSLAYOUT: {
          if ("layout/sprot_statistics_layout_0".equals(tag)) {
            return new SprotStatisticsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sprot_statistics_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SPROTUSERINFOLAYOUT: {
          if ("layout/sprot_user_info_layout_0".equals(tag)) {
            return new SprotUserInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sprot_user_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SPROTSGROUPCODELAYOUT: {
          if ("layout/sprots_group_code_layout_0".equals(tag)) {
            return new SprotsGroupCodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sprots_group_code_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, because every case either returns or throws. A null
    // result tells the caller that this mapper has no binding for the id.
    return null;
  }

  /**
   * Variant for a layout whose root is several views, as with a merge root. A null or empty array
   * returns null before any lookup. For a known id only the first view's tag is checked, and the
   * switch has no cases, so a tagged first view also ends in null; none of the twenty-four layouts
   * gets a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs first, so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id translation as the single-view method; an unknown id returns null without reading
    // any view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a resource id. A null tag and an unknown tag both give 0.
   * For example, "layout/sports_fragment_home_0" gives R.layout.sports_fragment_home.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a missing entry's null Integer would throw NullPointerException, so the null
    // case is mapped to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id; for example, 2 gives "click". Any id outside 0 to 4,
   * negative ones included, is absent, and SparseArray.get then returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The capacity of 3 matches the three entries. Each call creates new instances of the dependent
   * mappers rather than reusing earlier ones.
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
   * The table lives in a nested class, so Java builds it only when convertBrIdToString first reads
   * sKeys, not when the outer mapper is loaded. Its ids and names must stay identical to the
   * constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys 0 to 4 are contiguous and match BR, where _all is 0 and vm is 4.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "click");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "vm");
    }
  }

  /**
   * Built lazily on the first getLayoutId call, like InnerBrLookup. It is the exact inverse of the
   * tag checks in getDataBinder, so a layout added to or renamed in one place must change in the
   * other, or a tag could map to an id whose case rejects it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 24 rounds up to a 32-slot table whose resize threshold is 32 × 0.75
     * = 24, so all 24 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/group_running_activity_0", com.ralrono.secondhand.R.layout.group_running_activity);
      sKeys.put("layout/sport_group_rule_create_activity_0", com.ralrono.secondhand.R.layout.sport_group_rule_create_activity);
      sKeys.put("layout/sport_popu_layout_0", com.ralrono.secondhand.R.layout.sport_popu_layout);
      sKeys.put("layout/sports_activity_appeal_0", com.ralrono.secondhand.R.layout.sports_activity_appeal);
      sKeys.put("layout/sports_activity_create_group_0", com.ralrono.secondhand.R.layout.sports_activity_create_group);
      sKeys.put("layout/sports_activity_history_0", com.ralrono.secondhand.R.layout.sports_activity_history);
      sKeys.put("layout/sports_activity_history_detail_0", com.ralrono.secondhand.R.layout.sports_activity_history_detail);
      sKeys.put("layout/sports_activity_main_0", com.ralrono.secondhand.R.layout.sports_activity_main);
      sKeys.put("layout/sports_activity_register_0", com.ralrono.secondhand.R.layout.sports_activity_register);
      sKeys.put("layout/sports_activity_running_0", com.ralrono.secondhand.R.layout.sports_activity_running);
      sKeys.put("layout/sports_fragment_free_to_run_0", com.ralrono.secondhand.R.layout.sports_fragment_free_to_run);
      sKeys.put("layout/sports_fragment_ground_0", com.ralrono.secondhand.R.layout.sports_fragment_ground);
      sKeys.put("layout/sports_fragment_home_0", com.ralrono.secondhand.R.layout.sports_fragment_home);
      sKeys.put("layout/sports_fragment_user_0", com.ralrono.secondhand.R.layout.sports_fragment_user);
      sKeys.put("layout/sports_group_activity_detail_0", com.ralrono.secondhand.R.layout.sports_group_activity_detail);
      sKeys.put("layout/sports_group_rule_detail_activity_0", com.ralrono.secondhand.R.layout.sports_group_rule_detail_activity);
      sKeys.put("layout/sports_group_search_activity_0", com.ralrono.secondhand.R.layout.sports_group_search_activity);
      sKeys.put("layout/sports_list_layout_0", com.ralrono.secondhand.R.layout.sports_list_layout);
      sKeys.put("layout/sports_list_layout_no_refresh_0", com.ralrono.secondhand.R.layout.sports_list_layout_no_refresh);
      sKeys.put("layout/sports_running_record_list_layout_0", com.ralrono.secondhand.R.layout.sports_running_record_list_layout);
      sKeys.put("layout/sports_webview_news_0", com.ralrono.secondhand.R.layout.sports_webview_news);
      sKeys.put("layout/sprot_statistics_layout_0", com.ralrono.secondhand.R.layout.sprot_statistics_layout);
      sKeys.put("layout/sprot_user_info_layout_0", com.ralrono.secondhand.R.layout.sprot_user_info_layout);
      sKeys.put("layout/sprots_group_code_layout_0", com.ralrono.secondhand.R.layout.sprots_group_code_layout);
    }
  }
}
