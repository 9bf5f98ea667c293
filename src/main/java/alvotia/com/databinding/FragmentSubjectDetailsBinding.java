/*
 * Declares the base binding for the subject-details layout. It exposes five views with ids as
 * public final fields and holds two bindable values, a board-class visibility flag and a
 * SubjectFeedLatestData, whose setters a subclass supplies. The static inflate and bind methods
 * create an instance for R.layout.fragment_subject_details, and overloads without a component
 * argument pass DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alvotia.com.data.models.get.SubjectFeedLatestData;

public abstract class FragmentSubjectDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llHeaderSection;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRomanLetter;

  @Bindable
  protected Boolean mIsBoardClassInvisible;

  @Bindable
  protected SubjectFeedLatestData mObj;

  protected FragmentSubjectDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, LinearLayout llHeaderSection,
      RecyclerView rvVideos, TextView tvNoData, TextView tvRomanLetter) {
    // _localFieldCount is the number of observable fields the subclass watches. The views are
    // stored after the superclass constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llHeaderSection = llHeaderSection;
    this.rvVideos = rvVideos;
    this.tvNoData = tvNoData;
    this.tvRomanLetter = tvRomanLetter;
  }

  public abstract void setIsBoardClassInvisible(@Nullable Boolean isBoardClassInvisible);

  @Nullable
  public Boolean getIsBoardClassInvisible() {
    return mIsBoardClassInvisible;
  }

  public abstract void setObj(@Nullable SubjectFeedLatestData obj);

  @Nullable
  public SubjectFeedLatestData getObj() {
    return mObj;
  }

  @NonNull
  public static FragmentSubjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it. parent and
    // attachToRoot have the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentSubjectDetailsBinding>inflateInternal(inflater, alvotia.com.R.layout.fragment_subject_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<FragmentSubjectDetailsBinding>inflateInternal(inflater, alvotia.com.R.layout.fragment_subject_details, null, false, component);
  }

  public static FragmentSubjectDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubjectDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of this layout for the registered binding to be found
    // and cast.
    return (FragmentSubjectDetailsBinding)bind(component, view, alvotia.com.R.layout.fragment_subject_details);
  }
}
