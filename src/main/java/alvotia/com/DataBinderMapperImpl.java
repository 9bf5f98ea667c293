/*
 * Maps this module's data-binding layout ids to their generated binding classes, and bindable
 * property ids back to their names. INTERNAL_LAYOUT_ID_LOOKUP is the one table that getDataBinder
 * reads forward and getLayoutId scans in reverse, and the switch in getDataBinder needs a case for
 * every name in it. InnerBrLookup mirrors the constants in BR. Layouts and ids this mapper does
 * not know give null or 0, and collectDependencies supplies the base adapters mapper so that
 * lookups can fall through to it.
 */
package alvotia.com;

import android.util.SparseArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import alvotia.com.databinding.FragmentDialogExitExamBindingImpl;
import alvotia.com.databinding.FragmentDialogExitMcqTestBindingImpl;
import alvotia.com.databinding.FragmentDialogExitPraticeTestBindingImpl;
import alvotia.com.databinding.FragmentDialogLoginStatusBindingImpl;
import alvotia.com.databinding.FragmentDialogOrderPlacedBindingImpl;
import alvotia.com.databinding.FragmentDialogResetAnswerBindingImpl;
import alvotia.com.databinding.FragmentStudyGraphBindingImpl;
import alvotia.com.databinding.FragmentSubjectDetailsBindingImpl;
import alvotia.com.databinding.LayoutHomeVideoSahayikaThemeBlueBindingImpl;
import alvotia.com.databinding.LayoutHomeVideoSahayikaThemeOrangeBindingImpl;
import alvotia.com.databinding.LayoutImageUploadItemBindingImpl;
import alvotia.com.databinding.LayoutLeaveItemBindingImpl;
import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout id -> layout name; the root view of each layout carries the tag "layout/<name>_0".
  private static final SparseArray<String> INTERNAL_LAYOUT_ID_LOOKUP = new SparseArray<String>();

  static {
    // Registration order has no effect, because SparseArray keeps its keys sorted and getLayoutId
    // scans in resource-id order. Each name added here needs a matching case in the switch below,
    // or getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_exit_exam, "fragment_dialog_exit_exam");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_exit_mcq_test, "fragment_dialog_exit_mcq_test");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_exit_pratice_test, "fragment_dialog_exit_pratice_test");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_login_status, "fragment_dialog_login_status");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_order_placed, "fragment_dialog_order_placed");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_reset_answer, "fragment_dialog_reset_answer");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_graph, "fragment_study_graph");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subject_details, "fragment_subject_details");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_video_sahayika_theme_blue, "layout_home_video_sahayika_theme_blue");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_video_sahayika_theme_orange, "layout_home_video_sahayika_theme_orange");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_upload_item, "layout_image_upload_item");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_leave_item, "layout_leave_item");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, "activity_home");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_black, "activity_home_black");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_blue, "activity_home_blue");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_black, "fragment_home_black");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_blue, "fragment_home_blue");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, "activity_video_player");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chapter_details, "fragment_chapter_details");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_foundation_tutorials, "fragment_foundation_tutorials");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_tutorial_chapter_details, "fragment_teacher_tutorial_chapter_details");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, "fragment_edit_profile");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_question, "fragment_post_question");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_home, "fragment_subscription_home");
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, "activity_auth");
    // LAYOUT IDS
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A null name means the layout belongs to some other mapper, so the method returns null
    // without reading the view.
    String name = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(name != null) {
      // The tag ties the view to the requested layout: for R.layout.activity_auth the name is
      // activity_auth, so the tag must equal layout/activity_auth_0 exactly. A missing tag throws
      // RuntimeException, and any other tag throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!("layout/" + name + "_0").equals(tag)) {
        throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
      }
      // Each case wraps the already inflated view in its binding, using the component passed in. A
      // name that is registered above but has no case here drops out of the switch to the null
      // return.
      switch(name) {
        case "fragment_dialog_exit_exam": return new FragmentDialogExitExamBindingImpl(component, view);
        case "fragment_dialog_exit_mcq_test": return new FragmentDialogExitMcqTestBindingImpl(component, view);
        case "fragment_dialog_exit_pratice_test": return new FragmentDialogExitPraticeTestBindingImpl(component, view);
        case "fragment_dialog_login_status": return new FragmentDialogLoginStatusBindingImpl(component, view);
        case "fragment_dialog_order_placed": return new FragmentDialogOrderPlacedBindingImpl(component, view);
        case "fragment_dialog_reset_answer": return new FragmentDialogResetAnswerBindingImpl(component, view);
        case "fragment_study_graph": return new FragmentStudyGraphBindingImpl(component, view);
        case "fragment_subject_details": return new FragmentSubjectDetailsBindingImpl(component, view);
        case "layout_home_video_sahayika_theme_blue": return new LayoutHomeVideoSahayikaThemeBlueBindingImpl(component, view);
        case "layout_home_video_sahayika_theme_orange": return new LayoutHomeVideoSahayikaThemeOrangeBindingImpl(component, view);
        case "layout_image_upload_item": return new LayoutImageUploadItemBindingImpl(component, view);
        case "layout_leave_item": return new LayoutLeaveItemBindingImpl(component, view);
        case "activity_home": return new alvotia.com.databinding.ActivityHomeBindingImpl(component, view);
        case "activity_home_black": return new alvotia.com.databinding.ActivityHomeBlackBindingImpl(component, view);
        case "activity_home_blue": return new alvotia.com.databinding.ActivityHomeBlueBindingImpl(component, view);
        case "fragment_home_black": return new alvotia.com.databinding.FragmentHomeBlackBindingImpl(component, view);
        case "fragment_home_blue": return new alvotia.com.databinding.FragmentHomeBlueBindingImpl(component, view);
        case "activity_video_player": return new alvotia.com.databinding.ActivityVideoPlayerBindingImpl(component, view);
        case "fragment_chapter_details": return new alvotia.com.databinding.FragmentChapterDetailsBindingImpl(component, view);
        case "fragment_foundation_tutorials": return new alvotia.com.databinding.FragmentFoundationTutorialsBindingImpl(component, view);
        case "fragment_teacher_tutorial_chapter_details": return new alvotia.com.databinding.FragmentTeacherTutorialChapterDetailsBindingImpl(component, view);
        case "fragment_edit_profile": return new alvotia.com.databinding.FragmentEditProfileBindingImpl(component, view);
        case "fragment_post_question": return new alvotia.com.databinding.FragmentPostQuestionBindingImpl(component, view);
        case "fragment_subscription_home": return new alvotia.com.databinding.FragmentSubscriptionHomeBindingImpl(component, view);
        case "activity_auth": return new alvotia.com.databinding.ActivityAuthBindingImpl(component, view);
        // LAYOUTS
      }
    }
    return null;
  }

  /**
   * Both branches return null, so none of these layouts can be bound from an array of root views.
   * The first check only short-circuits null or empty input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  /**
   * This is the reverse of the table. A linear scan rebuilds each entry's tag and compares it with
   * the input, so layout/fragment_edit_profile_0 gives R.layout.fragment_edit_profile. A null tag,
   * or one with no match, gives 0, which is never a valid resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    for (int i = 0; i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
      if (("layout/" + INTERNAL_LAYOUT_ID_LOOKUP.valueAt(i) + "_0").equals(tag)) {
        return INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
      }
    }
    return 0;
  }

  /**
   * Returns the property name for a BR id. An id with no entry, such as 1 or any id in the gap
   * between 3 and 13, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call. The base adapters mapper covers the binding ids
   * and layouts that the library itself defines, which this module's tables do not hold.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Java initialises this holder class, and so fills sKeys, only on the first convertBrIdToString
   * call. Its entries mirror BR one for one, so a property added to BR without an entry here
   * converts to null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      sKeys.put(0, "_all");
      sKeys.put(2, "attemptedMockTestCount");
      sKeys.put(3, "attemptedQuestionCount");
      sKeys.put(13, "isBoardClassInvisible");
      sKeys.put(14, "isExtraInfoRequired");
      sKeys.put(19, "obj");
      sKeys.put(24, "totalMockTestCount");
      sKeys.put(25, "totalQuestionCount");
      sKeys.put(27, "totalVideosCount");
      sKeys.put(28, "totalWatchTime");
      sKeys.put(29, "watchTime");
      sKeys.put(30, "watchedVideosCount");
    }
  }
}
