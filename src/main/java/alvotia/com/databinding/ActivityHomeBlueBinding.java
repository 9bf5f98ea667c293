/*
 * Exposes the views of the activity_home_blue layout as typed, final fields: three card views with
 * icons and labels, a linear layout, and a fragment container. The static inflate and bind methods
 * all end in ViewDataBinding, which builds ActivityHomeBlueBindingImpl for this layout id and
 * passes the views it found into the protected constructor. The layout declares no variables, so
 * callers read the fields after inflating or binding and drive the views themselves.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import alvotia.com.R;

public abstract class ActivityHomeBlueBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final CardView cvHome;

  @NonNull
  public final CardView cvLiveClass;

  @NonNull
  public final CardView cvMore;

  @NonNull
  public final FragmentContainerView fragmentHomeHost;

  @NonNull
  public final ImageView ivExtraCurricular;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvExtraCurricular;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMore;

  /**
   * _localFieldCount is the number of observable objects the binding watches, and the subclass
   * passes 0. The views arrive already looked up, so each field is set once here and never
   * reassigned.
   */
  protected ActivityHomeBlueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomNav,
      CardView cvHome,
      CardView cvLiveClass,
      CardView cvMore,
      FragmentContainerView fragmentHomeHost,
      ImageView ivExtraCurricular,
      ImageView ivHome,
      ImageView ivMore,
      TextView tvExtraCurricular,
      TextView tvHome,
      TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.cvHome = cvHome;
    this.cvLiveClass = cvLiveClass;
    this.cvMore = cvMore;
    this.fragmentHomeHost = fragmentHomeHost;
    this.ivExtraCurricular = ivExtraCurricular;
    this.ivHome = ivHome;
    this.ivMore = ivMore;
    this.tvExtraCurricular = tvExtraCurricular;
    this.tvHome = tvHome;
    this.tvMore = tvMore;
  }

  /**
   * Delegates with DataBindingUtil's default component. With attachToRoot true the inflated tree
   * is added to root; with a non-null root and false, root only supplies the layout params for the
   * new root view.
   */
  @NonNull
  public static ActivityHomeBlueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBlueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBlueBinding>inflateInternal(inflater, R.layout.activity_home_blue, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and gets no parent layout params;
   * the caller attaches it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityHomeBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBlueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBlueBinding>inflateInternal(inflater, R.layout.activity_home_blue, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_home_blue layout, because the lookup below is
   * keyed on that layout id.
   */
  public static ActivityHomeBlueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBlueBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBlueBinding)bind(component, view, R.layout.activity_home_blue);
  }
}
