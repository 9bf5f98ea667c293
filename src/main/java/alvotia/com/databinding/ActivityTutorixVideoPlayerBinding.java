package alvotia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvotia.com.R;

/**
 * Base binding for activity_tutorix_video_player: the tutorial's title and the surface the player draws on.
 */
public abstract class ActivityTutorixVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvTutorialName;

  protected ActivityTutorixVideoPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SurfaceView surfaceView, TextView tvTutorialName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.surfaceView = surfaceView;
    this.tvTutorialName = tvTutorialName;
  }

  @NonNull
  public static ActivityTutorixVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorixVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTutorixVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_tutorix_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTutorixVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorixVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTutorixVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_tutorix_video_player, null, false, component);
  }

  public static ActivityTutorixVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTutorixVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTutorixVideoPlayerBinding)bind(component, view, R.layout.activity_tutorix_video_player);
  }
}
