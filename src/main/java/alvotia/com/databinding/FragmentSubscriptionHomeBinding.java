/*
 * Holds typed references to the views of the fragment_subscription_home layout, plus one bindable
 * Boolean, so callers reach views through fields instead of id lookups. The static inflate and
 * bind factories each pass this layout's id to the library's inflateInternal or bind and return an
 * instance of a concrete subclass, since this class is abstract. The subclass constructor passes
 * every view in, and its setIsBoardClassInvisible writes the protected field that the getter here
 * reads. Views only reflect a new value after the next binding pass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alvotia.com.R;

public abstract class FragmentSubscriptionHomeBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor from the array the subclass
   * builds, so it stays non-null and fixed for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clCartClassesCount;

  @NonNull
  public final ConstraintLayout clCartLiveCount;

  @NonNull
  public final ConstraintLayout clCartSubjectsCount;

  @NonNull
  public final CardView cvClassName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCheckoutInfoContainer;

  @NonNull
  public final LinearLayout llClassesContainer;

  @NonNull
  public final LinearLayout llClassesTab;

  @NonNull
  public final LinearLayout llLiveContainer;

  @NonNull
  public final LinearLayout llLiveTab;

  @NonNull
  public final LinearLayout llNoDataContainer;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final LinearLayout llSubjectsContainer;

  @NonNull
  public final LinearLayout llSubjectsTab;

  /**
   * The three RecyclerView fields only hold references; this class sets no adapter or layout
   * manager on them, so the caller must attach both.
   */
  @NonNull
  public final RecyclerView rvClassSubscriptions;

  @NonNull
  public final RecyclerView rvLiveSubscriptions;

  @NonNull
  public final RecyclerView rvSubjectSubscriptions;

  @NonNull
  public final View spItemClasses;

  @NonNull
  public final View spItemLive;

  @NonNull
  public final View spItemSubjects;

  @NonNull
  public final TextView tvAmountPayable;

  @NonNull
  public final CardView tvCheckoutButton;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClasses;

  @NonNull
  public final TextView tvItemCountClasses;

  @NonNull
  public final TextView tvItemCountLive;

  @NonNull
  public final TextView tvItemCountSubjects;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvNoClassesText;

  @NonNull
  public final TextView tvNoLiveText;

  @NonNull
  public final TextView tvNoSubjectsText;

  @NonNull
  public final TextView tvSubjects;

  /**
   * Null until the setter is called, and the getter returns it unchanged, so callers see null
   * where the subclass's binding pass treats the value as false.
   */
  @Bindable
  protected Boolean mIsBoardClassInvisible;

  /**
   * Each view argument is stored in the field of the same name, so argument order must match the
   * subclass's call exactly; swapping two views of the same type compiles and silently points
   * fields at the wrong views. _localFieldCount is the number of observable fields the binding
   * watches.
   */
  protected FragmentSubscriptionHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCartClassesCount, ConstraintLayout clCartLiveCount,
      ConstraintLayout clCartSubjectsCount, CardView cvClassName, ImageView ivBack,
      LinearLayout llCheckoutInfoContainer, LinearLayout llClassesContainer,
      LinearLayout llClassesTab, LinearLayout llLiveContainer, LinearLayout llLiveTab,
      LinearLayout llNoDataContainer, LinearLayout llPriceContainer,
      LinearLayout llSubjectsContainer, LinearLayout llSubjectsTab,
      RecyclerView rvClassSubscriptions, RecyclerView rvLiveSubscriptions,
      RecyclerView rvSubjectSubscriptions, View spItemClasses, View spItemLive,
      View spItemSubjects, TextView tvAmountPayable, CardView tvCheckoutButton,
      TextView tvClassName, TextView tvClasses, TextView tvItemCountClasses,
      TextView tvItemCountLive, TextView tvItemCountSubjects, TextView tvLive,
      TextView tvNoClassesText, TextView tvNoLiveText, TextView tvNoSubjectsText,
      TextView tvSubjects) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCartClassesCount = clCartClassesCount;
    this.clCartLiveCount = clCartLiveCount;
    this.clCartSubjectsCount = clCartSubjectsCount;
    this.cvClassName = cvClassName;
    this.ivBack = ivBack;
    this.llCheckoutInfoContainer = llCheckoutInfoContainer;
    this.llClassesContainer = llClassesContainer;
    this.llClassesTab = llClassesTab;
    this.llLiveContainer = llLiveContainer;
    this.llLiveTab = llLiveTab;
    this.llNoDataContainer = llNoDataContainer;
    this.llPriceContainer = llPriceContainer;
    this.llSubjectsContainer = llSubjectsContainer;
    this.llSubjectsTab = llSubjectsTab;
    this.rvClassSubscriptions = rvClassSubscriptions;
    this.rvLiveSubscriptions = rvLiveSubscriptions;
    this.rvSubjectSubscriptions = rvSubjectSubscriptions;
    this.spItemClasses = spItemClasses;
    this.spItemLive = spItemLive;
    this.spItemSubjects = spItemSubjects;
    this.tvAmountPayable = tvAmountPayable;
    this.tvCheckoutButton = tvCheckoutButton;
    this.tvClassName = tvClassName;
    this.tvClasses = tvClasses;
    this.tvItemCountClasses = tvItemCountClasses;
    this.tvItemCountLive = tvItemCountLive;
    this.tvItemCountSubjects = tvItemCountSubjects;
    this.tvLive = tvLive;
    this.tvNoClassesText = tvNoClassesText;
    this.tvNoLiveText = tvNoLiveText;
    this.tvNoSubjectsText = tvNoSubjectsText;
    this.tvSubjects = tvSubjects;
  }

  /**
   * The subclass implements this by storing the value and scheduling a rebind, so the views change
   * on a later binding pass rather than during the call.
   */
  public abstract void setIsBoardClassInvisible(@Nullable Boolean isBoardClassInvisible);

  @Nullable
  public Boolean getIsBoardClassInvisible() {
    return mIsBoardClassInvisible;
  }

  /**
   * Uses the default binding component; root supplies layout params, and the inflated view is
   * added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSubscriptionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionHomeBinding>inflateInternal(inflater, R.layout.fragment_subscription_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentSubscriptionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionHomeBinding>inflateInternal(inflater, R.layout.fragment_subscription_home, null, false, component);
  }

  /**
   * view must be the root of an already inflated fragment_subscription_home; the cast in the
   * two-argument form relies on the library returning a binding for that layout.
   */
  public static FragmentSubscriptionHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSubscriptionHomeBinding)bind(component, view, R.layout.fragment_subscription_home);
  }
}
