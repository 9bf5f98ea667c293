/*
 * Declares the typed binding for one leave list item: it exposes the three cards, the item
 * container and five text views, keeps the bound Leaves record in mObj, and provides static
 * inflate and bind factories. All the factories end in ViewDataBinding.inflateInternal or the base
 * bind with R.layout.layout_leave_item. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and a subclass implements setObj to push the record into
 * the views.
 */
package alvotia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvotia.com.R;
import alvotia.com.data.models.get.more.Leaves;

public abstract class LayoutLeaveItemBinding extends ViewDataBinding {

    /**
     * The shown subclass makes at most one of these three cards visible, chosen by the record's
     * status.
     */
    @NonNull
    public final CardView cvApplied;

    @NonNull
    public final CardView cvApproved;

    @NonNull
    public final CardView cvRejected;

    @NonNull
    public final LinearLayout llSubjectItemContainer;

    @NonNull
    public final TextView tvApplied;

    @NonNull
    public final TextView tvApproved;

    @NonNull
    public final TextView tvCreatedAt;

    @NonNull
    public final TextView tvLeaveDates;

    @NonNull
    public final TextView tvRejected;

    /**
     * Callers pass their bindings array slots in this parameter order, so swapping two parameters
     * of the same type would silently assign views to the wrong fields.
     */
    protected LayoutLeaveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cvApplied, CardView cvApproved, CardView cvRejected,
        LinearLayout llSubjectItemContainer, TextView tvApplied, TextView tvApproved,
        TextView tvCreatedAt, TextView tvLeaveDates, TextView tvRejected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvApplied = cvApplied;
        this.cvApproved = cvApproved;
        this.cvRejected = cvRejected;
        this.llSubjectItemContainer = llSubjectItemContainer;
        this.tvApplied = tvApplied;
        this.tvApproved = tvApproved;
        this.tvCreatedAt = tvCreatedAt;
        this.tvLeaveDates = tvLeaveDates;
        this.tvRejected = tvRejected;
    }
    /**
     * Implementations store the record in mObj and schedule a rebind.
     */
    public abstract void setObj(@Nullable Leaves Obj);

    @Nullable
    public Leaves getObj() {
        return mObj;
    }

    @Nullable
    @Bindable
    protected Leaves mObj;

    /**
     * With attachToRoot false, root only supplies layout parameters for the new view.
     */
    @NonNull
    public static LayoutLeaveItemBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLeaveItemBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_leave_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLeaveItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLeaveItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LayoutLeaveItemBinding>inflateInternal(inflater, R.layout.layout_leave_item, null, false, component);
    }

    /**
     * Wraps an existing view of this layout rather than inflating one.
     */
    @NonNull
    public static LayoutLeaveItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLeaveItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLeaveItemBinding)bind(component, view, R.layout.layout_leave_item);
    }
}
