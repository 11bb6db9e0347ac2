/*
 * Maps layout resource ids to their binding classes in two steps: first an R.layout id becomes a
 * small local number, then a switch on that number checks the root view's tag and builds the
 * matching binding. getLayoutId goes the other way, from a tag string such as
 * "layout/item_users_0" back to the R.layout id. convertBrIdToString turns a bindable-property id
 * into its name. collectDependencies returns the mappers of three libraries, so their layouts can
 * be looked up as well as the eight layouts listed here.
 */
package com.lorsavex.connect.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsavex.connect.app.databinding.FragmentTasksCreateBindingImpl;
import com.lorsavex.connect.app.databinding.FragmentTasksDetailsBindingImpl;
import com.lorsavex.connect.app.databinding.FragmentTasksListBindingImpl;
import com.lorsavex.connect.app.databinding.ItemChecklistBindingImpl;
import com.lorsavex.connect.app.databinding.ItemChipsBindingImpl;
import com.lorsavex.connect.app.databinding.ItemCommentsBindingImpl;
import com.lorsavex.connect.app.databinding.ItemTasksBindingImpl;
import com.lorsavex.connect.app.databinding.ItemUsersBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_FRAGMENTTASKSCREATE = 1;

  private static final int LAYOUT_FRAGMENTTASKSDETAILS = 2;

  private static final int LAYOUT_FRAGMENTTASKSLIST = 3;

  private static final int LAYOUT_ITEMCHECKLIST = 4;

  private static final int LAYOUT_ITEMCHIPS = 5;

  private static final int LAYOUT_ITEMCOMMENTS = 6;

  private static final int LAYOUT_ITEMTASKS = 7;

  private static final int LAYOUT_ITEMUSERS = 8;

  /**
   * Keyed by R.layout id, valued by the local ids above; the capacity of 8 matches the eight
   * entries added below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasks_create, LAYOUT_FRAGMENTTASKSCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasks_details, LAYOUT_FRAGMENTTASKSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasks_list, LAYOUT_FRAGMENTTASKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checklist, LAYOUT_ITEMCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chips, LAYOUT_ITEMCHIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comments, LAYOUT_ITEMCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tasks, LAYOUT_ITEMTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_users, LAYOUT_ITEMUSERS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId, for example one belonging to a dependency's mapper, yields 0, which
    // skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tag is required once the layout is known; each case then compares it with the exact
      // string "layout/<name>_0".
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTTASKSCREATE: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw.
          if ("layout/fragment_tasks_create_0".equals(tag)) {
            return new FragmentTasksCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tasks_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKSDETAILS: {
          if ("layout/fragment_tasks_details_0".equals(tag)) {
            return new FragmentTasksDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tasks_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKSLIST: {
          if ("layout/fragment_tasks_list_0".equals(tag)) {
            return new FragmentTasksListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tasks_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKLIST: {
          if ("layout/item_checklist_0".equals(tag)) {
            return new ItemChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHIPS: {
          if ("layout/item_chips_0".equals(tag)) {
            return new ItemChipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chips is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTS: {
          if ("layout/item_comments_0".equals(tag)) {
            return new ItemCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKS: {
          if ("layout/item_tasks_0".equals(tag)) {
            return new ItemTasksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tasks is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERS: {
          if ("layout/item_users_0".equals(tag)) {
            return new ItemUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_users is invalid. Received: " + tag);
        }
      }
    }
    // Every known layout either returns a binding or throws above, so null is reached only when
    // the lookup gave 0.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so that read cannot go out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a null tag still throws for a known layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout with a tag falls through and the method
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    result.add(new com.prologapp.signaturepad.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing; an unknown tag returns 0 rather than throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 5.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Property ids 0 to 5 mapped to names; id 0 is "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "comment");
      sKeys.put(2, "currentUser");
      sKeys.put(3, "task");
      sKeys.put(4, "user");
      sKeys.put(5, "viewmodel");
    }
  }

  /**
   * Nested holder whose static map is built the first time getLayoutId reads it; its keys are the
   * same tag strings that getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/fragment_tasks_create_0", R.layout.fragment_tasks_create);
      sKeys.put("layout/fragment_tasks_details_0", R.layout.fragment_tasks_details);
      sKeys.put("layout/fragment_tasks_list_0", R.layout.fragment_tasks_list);
      sKeys.put("layout/item_checklist_0", R.layout.item_checklist);
      sKeys.put("layout/item_chips_0", R.layout.item_chips);
      sKeys.put("layout/item_comments_0", R.layout.item_comments);
      sKeys.put("layout/item_tasks_0", R.layout.item_tasks);
      sKeys.put("layout/item_users_0", R.layout.item_users);
    }
  }
}
