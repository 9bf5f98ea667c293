/*
 * Gives typed access to three views of the fragment_dialog_exit_mcq_test layout and builds
 * bindings for it either by inflating the layout or by wrapping an already inflated view. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's resource id.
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

public abstract class FragmentDialogExitMcqTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNo;

  /**
   * Declared as a CardView, while btnNo is a TextView, so code that sets listeners or styles must
   * use each field's own view type.
   */
  @NonNull
  public final CardView btnYes;

  @NonNull
  public final CardView cvNo;

  protected FragmentDialogExitMcqTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNo, CardView btnYes, CardView cvNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.cvNo = cvNo;
  }

  @NonNull
  public static FragmentDialogExitMcqTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout parameters and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogExitMcqTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogExitMcqTestBinding>inflateInternal(inflater, R.layout.fragment_dialog_exit_mcq_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogExitMcqTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogExitMcqTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogExitMcqTestBinding>inflateInternal(inflater, R.layout.fragment_dialog_exit_mcq_test, null, false, component);
  }

  public static FragmentDialogExitMcqTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogExitMcqTestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general ViewDataBinding type;
    // the layout resource id selects which binding is created.
    return (FragmentDialogExitMcqTestBinding)bind(component, view, R.layout.fragment_dialog_exit_mcq_test);
  }
}
