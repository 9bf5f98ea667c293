/*
 * Declares the view fields, the bindable isBoardClassInvisible value and the factory methods for
 * the fragment_foundation_tutorials layout. A concrete subclass receives every view, already
 * located, through the protected constructor and supplies the setter. Callers obtain an instance
 * only through inflate or bind, and both go through ViewDataBinding with this fixed layout id. The
 * view fields are final and set once, so they keep referring to the views of the tree this binding
 * was created for.
 */
package alvotia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvotia.com.R;

/**
 * Base binding for fragment_foundation_tutorials: the chapter header, the videos,
 * notes and practice tabs and their panels. isBoardClassInvisible hides tvClassName.
 */
public abstract class FragmentFoundationTutorialsBinding extends ViewDataBinding {
  /**
   * The constructor assigns each view field exactly once from the views the subclass located, and
   * none can be reassigned afterwards.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNotes;

  @NonNull
  public final ImageView ivPractice;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llFinishedPracticeContainer;

  @NonNull
  public final LinearLayout llNoDataContainer;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llPractice;

  @NonNull
  public final LinearLayout llPracticeContainer;

  @NonNull
  public final LinearLayout llResumePracticeContainer;

  @NonNull
  public final LinearLayout llStartPracticeContainer;

  @NonNull
  public final LinearLayout llVideos;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvResumeBtn;

  @NonNull
  public final TextView tvShowBtn;

  @NonNull
  public final TextView tvSolvedCount;

  @NonNull
  public final TextView tvStartBtn;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideoCount;

  @Bindable
  protected Boolean mIsBoardClassInvisible;

  protected FragmentFoundationTutorialsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivNotes, ImageView ivPractice,
      ImageView ivVideo, LinearLayout llFinishedPracticeContainer,
      LinearLayout llNoDataContainer, LinearLayout llNotes, LinearLayout llPractice,
      LinearLayout llPracticeContainer, LinearLayout llResumePracticeContainer,
      LinearLayout llStartPracticeContainer, LinearLayout llVideos, RecyclerView rvNotes,
      RecyclerView rvVideos, TextView tvChapterName, TextView tvClassName, TextView tvNotes,
      TextView tvPractice, TextView tvQuestionCount, TextView tvResumeBtn, TextView tvShowBtn,
      TextView tvSolvedCount, TextView tvStartBtn, TextView tvVideo, TextView tvVideoCount) {
    // _localFieldCount is the number of observable fields the binding tracks; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivNotes = ivNotes;
    this.ivPractice = ivPractice;
    this.ivVideo = ivVideo;
    this.llFinishedPracticeContainer = llFinishedPracticeContainer;
    this.llNoDataContainer = llNoDataContainer;
    this.llNotes = llNotes;
    this.llPractice = llPractice;
    this.llPracticeContainer = llPracticeContainer;
    this.llResumePracticeContainer = llResumePracticeContainer;
    this.llStartPracticeContainer = llStartPracticeContainer;
    this.llVideos = llVideos;
    this.rvNotes = rvNotes;
    this.rvVideos = rvVideos;
    this.tvChapterName = tvChapterName;
    this.tvClassName = tvClassName;
    this.tvNotes = tvNotes;
    this.tvPractice = tvPractice;
    this.tvQuestionCount = tvQuestionCount;
    this.tvResumeBtn = tvResumeBtn;
    this.tvShowBtn = tvShowBtn;
    this.tvSolvedCount = tvSolvedCount;
    this.tvStartBtn = tvStartBtn;
    this.tvVideo = tvVideo;
    this.tvVideoCount = tvVideoCount;
  }

  /**
   * The subclass implements this: it stores the value, marks a dirty bit and requests a rebind.
   */
  public abstract void setIsBoardClassInvisible(@Nullable Boolean isBoardClassInvisible);

  @Nullable
  public Boolean getIsBoardClassInvisible() {
    // Returns the stored Boolean unchanged, so null means it was never set or was explicitly set
    // to null.
    return mIsBoardClassInvisible;
  }

  @NonNull
  public static FragmentFoundationTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoundationTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root view, and with attachToRoot true the new
    // view is also added to root.
    return ViewDataBinding.<FragmentFoundationTutorialsBinding>inflateInternal(inflater, R.layout.fragment_foundation_tutorials, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFoundationTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoundationTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the inflated root is not added anywhere and its layout params
    // are not resolved against a parent.
    return ViewDataBinding.<FragmentFoundationTutorialsBinding>inflateInternal(inflater, R.layout.fragment_foundation_tutorials, null, false, component);
  }

  public static FragmentFoundationTutorialsBinding bind(@NonNull View view) {
    // view must be the root of a tree already inflated from fragment_foundation_tutorials; the
    // binding is built over that existing tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFoundationTutorialsBinding bind(@NonNull View view, @Nullable Object component) {
    // The deprecated overloads take the component as a plain Object. The non-deprecated ones
    // always pass the default component.
    return (FragmentFoundationTutorialsBinding)bind(component, view, R.layout.fragment_foundation_tutorials);
  }
}
