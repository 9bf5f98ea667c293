/*
 * Binding class for the blue theme's home video layout, holding its mock test container view and a
 * bindable Features value. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id, and the short forms pass
 * DataBindingUtil's default component. getObj reads the protected mObj field, which the
 * implementation of the abstract setObj can write.
 */
package alvotia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvotia.com.R;
import alvotia.com.data.models.get.Features;

/**
 * View holder for layout_home_video_sahayika_theme_blue. It exposes llMockTestContainer and the
 * bindable Features variable obj.
 */
public abstract class LayoutHomeVideoSahayikaThemeBlueBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llMockTestContainer;

    /**
     * The container view comes from the caller and stays fixed for the binding's life.
     */
    protected LayoutHomeVideoSahayikaThemeBlueBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llMockTestContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMockTestContainer = llMockTestContainer;
    }
    public abstract void setObj(@Nullable Features Obj);

    @Nullable
    public Features getObj() {
        return mObj;
    }

    @Nullable
    @Bindable
    protected Features mObj;

    @NonNull
    public static LayoutHomeVideoSahayikaThemeBlueBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHomeVideoSahayikaThemeBlueBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_video_sahayika_theme_blue, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHomeVideoSahayikaThemeBlueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHomeVideoSahayikaThemeBlueBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root view gets no parent layout parameters and the caller must add
        // it to a view tree itself.
        return ViewDataBinding.<LayoutHomeVideoSahayikaThemeBlueBinding>inflateInternal(inflater, R.layout.layout_home_video_sahayika_theme_blue, null, false, component);
    }

    @NonNull
    public static LayoutHomeVideoSahayikaThemeBlueBinding bind(@NonNull View view) {
        // Throws if view is not the root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHomeVideoSahayikaThemeBlueBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of an inflated layout_home_video_sahayika_theme_blue.
        return (LayoutHomeVideoSahayikaThemeBlueBinding)bind(component, view, R.layout.layout_home_video_sahayika_theme_blue);
    }
}
