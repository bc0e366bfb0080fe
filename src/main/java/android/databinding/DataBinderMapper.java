/*
 * Maps layout tag strings, layout resource ids, binding classes and property ids onto one another
 * for data binding. getLayoutId turns a tag of the form "layout/<name>_0" into a layout id,
 * getDataBinder turns a layout id plus a root view into the matching binding object, and
 * convertBrIdToString turns a numeric property id back into its name by array index. The class
 * holds no mutable state, only constant switch tables and a static key array, so its methods can
 * be called in any order. A result of 0 from getLayoutId or null from getDataBinder means the
 * input matched no known layout.
 */
package android.databinding;

import kz.welrovik.fura.R;
import kz.welrovik.fura.databinding.ActivityCustomerActiveOrderBinding;
import kz.welrovik.fura.databinding.ActivityCustomerCallDetailBinding;
import kz.welrovik.fura.databinding.ActivityCustomerDriverDetailBinding;
import kz.welrovik.fura.databinding.ActivityCustomerSearchResultListBinding;
import kz.welrovik.fura.databinding.ActivityDriverActiveOrderBinding;
import kz.welrovik.fura.databinding.ActivityDriverCallDetailBinding;
import kz.welrovik.fura.databinding.ActivityDriverOrderBinding;
import kz.welrovik.fura.databinding.ActivityDriverProfileBinding;
import kz.welrovik.fura.databinding.ActivityDriverSuccessOrderBinding;
import kz.welrovik.fura.databinding.ActivityEnterBinding;
import kz.welrovik.fura.databinding.ActivityMainBinding;
import kz.welrovik.fura.databinding.ActivityProfileBinding;
import kz.welrovik.fura.databinding.ActivityRegistrationBinding;
import kz.welrovik.fura.databinding.ActivityReviewBinding;
import kz.welrovik.fura.databinding.CallDriverWidgetBinding;
import kz.welrovik.fura.databinding.CallListBinding;
import kz.welrovik.fura.databinding.CountyFragmentBinding;
import kz.welrovik.fura.databinding.CustomerCallDriverWidgetBinding;
import kz.welrovik.fura.databinding.CustomerDriverWidgetBinding;
import kz.welrovik.fura.databinding.CustomerMapDriverWidgetBinding;
import kz.welrovik.fura.databinding.CustomerWidgetBinding;
import kz.welrovik.fura.databinding.DriverWidgetBinding;
import kz.welrovik.fura.databinding.FragmentBannerBinding;
import kz.welrovik.fura.databinding.FragmentCustomerOrderPlaceBinding;
import kz.welrovik.fura.databinding.FragmentCustomerOrderPlaceNewBinding;
import kz.welrovik.fura.databinding.FragmentCustomerSearchListBinding;
import kz.welrovik.fura.databinding.FragmentCustomerSearchMapBinding;
import kz.welrovik.fura.databinding.FragmentDriverMapBinding;
import kz.welrovik.fura.databinding.FragmentDriverOrderBinding;
import kz.welrovik.fura.databinding.FragmentDriverPlacingBinding;
import kz.welrovik.fura.databinding.FragmentOrderMapBinding;
import kz.welrovik.fura.databinding.NavHeaderMainBinding;
import kz.welrovik.fura.databinding.OrderCustomerHistoryWidgetBinding;
import kz.welrovik.fura.databinding.OrderDriverHistoryWidgetBinding;
import kz.welrovik.fura.databinding.OrderListBinding;
import kz.welrovik.fura.databinding.OrderWidgetBinding;
import kz.welrovik.fura.databinding.ProfileWidgetBinding;
import kz.welrovik.fura.databinding.RecyclerImageBinding;
import kz.welrovik.fura.databinding.RecyclerImageBitmapBinding;
import kz.welrovik.fura.databinding.ReviewListBinding;
import kz.welrovik.fura.databinding.ReviewWidgetBinding;

/**
 * Stateless lookup object: the constructor does nothing, and every method reads only constants.
 * The layout cases in getDataBinder and getLayoutId must be kept in step, so adding a layout means
 * adding a case to both switches with the same R.layout constant.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 14;

  public DataBinderMapper() {
  }

  /**
   * Picks the binding class by layout id and delegates to that class's static bind, passing the
   * view and the binding component through unchanged; no view inspection happens here, so the
   * caller must pass a view that was inflated from the layout named by layoutId. For example,
   * R.layout.activity_main goes to ActivityMainBinding.bind(view, bindingComponent), and the
   * object it returns comes back as a ViewDataBinding.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
    // Switching on R.layout constants requires them to be compile-time constants; each case
    // returns directly, so there is no fall-through between cases.
    switch(layoutId) {
      case R.layout.activity_customer_active_order:
          return ActivityCustomerActiveOrderBinding.bind(view, bindingComponent);
      case R.layout.activity_customer_call_detail:
          return ActivityCustomerCallDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_customer_driver_detail:
          return ActivityCustomerDriverDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_customer_search_result_list:
          return ActivityCustomerSearchResultListBinding.bind(view, bindingComponent);
      case R.layout.activity_driver_active_order:
          return ActivityDriverActiveOrderBinding.bind(view, bindingComponent);
      case R.layout.activity_driver_call_detail:
          return ActivityDriverCallDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_driver_order:
          return ActivityDriverOrderBinding.bind(view, bindingComponent);
      case R.layout.activity_driver_profile:
          return ActivityDriverProfileBinding.bind(view, bindingComponent);
      case R.layout.activity_driver_success_order:
          return ActivityDriverSuccessOrderBinding.bind(view, bindingComponent);
      case R.layout.activity_enter:
          return ActivityEnterBinding.bind(view, bindingComponent);
      case R.layout.activity_main:
          return ActivityMainBinding.bind(view, bindingComponent);
      case R.layout.activity_profile:
          return ActivityProfileBinding.bind(view, bindingComponent);
      case R.layout.activity_registration:
          return ActivityRegistrationBinding.bind(view, bindingComponent);
      case R.layout.activity_review:
          return ActivityReviewBinding.bind(view, bindingComponent);
      // The binding class name does not follow the layout name here: activity_review_list is bound
      // by ReviewListBinding, not by a class named after the layout.
      case R.layout.activity_review_list:
          return ReviewListBinding.bind(view, bindingComponent);
      case R.layout.call_driver_widget:
          return CallDriverWidgetBinding.bind(view, bindingComponent);
      case R.layout.county_fragment:
          return CountyFragmentBinding.bind(view, bindingComponent);
      case R.layout.customer_call_driver_widget:
          return CustomerCallDriverWidgetBinding.bind(view, bindingComponent);
      case R.layout.customer_driver_widget:
          return CustomerDriverWidgetBinding.bind(view, bindingComponent);
      case R.layout.customer_map_driver_widget:
          return CustomerMapDriverWidgetBinding.bind(view, bindingComponent);
      case R.layout.customer_widget:
          return CustomerWidgetBinding.bind(view, bindingComponent);
      case R.layout.driver_widget:
          return DriverWidgetBinding.bind(view, bindingComponent);
      case R.layout.fragment_banner:
          return FragmentBannerBinding.bind(view, bindingComponent);
      // Another name mismatch: fragment_call_list is bound by CallListBinding.
      case R.layout.fragment_call_list:
          return CallListBinding.bind(view, bindingComponent);
      case R.layout.fragment_customer_order_place:
          return FragmentCustomerOrderPlaceBinding.bind(view, bindingComponent);
      case R.layout.fragment_customer_order_place_new:
          return FragmentCustomerOrderPlaceNewBinding.bind(view, bindingComponent);
      case R.layout.fragment_customer_search_list:
          return FragmentCustomerSearchListBinding.bind(view, bindingComponent);
      case R.layout.fragment_customer_search_map:
          return FragmentCustomerSearchMapBinding.bind(view, bindingComponent);
      case R.layout.fragment_driver_map:
          return FragmentDriverMapBinding.bind(view, bindingComponent);
      case R.layout.fragment_driver_order:
          return FragmentDriverOrderBinding.bind(view, bindingComponent);
      // fragment_driver_order_list is bound by OrderListBinding, while fragment_driver_order is
      // bound by FragmentDriverOrderBinding, so these two cases must not be swapped.
      case R.layout.fragment_driver_order_list:
          return OrderListBinding.bind(view, bindingComponent);
      case R.layout.fragment_driver_placing:
          return FragmentDriverPlacingBinding.bind(view, bindingComponent);
      case R.layout.fragment_order_map:
          return FragmentOrderMapBinding.bind(view, bindingComponent);
      case R.layout.nav_header_main:
          return NavHeaderMainBinding.bind(view, bindingComponent);
      case R.layout.order_customer_history_widget:
          return OrderCustomerHistoryWidgetBinding.bind(view, bindingComponent);
      case R.layout.order_driver_history_widget:
          return OrderDriverHistoryWidgetBinding.bind(view, bindingComponent);
      case R.layout.order_widget:
          return OrderWidgetBinding.bind(view, bindingComponent);
      case R.layout.profile_widget:
          return ProfileWidgetBinding.bind(view, bindingComponent);
      case R.layout.recycler_image:
          return RecyclerImageBinding.bind(view, bindingComponent);
      case R.layout.recycler_image_bitmap:
          return RecyclerImageBitmapBinding.bind(view, bindingComponent);
      case R.layout.review_widget:
          return ReviewWidgetBinding.bind(view, bindingComponent);
    }
    // Reached for any layout id without a case, including 0 as returned by getLayoutId for an
    // unknown tag; callers get null rather than an exception and must check for it.
    return null;
  }

  /**
   * Variant for several root views; it returns null for every layout id, so none of the layouts
   * listed above can be bound through an array of views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
    return null;
  }

  /**
   * Resolves a tag string to its layout resource id in two steps: a switch on tag.hashCode()
   * narrows to at most one candidate, then String.equals confirms the full text. For example,
   * "layout/activity_main_0" hashes to the case whose equals check names that string, and the
   * method returns R.layout.activity_main.
   */
  int getLayoutId(String tag) {
    // Null has no hash code to switch on, so it is answered up front with the same 0 used for
    // unknown tags.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is fixed by the Java specification, so the numeric case labels stay valid
    // across runs and devices as long as each one is the hash of the string compared inside its
    // case.
    final int code = tag.hashCode();
    switch(code) {
      // Each case follows one pattern: the hash match alone is not trusted, because a different
      // string can share the hash, so equals must also pass before a layout id is returned.
      case -2017765231: {
        if(tag.equals("layout/customer_widget_0")) {
          return R.layout.customer_widget;
        }
        // A hash match whose text differs leaves the switch through this break and ends at the
        // final return 0, the same as a hash with no case.
        break;
      }
      case -1914413006: {
        if(tag.equals("layout/fragment_order_map_0")) {
          return R.layout.fragment_order_map;
        }
        break;
      }
      case -1892246385: {
        if(tag.equals("layout/fragment_customer_search_list_0")) {
          return R.layout.fragment_customer_search_list;
        }
        break;
      }
      case -1747858963: {
        if(tag.equals("layout/fragment_driver_order_list_0")) {
          return R.layout.fragment_driver_order_list;
        }
        break;
      }
      case -1583965106: {
        if(tag.equals("layout/activity_driver_profile_0")) {
          return R.layout.activity_driver_profile;
        }
        break;
      }
      case -1269218953: {
        if(tag.equals("layout/activity_driver_success_order_0")) {
          return R.layout.activity_driver_success_order;
        }
        break;
      }
      case -1265048943: {
        if(tag.equals("layout/recycler_image_0")) {
          return R.layout.recycler_image;
        }
        break;
      }
      case -1127578333: {
        if(tag.equals("layout/activity_customer_driver_detail_0")) {
          return R.layout.activity_customer_driver_detail;
        }
        break;
      }
      case -1048210284: {
        if(tag.equals("layout/activity_review_0")) {
          return R.layout.activity_review;
        }
        break;
      }
      case -889478799: {
        if(tag.equals("layout/fragment_customer_order_place_new_0")) {
          return R.layout.fragment_customer_order_place_new;
        }
        break;
      }
      case -700696085: {
        if(tag.equals("layout/order_customer_history_widget_0")) {
          return R.layout.order_customer_history_widget;
        }
        break;
      }
      case -672700185: {
        if(tag.equals("layout/customer_call_driver_widget_0")) {
          return R.layout.customer_call_driver_widget;
        }
        break;
      }
      case -652719201: {
        if(tag.equals("layout/recycler_image_bitmap_0")) {
          return R.layout.recycler_image_bitmap;
        }
        break;
      }
      case -477551781: {
        if(tag.equals("layout/nav_header_main_0")) {
          return R.layout.nav_header_main;
        }
        break;
      }
      case -103880777: {
        if(tag.equals("layout/activity_driver_call_detail_0")) {
          return R.layout.activity_driver_call_detail;
        }
        break;
      }
      case -98229945: {
        if(tag.equals("layout/fragment_banner_0")) {
          return R.layout.fragment_banner;
        }
        break;
      }
      case -58742746: {
        if(tag.equals("layout/fragment_call_list_0")) {
          return R.layout.fragment_call_list;
        }
        break;
      }
      case 67635858: {
        if(tag.equals("layout/activity_driver_active_order_0")) {
          return R.layout.activity_driver_active_order;
        }
        break;
      }
      case 124122016: {
        if(tag.equals("layout/fragment_driver_map_0")) {
          return R.layout.fragment_driver_map;
        }
        break;
      }
      case 366786799: {
        if(tag.equals("layout/activity_profile_0")) {
          return R.layout.activity_profile;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 470606928: {
        if(tag.equals("layout/fragment_customer_order_place_0")) {
          return R.layout.fragment_customer_order_place;
        }
        break;
      }
      case 493830733: {
        if(tag.equals("layout/fragment_customer_search_map_0")) {
          return R.layout.fragment_customer_search_map;
        }
        break;
      }
      case 514425389: {
        if(tag.equals("layout/activity_customer_call_detail_0")) {
          return R.layout.activity_customer_call_detail;
        }
        break;
      }
      case 855639319: {
        if(tag.equals("layout/review_widget_0")) {
          return R.layout.review_widget;
        }
        break;
      }
      case 958288225: {
        if(tag.equals("layout/order_driver_history_widget_0")) {
          return R.layout.order_driver_history_widget;
        }
        break;
      }
      case 1064278800: {
        if(tag.equals("layout/profile_widget_0")) {
          return R.layout.profile_widget;
        }
        break;
      }
      case 1088951568: {
        if(tag.equals("layout/call_driver_widget_0")) {
          return R.layout.call_driver_widget;
        }
        break;
      }
      case 1127370311: {
        if(tag.equals("layout/driver_widget_0")) {
          return R.layout.driver_widget;
        }
        break;
      }
      case 1185193333: {
        if(tag.equals("layout/activity_registration_0")) {
          return R.layout.activity_registration;
        }
        break;
      }
      case 1227206672: {
        if(tag.equals("layout/customer_driver_widget_0")) {
          return R.layout.customer_driver_widget;
        }
        break;
      }
      case 1239156720: {
        if(tag.equals("layout/activity_customer_search_result_list_0")) {
          return R.layout.activity_customer_search_result_list;
        }
        break;
      }
      case 1273038930: {
        if(tag.equals("layout/fragment_driver_order_0")) {
          return R.layout.fragment_driver_order;
        }
        break;
      }
      case 1321894323: {
        if(tag.equals("layout/activity_driver_order_0")) {
          return R.layout.activity_driver_order;
        }
        break;
      }
      case 1512706760: {
        if(tag.equals("layout/fragment_driver_placing_0")) {
          return R.layout.fragment_driver_placing;
        }
        break;
      }
      case 1606719211: {
        if(tag.equals("layout/activity_review_list_0")) {
          return R.layout.activity_review_list;
        }
        break;
      }
      case 1729454381: {
        if(tag.equals("layout/customer_map_driver_widget_0")) {
          return R.layout.customer_map_driver_widget;
        }
        break;
      }
      case 1947931761: {
        if(tag.equals("layout/county_fragment_0")) {
          return R.layout.county_fragment;
        }
        break;
      }
      case 2021422155: {
        if(tag.equals("layout/order_widget_0")) {
          return R.layout.order_widget;
        }
        break;
      }
      case 2055257820: {
        if(tag.equals("layout/activity_customer_active_order_0")) {
          return R.layout.activity_customer_active_order;
        }
        break;
      }
      case 2123437982: {
        if(tag.equals("layout/activity_enter_0")) {
          return R.layout.activity_enter;
        }
        break;
      }
    }
    // Covers unknown tags, hash collisions that failed the equals check, and tags that differ only
    // in suffix, such as one ending in "_1" instead of "_0"; callers treat 0 as "no layout".
    return 0;
  }

  /**
   * The property id is used directly as an index into InnerBrLookup.sKeys, so id 0 gives "_all",
   * id 1 gives "address", and id 54 gives "year".
   */
  String convertBrIdToString(int id) {
    // The array holds 55 keys, so valid ids run from 0 to 54; -1 or 55 fails this check and yields
    // null instead of an ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // No copy is made; the returned string is the array element itself.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Static nested holder that keeps the key table in one place; its only member is the array that
   * convertBrIdToString reads.
   */
  private static class InnerBrLookup {
    /**
     * The position of each name is its numeric property id, so entries must not be reordered or
     * removed, and a new name can only be added where its position matches its id. The names run
     * in sorted order after "_all", for example "phone", "phone1", "phone2", "phone3",
     * "phoneFilled".
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"address"
      ,"backVisible"
      ,"call"
      ,"calls"
      ,"car"
      ,"carDisplacement"
      ,"carMarka"
      ,"carMaxWeight"
      ,"carModel"
      ,"carNumber"
      ,"carPricep"
      ,"carTygach"
      ,"cities"
      ,"city"
      ,"company"
      ,"config"
      ,"createdAt"
      ,"dateFrom"
      ,"dateTo"
      ,"driver"
      ,"drivers"
      ,"email"
      ,"fio"
      ,"firstName"
      ,"lastName"
      ,"login"
      ,"middleName"
      ,"name"
      ,"notes"
      ,"order"
      ,"orders"
      ,"orgPanelOpen"
      ,"password"
      ,"phone"
      ,"phone1"
      ,"phone2"
      ,"phone3"
      ,"phoneFilled"
      ,"phonePanelOpen"
      ,"photo"
      ,"photos"
      ,"position"
      ,"price"
      ,"reference"
      ,"review"
      ,"reviews"
      ,"title"
      ,"type"
      ,"user"
      ,"userPanelOpen"
      ,"userType"
      ,"value"
      ,"weight"
      ,"year"
    };
  }
}
