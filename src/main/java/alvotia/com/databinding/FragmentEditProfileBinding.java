/*
 * Binds the fragment_edit_profile layout. It holds typed references to its action views, its
 * EditText inputs and its three image views, plus two Boolean layout variables. The image views
 * are the back icon, the edit icon and the profile image. The two variables are written only
 * through abstract setters that the concrete subclass implements, and read back through plain
 * getters. Creation follows the same path as other bindings: inflate overloads reach
 * ViewDataBinding.inflateInternal and bind overloads reach ViewDataBinding.bind, both with this
 * layout's resource id. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package alvotia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import alvotia.com.R;

/**
 * Abstract, both for the usual reason that the library supplies the concrete class and because
 * setIsBoardClassInvisible and setIsExtraInfoRequired have no body here.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final CardView btnSave;

  @NonNull
  public final CardView cvCancel;

  /**
   * The EditText fields are direct view references. Reading or changing their text goes through
   * the views themselves; the binding variables play no part in it.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBSID;

  @NonNull
  public final EditText etBloodGroup;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etClass;

  @NonNull
  public final EditText etDOB;

  @NonNull
  public final EditText etGuardianName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPincode;

  @NonNull
  public final EditText etRollNo;

  @NonNull
  public final EditText etSchoolName;

  @NonNull
  public final EditText etSection;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etWhatsapp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIconEdit;

  /**
   * Typed as ShapeableImageView, so callers can use its Material shape methods without a cast.
   */
  @NonNull
  public final ShapeableImageView ivProfileImage;

  @Bindable
  protected Boolean mIsBoardClassInvisible;

  /**
   * Like mIsBoardClassInvisible, this is null until setIsExtraInfoRequired is called, and it is
   * exposed through a getter that returns the raw boxed value.
   */
  @Bindable
  protected Boolean mIsExtraInfoRequired;

  /**
   * Many parameters share the EditText type, so the arguments must follow the declared order
   * exactly. For example, swapping etCity and etClass would compile, but each field would then
   * hold the other view.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, CardView btnSave, CardView cvCancel, EditText etAddress, EditText etBSID,
      EditText etBloodGroup, EditText etCity, EditText etClass, EditText etDOB,
      EditText etGuardianName, EditText etMobile, EditText etPincode, EditText etRollNo,
      EditText etSchoolName, EditText etSection, EditText etUserName, EditText etWhatsapp,
      ImageView ivBack, ImageView ivIconEdit, ShapeableImageView ivProfileImage) {
    // The superclass receives the component, root view and local field count before any field is
    // assigned; the view fields are set only after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cvCancel = cvCancel;
    this.etAddress = etAddress;
    this.etBSID = etBSID;
    this.etBloodGroup = etBloodGroup;
    this.etCity = etCity;
    this.etClass = etClass;
    this.etDOB = etDOB;
    this.etGuardianName = etGuardianName;
    this.etMobile = etMobile;
    this.etPincode = etPincode;
    this.etRollNo = etRollNo;
    this.etSchoolName = etSchoolName;
    this.etSection = etSection;
    this.etUserName = etUserName;
    this.etWhatsapp = etWhatsapp;
    this.ivBack = ivBack;
    this.ivIconEdit = ivIconEdit;
    this.ivProfileImage = ivProfileImage;
  }

  /**
   * Declared abstract, so the concrete subclass decides how the value is stored and applied;
   * getIsBoardClassInvisible reads mIsBoardClassInvisible directly.
   */
  public abstract void setIsBoardClassInvisible(@Nullable Boolean isBoardClassInvisible);

  @Nullable
  public Boolean getIsBoardClassInvisible() {
    return mIsBoardClassInvisible;
  }

  /**
   * Abstract for the same reason as setIsBoardClassInvisible; the subclass's implementation is the
   * only place here that gives the value behind getIsExtraInfoRequired.
   */
  public abstract void setIsExtraInfoRequired(@Nullable Boolean isExtraInfoRequired);

  @Nullable
  public Boolean getIsExtraInfoRequired() {
    return mIsExtraInfoRequired;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call rather than cached, so a component registered
    // later through DataBindingUtil applies to bindings created after that point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a parentless view, and the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by bind to this type; the layout resource id
    // selects which binding the library creates.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
