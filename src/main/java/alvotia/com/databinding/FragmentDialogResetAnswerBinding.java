/*
 * Holds typed references to the three views of the fragment_dialog_reset_answer layout and creates
 * the binding by inflating that layout or by attaching to an existing view. The no-component
 * overloads supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 * Those in turn call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id.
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
 * Abstract; callers obtain a concrete subclass from inflate or bind and never construct one
 * directly.
 */
public abstract class FragmentDialogResetAnswerBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNo;

  @NonNull
  public final CardView btnYes;

  @NonNull
  public final CardView cvNo;

  /**
   * btnYes and cvNo share the CardView type, so swapping those two arguments would still compile
   * but would point each field at the other view.
   */
  protected FragmentDialogResetAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNo, CardView btnYes, CardView cvNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.cvNo = cvNo;
  }

  @NonNull
  public static FragmentDialogResetAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogResetAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogResetAnswerBinding>inflateInternal(inflater, R.layout.fragment_dialog_reset_answer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogResetAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogResetAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller decides where the returned root view goes
    // and must add it to a container itself.
    return ViewDataBinding.<FragmentDialogResetAnswerBinding>inflateInternal(inflater, R.layout.fragment_dialog_reset_answer, null, false, component);
  }

  public static FragmentDialogResetAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogResetAnswerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast turns the general ViewDataBinding result into this type; the resource id selects
    // the matching layout's binding.
    return (FragmentDialogResetAnswerBinding)bind(component, view, R.layout.fragment_dialog_reset_answer);
  }
}
