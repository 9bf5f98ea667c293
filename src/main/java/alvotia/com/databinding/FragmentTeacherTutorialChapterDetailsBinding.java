/*
 * Holds typed references to five views of fragment_teacher_tutorial_chapter_details and two
 * bindable variables, with getters reading the protected fields the subclass setters write. The
 * static factories inflate or bind this layout through the library with its layout id and return a
 * concrete subclass.
 */
package alvotia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvotia.com.R;
import alvotia.com.data.models.get.SubjectFeedLatestData;

/**
 * Base binding for fragment_teacher_tutorial_chapter_details: obj fills the subject header and
 * isBoardClassInvisible hides tvRomanLetter.
 */
public abstract class FragmentTeacherTutorialChapterDetailsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it stays non-null and fixed for
   * the binding's life.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRomanLetter;

  @NonNull
  public final TextView tvVideos;

  /**
   * Null until setIsBoardClassInvisible runs; the getter returns it unchanged.
   */
  @Bindable
  protected Boolean mIsBoardClassInvisible;

  /**
   * Null until setObj runs, and the subclass's binding pass checks for null before reading it.
   */
  @Bindable
  protected SubjectFeedLatestData mObj;

  /**
   * Argument order must match the subclass call; three TextViews in a row means a swap compiles
   * but misassigns fields.
   */
  protected FragmentTeacherTutorialChapterDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView rvVideos, TextView tvNoData,
      TextView tvRomanLetter, TextView tvVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvVideos = rvVideos;
    this.tvNoData = tvNoData;
    this.tvRomanLetter = tvRomanLetter;
    this.tvVideos = tvVideos;
  }

  public abstract void setIsBoardClassInvisible(@Nullable Boolean isBoardClassInvisible);

  @Nullable
  public Boolean getIsBoardClassInvisible() {
    return mIsBoardClassInvisible;
  }

  /**
   * Implemented by the subclass to store the value and schedule a rebind; header views update on
   * the next pass, not in this call.
   */
  public abstract void setObj(@Nullable SubjectFeedLatestData obj);

  @Nullable
  public SubjectFeedLatestData getObj() {
    return mObj;
  }

  /**
   * Uses the default binding component; the view joins root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentTeacherTutorialChapterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeacherTutorialChapterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTeacherTutorialChapterDetailsBinding>inflateInternal(inflater, R.layout.fragment_teacher_tutorial_chapter_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeacherTutorialChapterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeacherTutorialChapterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTeacherTutorialChapterDetailsBinding>inflateInternal(inflater, R.layout.fragment_teacher_tutorial_chapter_details, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_teacher_tutorial_chapter_details layout.
   */
  public static FragmentTeacherTutorialChapterDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeacherTutorialChapterDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTeacherTutorialChapterDetailsBinding)bind(component, view, R.layout.fragment_teacher_tutorial_chapter_details);
  }
}
