/*
 * Holds typed references to the 43 views of the fragment_study_graph layout and carries nine
 * bindable values: one nullable Boolean and eight Strings. The views include four MPAndroidChart
 * BarChart instances, a Material chip group and chip, four card views, six linear layouts, a
 * scroll view and many text views. Each bindable value has a getter here and an abstract setter
 * that a subclass implements to store it and refresh the views. The constructor receives every
 * view once, in a fixed parameter order, and keeps it in a final field. The static inflate and
 * bind methods produce the concrete binding for the layout.
 */
package alvotia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class FragmentStudyGraphBinding extends ViewDataBinding {
  /**
   * Only references are kept for the charts. Nothing in this class sets data or styling on them.
   */
  @NonNull
  public final BarChart chartMockTestCount;

  @NonNull
  public final BarChart chartQuestionCount;

  @NonNull
  public final BarChart chartVideoCount;

  @NonNull
  public final BarChart chartVideoWatchCount;

  @NonNull
  public final Chip chipAllDay;

  /**
   * chipAllDay is held as its own field, separate from chipGroupOptions.
   */
  @NonNull
  public final ChipGroup chipGroupOptions;

  @NonNull
  public final CardView cvMockTest;

  @NonNull
  public final CardView cvQuestion;

  @NonNull
  public final CardView cvVideoCount;

  @NonNull
  public final CardView cvVideoWatches;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDayTab;

  @NonNull
  public final LinearLayout llGraphDetailsContainer;

  @NonNull
  public final LinearLayout llMonthTab;

  @NonNull
  public final LinearLayout llStatisticsContainer;

  @NonNull
  public final LinearLayout llViewingOptionsContainer;

  @NonNull
  public final LinearLayout llWeekTab;

  @NonNull
  public final ScrollView svGraphContainer;

  /**
   * textView2, textView3 and textView4 are bound by their plain ids like every other view.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAttemptedQuestions;

  @NonNull
  public final TextView tvAttemptedQuestionsDesc;

  @NonNull
  public final TextView tvAvailableMockTests;

  @NonNull
  public final TextView tvAvailableQuestions;

  @NonNull
  public final TextView tvAvailableVideos;

  @NonNull
  public final TextView tvAvailableVideosSeconds;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCompletedMockTests;

  @NonNull
  public final TextView tvCompletedMockTestsDesc;

  @NonNull
  public final TextView tvDayTime;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSelectedOption;

  @NonNull
  public final TextView tvVideoWatches;

  @NonNull
  public final TextView tvVideoWatchesDesc;

  @NonNull
  public final TextView tvWatchVideoSeconds;

  @NonNull
  public final TextView tvWatchVideoSecondsDesc;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYLabel;

  @NonNull
  public final TextView tvYLabelMockTestCount;

  @NonNull
  public final TextView tvYLabelQuestionCount;

  @NonNull
  public final TextView tvYLabelVideoCount;

  /**
   * Nullable, and the getter returns null until the setter has stored a value.
   */
  @Bindable
  protected Boolean mIsBoardClassInvisible;

  /**
   * Counts and times are held as Strings. Any number formatting or unit conversion happens before
   * a setter is called, because nothing here converts them.
   */
  @Bindable
  protected String mTotalQuestionCount;

  @Bindable
  protected String mTotalMockTestCount;

  /**
   * Distinct from mTotalWatchTime. Each has its own setter and getter, and neither is derived from
   * the other.
   */
  @Bindable
  protected String mWatchTime;

  @Bindable
  protected String mAttemptedMockTestCount;

  @Bindable
  protected String mTotalVideosCount;

  @Bindable
  protected String mAttemptedQuestionCount;

  /**
   * Null until its setter runs, like the other String values.
   */
  @Bindable
  protected String mTotalWatchTime;

  @Bindable
  protected String mWatchedVideosCount;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The 43 views arrive
   * ordered by field name, and 22 of them are TextView parameters in a row. A subclass that passed
   * two of those in the wrong order would still compile but would wire the wrong views.
   */
  protected FragmentStudyGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chartMockTestCount, BarChart chartQuestionCount, BarChart chartVideoCount,
      BarChart chartVideoWatchCount, Chip chipAllDay, ChipGroup chipGroupOptions,
      CardView cvMockTest, CardView cvQuestion, CardView cvVideoCount, CardView cvVideoWatches,
      ImageView ivBack, LinearLayout llDayTab, LinearLayout llGraphDetailsContainer,
      LinearLayout llMonthTab, LinearLayout llStatisticsContainer,
      LinearLayout llViewingOptionsContainer, LinearLayout llWeekTab,
      ScrollView svGraphContainer, TextView textView2, TextView textView3, TextView textView4,
      TextView tvAttemptedQuestions, TextView tvAttemptedQuestionsDesc,
      TextView tvAvailableMockTests, TextView tvAvailableQuestions, TextView tvAvailableVideos,
      TextView tvAvailableVideosSeconds, TextView tvClassName, TextView tvCompletedMockTests,
      TextView tvCompletedMockTestsDesc, TextView tvDayTime, TextView tvHours, TextView tvMonth,
      TextView tvSelectedOption, TextView tvVideoWatches, TextView tvVideoWatchesDesc,
      TextView tvWatchVideoSeconds, TextView tvWatchVideoSecondsDesc, TextView tvWeek,
      TextView tvYLabel, TextView tvYLabelMockTestCount, TextView tvYLabelQuestionCount,
      TextView tvYLabelVideoCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartMockTestCount = chartMockTestCount;
    this.chartQuestionCount = chartQuestionCount;
    this.chartVideoCount = chartVideoCount;
    this.chartVideoWatchCount = chartVideoWatchCount;
    this.chipAllDay = chipAllDay;
    this.chipGroupOptions = chipGroupOptions;
    this.cvMockTest = cvMockTest;
    this.cvQuestion = cvQuestion;
    this.cvVideoCount = cvVideoCount;
    this.cvVideoWatches = cvVideoWatches;
    this.ivBack = ivBack;
    this.llDayTab = llDayTab;
    this.llGraphDetailsContainer = llGraphDetailsContainer;
    this.llMonthTab = llMonthTab;
    this.llStatisticsContainer = llStatisticsContainer;
    this.llViewingOptionsContainer = llViewingOptionsContainer;
    this.llWeekTab = llWeekTab;
    this.svGraphContainer = svGraphContainer;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvAttemptedQuestions = tvAttemptedQuestions;
    this.tvAttemptedQuestionsDesc = tvAttemptedQuestionsDesc;
    this.tvAvailableMockTests = tvAvailableMockTests;
    this.tvAvailableQuestions = tvAvailableQuestions;
    this.tvAvailableVideos = tvAvailableVideos;
    this.tvAvailableVideosSeconds = tvAvailableVideosSeconds;
    this.tvClassName = tvClassName;
    this.tvCompletedMockTests = tvCompletedMockTests;
    this.tvCompletedMockTestsDesc = tvCompletedMockTestsDesc;
    this.tvDayTime = tvDayTime;
    this.tvHours = tvHours;
    this.tvMonth = tvMonth;
    this.tvSelectedOption = tvSelectedOption;
    this.tvVideoWatches = tvVideoWatches;
    this.tvVideoWatchesDesc = tvVideoWatchesDesc;
    this.tvWatchVideoSeconds = tvWatchVideoSeconds;
    this.tvWatchVideoSecondsDesc = tvWatchVideoSecondsDesc;
    this.tvWeek = tvWeek;
    this.tvYLabel = tvYLabel;
    this.tvYLabelMockTestCount = tvYLabelMockTestCount;
    this.tvYLabelQuestionCount = tvYLabelQuestionCount;
    this.tvYLabelVideoCount = tvYLabelVideoCount;
  }

  /**
   * Declared abstract so that the concrete binding decides how the stored value reaches the views.
   * The getter below only reads the field back.
   */
  public abstract void setIsBoardClassInvisible(@Nullable Boolean isBoardClassInvisible);

  @Nullable
  public Boolean getIsBoardClassInvisible() {
    return mIsBoardClassInvisible;
  }

  /**
   * A null String is permitted by the annotation and is stored as given.
   */
  public abstract void setTotalQuestionCount(@Nullable String totalQuestionCount);

  /**
   * Returns whatever the last setTotalQuestionCount stored, with no parsing or formatting.
   */
  @Nullable
  public String getTotalQuestionCount() {
    return mTotalQuestionCount;
  }

  public abstract void setTotalMockTestCount(@Nullable String totalMockTestCount);

  @Nullable
  public String getTotalMockTestCount() {
    return mTotalMockTestCount;
  }

  /**
   * One of two watch-time setters; setTotalWatchTime is separate.
   */
  public abstract void setWatchTime(@Nullable String watchTime);

  @Nullable
  public String getWatchTime() {
    return mWatchTime;
  }

  public abstract void setAttemptedMockTestCount(@Nullable String attemptedMockTestCount);

  @Nullable
  public String getAttemptedMockTestCount() {
    return mAttemptedMockTestCount;
  }

  public abstract void setTotalVideosCount(@Nullable String totalVideosCount);

  @Nullable
  public String getTotalVideosCount() {
    return mTotalVideosCount;
  }

  /**
   * The attempted and total question counts are independent values, and nothing here checks one
   * against the other.
   */
  public abstract void setAttemptedQuestionCount(@Nullable String attemptedQuestionCount);

  @Nullable
  public String getAttemptedQuestionCount() {
    return mAttemptedQuestionCount;
  }

  public abstract void setTotalWatchTime(@Nullable String totalWatchTime);

  @Nullable
  public String getTotalWatchTime() {
    return mTotalWatchTime;
  }

  /**
   * Every setter in this class is abstract, so none of the nine values can be changed through this
   * type without a subclass.
   */
  public abstract void setWatchedVideosCount(@Nullable String watchedVideosCount);

  @Nullable
  public String getWatchedVideosCount() {
    return mWatchedVideosCount;
  }

  @NonNull
  public static FragmentStudyGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the application's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R is referenced by its full name, alvotia.com.R, because this class does not import it.
    return ViewDataBinding.<FragmentStudyGraphBinding>inflateInternal(inflater, alvotia.com.R.layout.fragment_study_graph, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudyGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a binding whose view has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached.
    return ViewDataBinding.<FragmentStudyGraphBinding>inflateInternal(inflater, alvotia.com.R.layout.fragment_study_graph, null, false, component);
  }

  public static FragmentStudyGraphBinding bind(@NonNull View view) {
    // Looks up or creates the binding for an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library result to this type. The view is expected to be the root of a
    // fragment_study_graph layout.
    return (FragmentStudyGraphBinding)bind(component, view, alvotia.com.R.layout.fragment_study_graph);
  }
}
