/*
 * Holds typed references to the twelve views of the fragment_home_blue layout, plus the nullable
 * isBoardClassInvisible variable. Static inflate and bind methods return a concrete binding for
 * that layout. A subclass passes the views once through the constructor, which stores them in
 * final fields. The subclass also implements the abstract setter that records the variable and
 * triggers a rebind.
 */
package alvotia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alvotia.com.R;

/**
 * Binds isBoardClassInvisible to the class row: true hides llSelectClassContainer.
 */
public abstract class FragmentHomeBlueBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnNotification;

  @NonNull
  public final CardView cvMainContainer;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivNotificationCircle;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final LinearLayout llSelectClassContainer;

  @NonNull
  public final RecyclerView rvHomeParent;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNotificationCount;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  protected Boolean mIsBoardClassInvisible;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. Views must arrive in
   * exactly this parameter order; several share a type, so a swap would still compile.
   */
  protected FragmentHomeBlueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnNotification,
      CardView cvMainContainer,
      ImageView ivArrowDown,
      ImageView ivNotificationCircle,
      ImageView ivProfileImage,
      LinearLayout llSelectClassContainer,
      RecyclerView rvHomeParent,
      TextView tvClass,
      TextView tvLabel,
      TextView tvNotificationCount,
      TextView tvTeacherName,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotification = btnNotification;
    this.cvMainContainer = cvMainContainer;
    this.ivArrowDown = ivArrowDown;
    this.ivNotificationCircle = ivNotificationCircle;
    this.ivProfileImage = ivProfileImage;
    this.llSelectClassContainer = llSelectClassContainer;
    this.rvHomeParent = rvHomeParent;
    this.tvClass = tvClass;
    this.tvLabel = tvLabel;
    this.tvNotificationCount = tvNotificationCount;
    this.tvTeacherName = tvTeacherName;
    this.tvUserName = tvUserName;
  }

  public abstract void setIsBoardClassInvisible(@Nullable Boolean isBoardClassInvisible);

  @Nullable
  public Boolean getIsBoardClassInvisible() {
    return mIsBoardClassInvisible;
  }

  @NonNull
  public static FragmentHomeBlueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the application's default binding component. With attachToRoot false, the
    // view is inflated without being added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBlueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home_blue and returns the binding created for its root
    // view.
    return ViewDataBinding.<FragmentHomeBlueBinding>inflateInternal(inflater, R.layout.fragment_home_blue, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBlueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBlueBinding>inflateInternal(inflater, R.layout.fragment_home_blue, null, false, component);
  }

  public static FragmentHomeBlueBinding bind(@NonNull View view) {
    // Uses the default component to look up or create the binding for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBlueBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the result of the library's bind to this type. The view is expected to be the root
    // of a fragment_home_blue layout.
    return (FragmentHomeBlueBinding)bind(component, view, R.layout.fragment_home_blue);
  }
}
