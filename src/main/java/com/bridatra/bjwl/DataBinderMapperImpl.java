/*
 * Maps layout resource ids and view tags to the binding classes of this module's four data-bound
 * layouts, and maps binding variable ids back to their names. getDataBinder first translates a
 * resource id into a small private id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's
 * tag against the expected "layout/<name>_0" string before creating the binding. getLayoutId goes
 * the other way, from tag to resource id. Ids this module does not know give null or 0, and
 * collectDependencies returns the mappers of the libraries and modules this one uses.
 */
package com.bridatra.bjwl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridatra.bjwl.databinding.FoodCircleFragmentLayoutBindingImpl;
import com.bridatra.bjwl.databinding.FoodHomeGragmentLayoutBindingImpl;
import com.bridatra.bjwl.databinding.LayoutFoodHomeDialogBindingImpl;
import com.bridatra.bjwl.databinding.LayoutHomeIncludeShopTypeItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The private ids run from 1 to 4, so a lookup miss, which SparseIntArray reports as 0, can be
   * told apart from a hit.
   */
  private static final int LAYOUT_FOODCIRCLEFRAGMENTLAYOUT = 1;

  private static final int LAYOUT_FOODHOMEGRAGMENTLAYOUT = 2;

  private static final int LAYOUT_LAYOUTFOODHOMEDIALOG = 3;

  private static final int LAYOUT_LAYOUTHOMEINCLUDESHOPTYPEITEM = 4;

  /**
   * Filled once by the static block below; keys are R.layout ids and values are the private ids
   * above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    //Bind layout data
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_circle_fragment_layout, LAYOUT_FOODCIRCLEFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_home_gragment_layout, LAYOUT_FOODHOMEGRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_food_home_dialog, LAYOUT_LAYOUTFOODHOMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_include_shop_type_item, LAYOUT_LAYOUTHOMEINCLUDESHOPTYPEITEM);
  }

  /**
   * An unknown layout id yields 0, skips the switch and returns null. A known layout needs a
   * non-null tag that equals exactly the string expected for that layout, or the method throws.
   * For example, a view from food_home_gragment_layout tagged "layout/food_home_gragment_layout_0"
   * gets a FoodHomeGragmentLayoutBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FOODCIRCLEFRAGMENTLAYOUT: {
          if("layout/food_circle_fragment_layout_0".equals(tag)) {
            return new FoodCircleFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_circle_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODHOMEGRAGMENTLAYOUT: {
          if("layout/food_home_gragment_layout_0".equals(tag)) {
            return new FoodHomeGragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_home_gragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFOODHOMEDIALOG: {
          if("layout/layout_food_home_dialog_0".equals(tag)) {
            return new LayoutFoodHomeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_food_home_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEINCLUDESHOPTYPEITEM: {
          if("layout/layout_home_include_shop_type_item_0".equals(tag)) {
            return new LayoutHomeIncludeShopTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_include_shop_type_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * In the multi-view variant, a null or empty array returns null, and only the first view's tag
   * is checked. No layout has a case in this switch, so a known layout with a tagged first view
   * still returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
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
   * Reverse of the tag check: an exact tag such as "layout/layout_food_home_dialog_0" returns its
   * R.layout id, and a null or unrecognised tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for an id from BR, or null when the id is not among the five
   * registered.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list is rebuilt on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ralrono.secondhand.DataBinderMapperImpl());
    result.add(new com.ralrono.sports.DataBinderMapperImpl());
    result.add(new me.hgj.mvvmhelper.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, this table is built on first use; its entries must stay in step with the
   * constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "click");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "vm");
    }
  }

  /**
   * Keys are the same tag strings getDataBinder checks, and values are R.layout ids; this table is
   * also built on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/food_circle_fragment_layout_0", com.bridatra.bjwl.R.layout.food_circle_fragment_layout);
      sKeys.put("layout/food_home_gragment_layout_0", com.bridatra.bjwl.R.layout.food_home_gragment_layout);
      sKeys.put("layout/layout_food_home_dialog_0", com.bridatra.bjwl.R.layout.layout_food_home_dialog);
      sKeys.put("layout/layout_home_include_shop_type_item_0", com.bridatra.bjwl.R.layout.layout_home_include_shop_type_item);
    }
  }
}
