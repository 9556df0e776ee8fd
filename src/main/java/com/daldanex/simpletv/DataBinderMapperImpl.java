/*
 * Turns layout resource ids into generated binding objects for nine layouts and converts between
 * binding ids, view tags and names. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local number, then the root view's tag is checked against
 * the expected string before the matching binding class is built. The two nested tables serve the
 * reverse lookups: tag string to layout id and property id to name. collectDependencies adds the
 * library's base adapters mapper alongside this one.
 */
package com.daldanex.simpletv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldanex.simpletv.databinding.ActivityMainBindingImpl;
import com.daldanex.simpletv.databinding.ActivitySplashBindingImpl;
import com.daldanex.simpletv.databinding.ItemCategoryBindingImpl;
import com.daldanex.simpletv.databinding.ItemChannelBindingImpl;
import com.daldanex.simpletv.databinding.ItemEpgBindingImpl;
import com.daldanex.simpletv.databinding.ItemEpgDayBindingImpl;
import com.daldanex.simpletv.databinding.ItemReminderBindingImpl;
import com.daldanex.simpletv.databinding.ItemSearchLetterBindingImpl;
import com.daldanex.simpletv.databinding.ItemSportBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must
   * mean a layout not registered here.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_ITEMCATEGORY = 3;

  private static final int LAYOUT_ITEMCHANNEL = 4;

  private static final int LAYOUT_ITEMEPG = 5;

  private static final int LAYOUT_ITEMEPGDAY = 6;

  private static final int LAYOUT_ITEMREMINDER = 7;

  private static final int LAYOUT_ITEMSEARCHLETTER = 8;

  private static final int LAYOUT_ITEMSPORT = 9;

  /**
   * Built once in the static block below and only read afterwards; capacity 9 matches the nine
   * layouts registered.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel, LAYOUT_ITEMCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epg, LAYOUT_ITEMEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_epg_day, LAYOUT_ITEMEPGDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reminder, LAYOUT_ITEMREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_letter, LAYOUT_ITEMSEARCHLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport, LAYOUT_ITEMSPORT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.item_epg yields 5, while any layout id never put in the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of the nine here, so no tag is read and the method returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Known layouts must carry a tag on their root view; a missing tag is an error rather than a
      // null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Each case accepts only the exact tag string for that layout, so a view inflated from
          // one layout cannot be bound with another layout's class; item_epg, for instance, needs
          // layout/item_epg_0.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // A known layout whose tag does not match fails with an exception, and the received tag
          // is put in the message.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNEL: {
          if ("layout/item_channel_0".equals(tag)) {
            return new ItemChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPG: {
          if ("layout/item_epg_0".equals(tag)) {
            return new ItemEpgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_epg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPGDAY: {
          if ("layout/item_epg_day_0".equals(tag)) {
            return new ItemEpgDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_epg_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREMINDER: {
          if ("layout/item_reminder_0".equals(tag)) {
            return new ItemReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHLETTER: {
          if ("layout/item_search_letter_0".equals(tag)) {
            return new ItemSearchLetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_letter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPORT: {
          if ("layout/item_sport_0".equals(tag)) {
            return new ItemSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sport is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in the table, since every case above either returns or throws.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views; it returns null for an empty or missing
   * array before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check even a known layout falls through to
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a view's tag string back to its layout resource id through InnerLayoutIdLookup; a null
   * tag or one not in the table gives 0, e.g. layout/item_sport_0 gives R.layout.item_sport.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, since unboxing a missing entry would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding id from InnerBrLookup, such as 47 to name; an id
   * outside 0 to 83 gives null because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists mappers to consult besides this one; here only the base adapters mapper from the data
   * binding library, so the list is sized for one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class so the 84-entry table is filled only when first read, since a
   * nested class is initialized on first access.
   */
  private static class InnerBrLookup {
    /**
     * Indexes 0 to 83 must match the constants in BR one for one.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(84);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activeTopMenu");
      sKeys.put(2, "actualChannel");
      sKeys.put(3, "actualEpgChannelName");
      sKeys.put(4, "actualLoadingMessage");
      sKeys.put(5, "away");
      sKeys.put(6, "awayLogo");
      sKeys.put(7, "buttonText");
      sKeys.put(8, "channelsNotFound");
      sKeys.put(9, "country");
      sKeys.put(10, "currentEpg");
      sKeys.put(11, "currentEpgEnds");
      sKeys.put(12, "currentEpgSpantime");
      sKeys.put(13, "currentEpgStart");
      sKeys.put(14, "day");
      sKeys.put(15, "daysPlayback");
      sKeys.put(16, "epgDayMonth");
      sKeys.put(17, "epgDaysNormalGL");
      sKeys.put(18, "epgId");
      sKeys.put(19, "epgNormalGL");
      sKeys.put(20, "epgs");
      sKeys.put(21, "favorite");
      sKeys.put(22, "focusOnCategories");
      sKeys.put(23, "focusOnEpg");
      sKeys.put(24, "focusOnEpgDay");
      sKeys.put(25, "focusOnMain");
      sKeys.put(26, "focusOnMenu");
      sKeys.put(27, "focusOnMenuTop");
      sKeys.put(28, "focused");
      sKeys.put(29, "gameTime");
      sKeys.put(30, "hasReminder");
      sKeys.put(31, "home");
      sKeys.put(32, "homeLogo");
      sKeys.put(33, "iconDrawable");
      sKeys.put(34, "id");
      sKeys.put(35, "letter");
      sKeys.put(36, "listFocused");
      sKeys.put(37, "listener");
      sKeys.put(38, "locked");
      sKeys.put(39, "logo");
      sKeys.put(40, "menuNormalGL");
      sKeys.put(41, "menuOpened");
      sKeys.put(42, "menuSelected");
      sKeys.put(43, "modalMessage");
      sKeys.put(44, "modalTitle");
      sKeys.put(45, "model");
      sKeys.put(46, "month");
      sKeys.put(47, "name");
      sKeys.put(48, "nextEpg");
      sKeys.put(49, "nextEpgEnds");
      sKeys.put(50, "nextEpgStart");
      sKeys.put(51, "number");
      sKeys.put(52, "panelTitle");
      sKeys.put(53, "playing");
      sKeys.put(54, "principalNormalGL");
      sKeys.put(55, "progress");
      sKeys.put(56, "qrCodeBitmap");
      sKeys.put(57, "reminderSport");
      sKeys.put(58, "selected");
      sKeys.put(59, "show1Et");
      sKeys.put(60, "show2Et");
      sKeys.put(61, "showCategories");
      sKeys.put(62, "showChannelBar");
      sKeys.put(63, "showChannelsLoading");
      sKeys.put(64, "showFavoriteListMenu");
      sKeys.put(65, "showKeyboardSearch");
      sKeys.put(66, "showLoadingFirst");
      sKeys.put(67, "showLoadingOnTop");
      sKeys.put(68, "showMainPanels");
      sKeys.put(69, "showMobile");
      sKeys.put(70, "showMobileModal");
      sKeys.put(71, "showModal");
      sKeys.put(72, "showPlayerLoading");
      sKeys.put(73, "showReminderList");
      sKeys.put(74, "showSearch");
      sKeys.put(75, "startTime");
      sKeys.put(76, "status");
      sKeys.put(77, "timeEnd");
      sKeys.put(78, "timeStart");
      sKeys.put(79, "tokenMobile");
      sKeys.put(80, "widthEpg");
      sKeys.put(81, "widthEpgDays");
      sKeys.put(82, "widthMenu");
      sKeys.put(83, "widthPrincipal");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each key is the exact tag string accepted there,
   * and each value the layout id it belongs to.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 9 is the number of layouts; the map is filled once in the static block and only
     * read afterwards.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_channel_0", R.layout.item_channel);
      sKeys.put("layout/item_epg_0", R.layout.item_epg);
      sKeys.put("layout/item_epg_day_0", R.layout.item_epg_day);
      sKeys.put("layout/item_reminder_0", R.layout.item_reminder);
      sKeys.put("layout/item_search_letter_0", R.layout.item_search_letter);
      sKeys.put("layout/item_sport_0", R.layout.item_sport);
    }
  }
}
