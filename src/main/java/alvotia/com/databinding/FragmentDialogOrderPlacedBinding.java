/*
 * Binds the fragment_dialog_order_placed layout, exposing its single CardView as a final field.
 * Inflate overloads reach ViewDataBinding.inflateInternal with this layout's resource id, and bind
 * overloads reach ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package alvotia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvotia.com.R;

/**
 * Abstract; instances come only from the static factories, which return the library's concrete
 * subclass.
 */
public abstract class FragmentDialogOrderPlacedBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnYes;

  /**
   * Forwards the component, root and local field count to ViewDataBinding, then keeps the one view
   * reference for the life of the binding.
   */
  protected FragmentDialogOrderPlacedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView btnYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYes = btnYes;
  }

  @NonNull
  public static FragmentDialogOrderPlacedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on every call, so a component set later through
    // DataBindingUtil takes effect for bindings created afterwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogOrderPlacedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogOrderPlacedBinding>inflateInternal(inflater, R.layout.fragment_dialog_order_placed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogOrderPlacedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogOrderPlacedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogOrderPlacedBinding>inflateInternal(inflater, R.layout.fragment_dialog_order_placed, null, false, component);
  }

  public static FragmentDialogOrderPlacedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogOrderPlacedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that bind returns; the resource id tells the
    // library which layout's binding to build.
    return (FragmentDialogOrderPlacedBinding)bind(component, view, R.layout.fragment_dialog_order_placed);
  }
}
