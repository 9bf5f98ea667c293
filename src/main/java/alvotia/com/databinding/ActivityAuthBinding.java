/*
 * Typed holder for the views of the activity_auth layout: the phone field, the password field and
 * the login button, each exposed as a final field. The static inflate and bind create the concrete
 * binding through ViewDataBinding, and the subclass constructor passes in the views it found.
 */
package alvotia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvotia.com.R;

public abstract class ActivityAuthBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, EditText etPassword, EditText etPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned binding's root view is
    // not yet attached anywhere.
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAuthBinding bind(@NonNull View view) {
    // Looks up the binding for an already inflated activity_auth view through the default
    // component and casts it to this type.
    return (ActivityAuthBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_auth);
  }
}
