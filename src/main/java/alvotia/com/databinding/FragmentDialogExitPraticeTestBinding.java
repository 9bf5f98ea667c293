/*
 * Wraps the fragment_dialog_exit_pratice_test layout in a binding with typed fields for its three
 * views. The binding is made either by inflating the layout or by attaching to an existing view.
 * Every inflate path reaches ViewDataBinding.inflateInternal and every bind path reaches
 * ViewDataBinding.bind, both with this layout's resource id. The no-component overloads fill in
 * DataBindingUtil.getDefaultComponent() before delegating.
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

public abstract class FragmentDialogExitPraticeTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNo;

  @NonNull
  public final CardView btnYes;

  @NonNull
  public final CardView cvNo;

  /**
   * Only a subclass calls this constructor. It hands the component, root view and local field
   * count to ViewDataBinding, then stores each view exactly once in its final field.
   */
  protected FragmentDialogExitPraticeTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNo, CardView btnYes, CardView cvNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.cvNo = cvNo;
  }

  @NonNull
  public static FragmentDialogExitPraticeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogExitPraticeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is already a child of root on return; when
    // false, or when root is null, the caller adds the view itself.
    return ViewDataBinding.<FragmentDialogExitPraticeTestBinding>inflateInternal(inflater, R.layout.fragment_dialog_exit_pratice_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogExitPraticeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogExitPraticeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogExitPraticeTestBinding>inflateInternal(inflater, R.layout.fragment_dialog_exit_pratice_test, null, false, component);
  }

  public static FragmentDialogExitPraticeTestBinding bind(@NonNull View view) {
    // Wraps a view hierarchy that is already inflated instead of creating a new one, using the
    // default component in place of an explicit one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogExitPraticeTestBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogExitPraticeTestBinding)bind(component, view, R.layout.fragment_dialog_exit_pratice_test);
  }
}
