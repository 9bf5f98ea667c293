/*
 * Maps the inflated subscription views into slots, hands them to the base class and schedules a
 * first binding pass, whose only work is to set cvClassName to GONE when isBoardClassInvisible is
 * true and VISIBLE when it is false or null. A long of dirty bits is shared by the setter,
 * invalidateAll and executeBindings: setters OR in a bit under the object's lock, and
 * executeBindings snapshots and clears it, then applies the visibility only when a relevant bit
 * was set. Every other view's state is left to the caller.
 */
package alvotia.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvotia.com.BR;
import alvotia.com.R;

public class FragmentSubscriptionHomeBindingImpl extends FragmentSubscriptionHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot, 2 to 32, in the array mapBindings fills; slots 0 and 1,
        // the root and cvClassName, are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvClassName, 3);
        sViewsWithIds.put(R.id.llClassesTab, 4);
        sViewsWithIds.put(R.id.tvClasses, 5);
        sViewsWithIds.put(R.id.clCartClassesCount, 6);
        sViewsWithIds.put(R.id.tvItemCountClasses, 7);
        sViewsWithIds.put(R.id.spItemClasses, 8);
        sViewsWithIds.put(R.id.llSubjectsTab, 9);
        sViewsWithIds.put(R.id.tvSubjects, 10);
        sViewsWithIds.put(R.id.clCartSubjectsCount, 11);
        sViewsWithIds.put(R.id.tvItemCountSubjects, 12);
        sViewsWithIds.put(R.id.spItemSubjects, 13);
        sViewsWithIds.put(R.id.llLiveTab, 14);
        sViewsWithIds.put(R.id.tvLive, 15);
        sViewsWithIds.put(R.id.clCartLiveCount, 16);
        sViewsWithIds.put(R.id.tvItemCountLive, 17);
        sViewsWithIds.put(R.id.spItemLive, 18);
        sViewsWithIds.put(R.id.llClassesContainer, 19);
        sViewsWithIds.put(R.id.rvClassSubscriptions, 20);
        sViewsWithIds.put(R.id.tvNoClassesText, 21);
        sViewsWithIds.put(R.id.llSubjectsContainer, 22);
        sViewsWithIds.put(R.id.rvSubjectSubscriptions, 23);
        sViewsWithIds.put(R.id.tvNoSubjectsText, 24);
        sViewsWithIds.put(R.id.llLiveContainer, 25);
        sViewsWithIds.put(R.id.rvLiveSubscriptions, 26);
        sViewsWithIds.put(R.id.tvNoLiveText, 27);
        sViewsWithIds.put(R.id.llNoDataContainer, 28);
        sViewsWithIds.put(R.id.llCheckoutInfoContainer, 29);
        sViewsWithIds.put(R.id.llPriceContainer, 30);
        sViewsWithIds.put(R.id.tvAmountPayable, 31);
        sViewsWithIds.put(R.id.tvCheckoutButton, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSubscriptionHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 33 is one more than the highest slot, 32; adding a view at a higher slot
        // without raising it would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, then casts each slot to the type the base constructor
        // expects at that position; a mismatched view type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to locate the root and cvClassName, leaving those
        // views' tags free.
        this.mboundView0.setTag(null);
        this.cvClassName.setTag(null);
        // Stores this binding on the root view so the library can return it later for that view.
        setRootTag(root);
        // Runs last, after every field is set, so the first pass applies the default visibility
        // even if the setter is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 alone, which still passes executeBindings'
                // 0x3 test.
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
        // Only the isBoardClassInvisible id is accepted; any other id leaves state unchanged and
        // returns false. A non-Boolean value for that id throws ClassCastException at the cast.
        if (BR.isBoardClassInvisible == variableId) {
            setIsBoardClassInvisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBoardClassInvisible(@Nullable Boolean IsBoardClassInvisible) {
        // The field is written before the dirty bit is set under the lock, so a pass that sees the
        // bit also reads the new value.
        this.mIsBoardClassInvisible = IsBoardClassInvisible;
        synchronized(this) {
            // OR keeps any bit already pending, so an earlier invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isBoardClassInvisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a setter running during this pass
            // sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isBoardClassInvisible = mIsBoardClassInvisible;
        int isBoardClassInvisibleViewGONEViewVISIBLE = 0;

        // Either bit 0x1 or 0x2 triggers the update. After construction the bits are 0x2 and the
        // field is null, safeUnbox yields false, and cvClassName becomes VISIBLE; after
        // setIsBoardClassInvisible(true) the bits include 0x1 and the result is GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isBoardClassInvisible)
                boolean safeUnboxIsBoardClassInvisible = androidx.databinding.ViewDataBinding.safeUnbox(isBoardClassInvisible);
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxIsBoardClassInvisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // android.view.View.GONE : android.view.View.VISIBLE
            isBoardClassInvisibleViewGONEViewVISIBLE = ((safeUnboxIsBoardClassInvisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.cvClassName.setVisibility(isBoardClassInvisibleViewGONEViewVISIBLE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isBoardClassInvisible
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): isBoardClassInvisible ? ... : android.view.View.VISIBLE
        flag 3 (0x8L): isBoardClassInvisible ? android.view.View.GONE : ...
    flag mapping end*/
}
