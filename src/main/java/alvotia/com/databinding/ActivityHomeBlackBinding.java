/*
 * Typed holder for the activity_home_black layout: a fragment container, a bottom bar
 * LinearLayout, and a card, image, text and container view for each of the home, extra-curricular
 * and more entries. The inflate and bind overloads pass the activity_home_black layout id to
 * ViewDataBinding, and the non-deprecated ones use DataBindingUtil's default component.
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

public abstract class ActivityHomeBlackBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvExtraCurricular;

  @NonNull
  public final CardView cvHome;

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
  public final LinearLayout llBottomNav;

  @NonNull
  public final LinearLayout llExtraCurricularContainer;

  @NonNull
  public final LinearLayout llHomeContainer;

  @NonNull
  public final LinearLayout llMoreContainer;

  @NonNull
  public final TextView tvExtraCurricular;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMore;

  /**
   * The fourteen views arrive in alphabetical order by name and are stored one-to-one. Several
   * share a type, such as the three CardViews, so callers must keep this exact order because a
   * swapped pair would still compile.
   */
  protected ActivityHomeBlackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvExtraCurricular,
      CardView cvHome,
      CardView cvMore,
      FragmentContainerView fragmentHomeHost,
      ImageView ivExtraCurricular,
      ImageView ivHome,
      ImageView ivMore,
      LinearLayout llBottomNav,
      LinearLayout llExtraCurricularContainer,
      LinearLayout llHomeContainer,
      LinearLayout llMoreContainer,
      TextView tvExtraCurricular,
      TextView tvHome,
      TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvExtraCurricular = cvExtraCurricular;
    this.cvHome = cvHome;
    this.cvMore = cvMore;
    this.fragmentHomeHost = fragmentHomeHost;
    this.ivExtraCurricular = ivExtraCurricular;
    this.ivHome = ivHome;
    this.ivMore = ivMore;
    this.llBottomNav = llBottomNav;
    this.llExtraCurricularContainer = llExtraCurricularContainer;
    this.llHomeContainer = llHomeContainer;
    this.llMoreContainer = llMoreContainer;
    this.tvExtraCurricular = tvExtraCurricular;
    this.tvHome = tvHome;
    this.tvMore = tvMore;
  }

  @NonNull
  public static ActivityHomeBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; root and attachToRoot
    // decide whether the view joins the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that lets the caller pass its own binding component to inflateInternal.
    return ViewDataBinding.<ActivityHomeBlackBinding>inflateInternal(inflater, R.layout.activity_home_black, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated view detached.
    return ViewDataBinding.<ActivityHomeBlackBinding>inflateInternal(inflater, R.layout.activity_home_black, null, false, component);
  }

  public static ActivityHomeBlackBinding bind(@NonNull View view) {
    // Looks up the binding for an already inflated activity_home_black view with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBlackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBlackBinding)bind(component, view, R.layout.activity_home_black);
  }
}
