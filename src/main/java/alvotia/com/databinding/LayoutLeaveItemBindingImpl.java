/*
 * Binds a Leaves record to a leave list item: the status picks which one of the applied, approved
 * and rejected cards is visible, the reason goes into a text view, and the creation time string
 * goes to calculateLeaveTimeDifference together with tvCreatedAt. setObj and invalidateAll mark
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later copies and
 * clears the bits, reads the record once and updates the views. The constructor takes every view
 * from the eleven-slot array that mapBindings builds, some found by id and the rest by binding
 * tag.
 */
package alvotia.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvotia.com.BR;
import alvotia.com.R;

public class LayoutLeaveItemBindingImpl extends LayoutLeaveItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 10 are views found by id, while slots 0 to 5 come from tagged views: the root
        // container, the three cards, tvReason and tvCreatedAt.
        sViewsWithIds.put(R.id.llSubjectItemContainer, 6);
        sViewsWithIds.put(R.id.tvLeaveDates, 7);
        sViewsWithIds.put(R.id.tvApplied, 8);
        sViewsWithIds.put(R.id.tvApproved, 9);
        sViewsWithIds.put(R.id.tvRejected, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    private final android.widget.TextView tvReason;

    public LayoutLeaveItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length, one slot for each index from 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutLeaveItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: tvCreatedAt is
        // slot 5 and tvLeaveDates is slot 7, so each cast must stay paired with the right
        // parameter.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // The cards and tvCreatedAt were stored by the base constructor, so their binding tags are
        // cleared through the inherited fields.
        this.cvApplied.setTag(null);
        this.cvApproved.setTag(null);
        this.cvRejected.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.tvReason = (android.widget.TextView) bindings[4];
        this.tvReason.setTag(null);
        this.tvCreatedAt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough for a full refresh, because executeBindings updates
                // every bound view whenever bit 0x1 or 0x2 is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.obj is recognised; other ids return false, and a non-null value that is not a
        // Leaves throws ClassCastException on the cast.
        if (BR.obj == variableId) {
            setObj((alvotia.com.data.models.get.more.Leaves) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable alvotia.com.data.models.get.more.Leaves Obj) {
        // A null record is accepted. With it, the status reads as 0, so the applied card shows
        // while reason and created time are null.
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so later changes inside the Leaves object
        // appear only after another setObj or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock keeps a setObj made during the view
        // update from being lost, because it sets new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String objCreatedAt = null;
        int androidxDatabindingViewDataBindingSafeUnboxObjStatusInt2ViewVISIBLEViewGONE = 0;
        alvotia.com.data.models.get.more.Leaves obj = mObj;
        java.lang.String objReason = null;
        java.lang.Integer objStatus = null;
        int androidxDatabindingViewDataBindingSafeUnboxObjStatus = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxObjStatusInt0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxObjStatusInt0ViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxObjStatusInt2 = false;
        int androidxDatabindingViewDataBindingSafeUnboxObjStatusInt1ViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxObjStatusInt1 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves createdAt, reason and status null.
                if (obj != null) {
                    // read obj.createdAt
                    objCreatedAt = obj.getCreatedAt();
                    // read obj.reason
                    objReason = obj.getReason();
                    // read obj.status
                    objStatus = obj.getStatus();
                }


                // read ViewDataBinding.safeUnbox(obj.status)
                androidxDatabindingViewDataBindingSafeUnboxObjStatus = androidx.databinding.ViewDataBinding.safeUnbox(objStatus);
                // read (ViewDataBinding.safeUnbox(obj.status)) == (1)
                androidxDatabindingViewDataBindingSafeUnboxObjStatusInt1 = (androidxDatabindingViewDataBindingSafeUnboxObjStatus) == (1);
                // read (ViewDataBinding.safeUnbox(obj.status)) == (2)
                androidxDatabindingViewDataBindingSafeUnboxObjStatusInt2 = (androidxDatabindingViewDataBindingSafeUnboxObjStatus) == (2);
                // read (ViewDataBinding.safeUnbox(obj.status)) == (0)
                androidxDatabindingViewDataBindingSafeUnboxObjStatusInt0 = (androidxDatabindingViewDataBindingSafeUnboxObjStatus) == (0);
            // safeUnbox above turns a null status into 0, and the three comparisons exclude one
            // another, so at most one card becomes VISIBLE. For example, status 2 makes only the
            // == 2 test true, recording 0x8 and showing cvRejected. Status 1 records 0x20 and
            // shows cvApproved, and status 5 shows no card.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxObjStatusInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxObjStatusInt2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Status 0, which includes a null status, records 0x80 and shows cvApplied; any other
            // value records 0x40.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxObjStatusInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (ViewDataBinding.safeUnbox(obj.status)) == (1) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxObjStatusInt1ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxObjStatusInt1) ? (View.VISIBLE) : (View.GONE));
                // read (ViewDataBinding.safeUnbox(obj.status)) == (2) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxObjStatusInt2ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxObjStatusInt2) ? (View.VISIBLE) : (View.GONE));
                // read (ViewDataBinding.safeUnbox(obj.status)) == (0) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxObjStatusInt0ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxObjStatusInt0) ? (View.VISIBLE) : (View.GONE));
        }
        // Views are updated only when bit 0x1 or 0x2 was pending; the branch bits alone never
        // reach this block.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each card gets VISIBLE or GONE, so the hidden ones take no layout space.
            this.cvApplied.setVisibility(androidxDatabindingViewDataBindingSafeUnboxObjStatusInt0ViewVISIBLEViewGONE);
            this.cvApproved.setVisibility(androidxDatabindingViewDataBindingSafeUnboxObjStatusInt1ViewVISIBLEViewGONE);
            this.cvRejected.setVisibility(androidxDatabindingViewDataBindingSafeUnboxObjStatusInt2ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReason, objReason);
            // Receives the raw createdAt string, which is null when the record or its field is
            // missing; the text for tvCreatedAt is produced in that utility.
            alvotia.com.util.BindingUtilsKt.calculateLeaveTimeDifference(this.tvCreatedAt, objCreatedAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): androidxDatabindingViewDataBindingSafeUnboxObjStatusInt2 false
        flag 3 (0x8L): androidxDatabindingViewDataBindingSafeUnboxObjStatusInt2 true
        flag 4 (0x10L): androidxDatabindingViewDataBindingSafeUnboxObjStatusInt1 false
        flag 5 (0x20L): androidxDatabindingViewDataBindingSafeUnboxObjStatusInt1 true
        flag 6 (0x40L): androidxDatabindingViewDataBindingSafeUnboxObjStatusInt0 false
        flag 7 (0x80L): androidxDatabindingViewDataBindingSafeUnboxObjStatusInt0 true
    flag mapping end*/
}
