/*
 * Implements the blue home binding by turning the nullable isBoardClassInvisible flag into GONE or
 * VISIBLE on llSelectClassContainer. Construction fills a 13-entry view array, forwards the typed
 * views to FragmentHomeBlueBinding and schedules a full first pass. Changes are kept as bits in
 * mDirtyFlags, guarded by the object monitor. Those bits are consumed by executeBindings, the only
 * method here that writes to a view.
 */
package alvotia.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvotia.com.BR;
import alvotia.com.R;

public class FragmentHomeBlueBindingImpl extends FragmentHomeBlueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 2 to 12. Slots 0 and 1, the root and llSelectClassContainer, are read
        // by the constructor but are not listed in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnNotification, 2);
        sViewsWithIds.put(R.id.cvMainContainer, 3);
        sViewsWithIds.put(R.id.ivArrowDown, 4);
        sViewsWithIds.put(R.id.ivNotificationCircle, 5);
        sViewsWithIds.put(R.id.ivProfileImage, 6);
        sViewsWithIds.put(R.id.rvHomeParent, 7);
        sViewsWithIds.put(R.id.tvClass, 8);
        sViewsWithIds.put(R.id.tvLabel, 9);
        sViewsWithIds.put(R.id.tvNotificationCount, 10);
        sViewsWithIds.put(R.id.tvTeacherName, 11);
        sViewsWithIds.put(R.id.tvUserName, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBlueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 must cover the highest slot index used, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBlueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Slot 1 is passed sixth because arguments follow
        // the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears any tag left on the two views that have no id entry.
        this.mboundView0.setTag(null);
        this.llSelectClassContainer.setTag(null);
        // Attaches this binding to the root view so a later lookup from that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, which executeBindings treats like a change to
                // the variable.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isBoardClassInvisible == variableId) {
            setIsBoardClassInvisible((java.lang.Boolean) variable);
        }
        else {
            // Returning false tells the caller that no variable with that id exists on this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBoardClassInvisible(@Nullable Boolean IsBoardClassInvisible) {
        this.mIsBoardClassInvisible = IsBoardClassInvisible;
        synchronized(this) {
            // ORing preserves a pending 0x2 if the first pass has not yet run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isBoardClassInvisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observed fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing under one lock means a setter that runs mid-pass leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isBoardClassInvisible = mIsBoardClassInvisible;
        int isBoardClassInvisibleViewGONEViewVISIBLE = 0;

        // Either bit 0 or bit 1 triggers a recompute. For example, with mIsBoardClassInvisible
        // null, safeUnbox yields false and the result is VISIBLE; with Boolean.TRUE the result is
        // GONE.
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

                // read isBoardClassInvisible ? View.GONE : View.VISIBLE
                isBoardClassInvisibleViewGONEViewVISIBLE = ((safeUnboxIsBoardClassInvisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Skipped under the same mask, so the placeholder 0 is never applied as a visibility.
            this.llSelectClassContainer.setVisibility(isBoardClassInvisibleViewGONEViewVISIBLE);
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
