/*
 * Holds typed references to the four views of the fragment_dialog_exit_exam layout and creates
 * that binding in one of two ways: by inflating the layout or by wrapping a view that already
 * exists. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout's
 * resource id, and each bind overload ends in ViewDataBinding.bind. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package alvotia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvotia.com.R;

/**
 * Abstract, so callers get instances only through the static factories below, which return a
 * concrete subclass built by the data binding library.
 */
public abstract class FragmentDialogExitExamBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final CardView cvExit;

  @NonNull
  public final CardView cvNo;

  /**
   * Each view is stored once in a final field, so the references stay fixed for the life of the
   * binding; the first three arguments go unchanged to ViewDataBinding.
   */
  protected FragmentDialogExitExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnExit, TextView btnNo, CardView cvExit, CardView cvNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.btnNo = btnNo;
    this.cvExit = cvExit;
    this.cvNo = cvNo;
  }

  @NonNull
  public static FragmentDialogExitExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogExitExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogExitExamBinding>inflateInternal(inflater, R.layout.fragment_dialog_exit_exam, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogExitExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogExitExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view without a parent, so the caller
    // must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentDialogExitExamBinding>inflateInternal(inflater, R.layout.fragment_dialog_exit_exam, null, false, component);
  }

  public static FragmentDialogExitExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogExitExamBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogExitExamBinding)bind(component, view, R.layout.fragment_dialog_exit_exam);
  }
}
