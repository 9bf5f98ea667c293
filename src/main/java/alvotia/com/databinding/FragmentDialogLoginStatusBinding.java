/*
 * Binds the fragment_dialog_login_status layout and exposes a CardView and a TextView from it as
 * final fields. Bindings come from the inflate overloads, which all reach
 * ViewDataBinding.inflateInternal, or from the bind overloads, which reach ViewDataBinding.bind.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated versions that take one.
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
 * Abstract; the static factories below return the concrete subclass created by the data binding
 * library.
 */
public abstract class FragmentDialogLoginStatusBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnYes;

  @NonNull
  public final TextView tvActivate;

  /**
   * The view arguments must arrive in declared order; since both fields have distinct types, a
   * mix-up would fail to compile rather than bind the wrong view.
   */
  protected FragmentDialogLoginStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView btnYes, TextView tvActivate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYes = btnYes;
    this.tvActivate = tvActivate;
  }

  @NonNull
  public static FragmentDialogLoginStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogLoginStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogLoginStatusBinding>inflateInternal(inflater, R.layout.fragment_dialog_login_status, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogLoginStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogLoginStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root with attachToRoot false returns a view with no parent, which the caller
    // must add to a container through getRoot().
    return ViewDataBinding.<FragmentDialogLoginStatusBinding>inflateInternal(inflater, R.layout.fragment_dialog_login_status, null, false, component);
  }

  public static FragmentDialogLoginStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogLoginStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogLoginStatusBinding)bind(component, view, R.layout.fragment_dialog_login_status);
  }
}
