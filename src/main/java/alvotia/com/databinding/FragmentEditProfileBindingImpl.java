/*
 * Drives the visibility of two tagged LinearLayouts in the edit-profile form from two nullable
 * Boolean variables. isBoardClassInvisible hides mboundView1 when true, and isExtraInfoRequired
 * shows mboundView2 only when true. Each setter stores its value, sets one dirty bit under the
 * lock and requests a rebind. executeBindings later snapshots and clears the bits and updates only
 * the layouts whose own bit or the invalidate-all bit was set. The other twenty views are found by
 * id and passed to the superclass, and no binding pass touches them.
 */
package alvotia.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvotia.com.BR;
import alvotia.com.R;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id views take slots 3 to 22. Slots 0 to 2 hold the ScrollView root and the two
        // LinearLayouts that carry expressions; those have no entry here and mapBindings finds
        // them through their binding tags.
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.ivProfileImage, 4);
        sViewsWithIds.put(R.id.ivIconEdit, 5);
        sViewsWithIds.put(R.id.etUserName, 6);
        sViewsWithIds.put(R.id.etMobile, 7);
        sViewsWithIds.put(R.id.etWhatsapp, 8);
        sViewsWithIds.put(R.id.etClass, 9);
        sViewsWithIds.put(R.id.etCity, 10);
        sViewsWithIds.put(R.id.etPincode, 11);
        sViewsWithIds.put(R.id.etSchoolName, 12);
        sViewsWithIds.put(R.id.etAddress, 13);
        sViewsWithIds.put(R.id.etBloodGroup, 14);
        sViewsWithIds.put(R.id.etSection, 15);
        sViewsWithIds.put(R.id.etRollNo, 16);
        sViewsWithIds.put(R.id.etDOB, 17);
        sViewsWithIds.put(R.id.etBSID, 18);
        sViewsWithIds.put(R.id.etGuardianName, 19);
        sViewsWithIds.put(R.id.cvCancel, 20);
        sViewsWithIds.put(R.id.btnCancel, 21);
        sViewsWithIds.put(R.id.btnSave, 22);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root, two tagged layouts and twenty id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            );
        // Each setTag(null) drops the tag that mapBindings used to find that view.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It matches both masks in executeBindings, 0x5 and
                // 0x6, so the pass after construction sets both layouts' visibility even if
                // neither variable is ever set.
                mDirtyFlags = 0x4L;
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

    /**
     * Dispatches by BR id. A value that is not a Boolean throws ClassCastException, and an unknown
     * id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isBoardClassInvisible == variableId) {
            setIsBoardClassInvisible((java.lang.Boolean) variable);
        }
        else if (BR.isExtraInfoRequired == variableId) {
            setIsExtraInfoRequired((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBoardClassInvisible(@Nullable Boolean IsBoardClassInvisible) {
        // The value is stored before the bit is set, so the pass that the bit triggers reads this
        // value.
        this.mIsBoardClassInvisible = IsBoardClassInvisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding. requestRebind only schedules
        // executeBindings, so several setter calls before the next frame fold into one pass.
        notifyPropertyChanged(BR.isBoardClassInvisible);
        super.requestRebind();
    }
    @Override
    public void setIsExtraInfoRequired(@Nullable Boolean IsExtraInfoRequired) {
        this.mIsExtraInfoRequired = IsExtraInfoRequired;
        synchronized(this) {
            // 0x2 marks only isExtraInfoRequired, so the next pass leaves mboundView1 alone
            // because 0x2 & 0x5 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isExtraInfoRequired);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setter that runs during this pass
            // sets its bit again and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isBoardClassInvisible = mIsBoardClassInvisible;
        java.lang.Boolean isExtraInfoRequired = mIsExtraInfoRequired;
        int isBoardClassInvisibleViewGONEViewVISIBLE = 0;
        int isExtraInfoRequiredViewVISIBLEViewGONE = 0;

        // 0x5 is the variable bit 0x1 plus invalidate-all 0x4. ViewDataBinding.safeUnbox returns
        // false for null, so a null value keeps mboundView1 VISIBLE and TRUE makes it GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isBoardClassInvisible)
                boolean safeUnboxIsBoardClassInvisible = androidx.databinding.ViewDataBinding.safeUnbox(isBoardClassInvisible);
            if((dirtyFlags & 0x5L) != 0) {
                if(safeUnboxIsBoardClassInvisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // android.view.View.GONE : android.view.View.VISIBLE
            isBoardClassInvisibleViewGONEViewVISIBLE = ((safeUnboxIsBoardClassInvisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // 0x6 is the variable bit 0x2 plus invalidate-all 0x4. Example:
        // setIsExtraInfoRequired(null) leaves 0x2; 0x2 & 0x6 is 2, the unboxed value is false, and
        // mboundView2 becomes GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isExtraInfoRequired)
                boolean safeUnboxIsExtraInfoRequired = androidx.databinding.ViewDataBinding.safeUnbox(isExtraInfoRequired);
            if((dirtyFlags & 0x6L) != 0) {
                if(safeUnboxIsExtraInfoRequired) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // android.view.View.VISIBLE : android.view.View.GONE
            isExtraInfoRequiredViewVISIBLEViewGONE = ((safeUnboxIsExtraInfoRequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(isBoardClassInvisibleViewGONEViewVISIBLE);
        }
        // Views are updated only after both values are computed, and only for the masks that
        // matched, so a layout whose inputs did not change is not touched.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(isExtraInfoRequiredViewVISIBLEViewGONE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isBoardClassInvisible
        flag 1 (0x2L): isExtraInfoRequired
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): isBoardClassInvisible ? ... : android.view.View.VISIBLE
        flag 4 (0x10L): isBoardClassInvisible ? android.view.View.GONE : ...
        flag 5 (0x20L): isExtraInfoRequired ? ... : android.view.View.GONE
        flag 6 (0x40L): isExtraInfoRequired ? android.view.View.VISIBLE : ...
    flag mapping end*/
}
