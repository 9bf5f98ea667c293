/*
 * Holds typed references to the four views of the image upload item layout, plus static factories
 * that inflate or bind it. The layout declares no bindable variable, so callers fill the image and
 * handle the remove button themselves through these fields. Each factory resolves to
 * ViewDataBinding.inflateInternal or to the base bind with R.layout.layout_image_upload_item,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package alvotia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import alvotia.com.R;

public abstract class LayoutImageUploadItemBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView btnRemove;

    @NonNull
    public final ConstraintLayout clImageContainer;

    @NonNull
    public final CardView cvImage;

    @NonNull
    public final ImageView ivImage;

    /**
     * A subclass passes each view from its own bindings array, and because the fields are final
     * they keep those views for the binding's lifetime.
     */
    protected LayoutImageUploadItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShapeableImageView btnRemove, ConstraintLayout clImageContainer,
        CardView cvImage, ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRemove = btnRemove;
        this.clImageContainer = clImageContainer;
        this.cvImage = cvImage;
        this.ivImage = ivImage;
    }
    /**
     * With attachToRoot true the new view is added to root; with false, root is used only for
     * layout parameters.
     */
    @NonNull
    public static LayoutImageUploadItemBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutImageUploadItemBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_image_upload_item, root, attachToRoot, component);
    }

    /**
     * With no parent, the root view gets no parent layout parameters.
     */
    @NonNull
    public static LayoutImageUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutImageUploadItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LayoutImageUploadItemBinding>inflateInternal(inflater, R.layout.layout_image_upload_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static LayoutImageUploadItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutImageUploadItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (LayoutImageUploadItemBinding)bind(component, view, R.layout.layout_image_upload_item);
    }
}
