/*
 * Binds a Features object to a card layout: the primary card is visible only when active equals 1,
 * the secondary card only when type equals 10, the style icon URL goes to the image view and the
 * title goes to the text view. setObj and invalidateAll set bits in mDirtyFlags under the instance
 * lock and request a rebind. executeBindings later copies and clears those bits, reads the object
 * once and pushes the results into the views. Every view field comes from the array that
 * mapBindings fills in the public constructor, so the slot numbers here must match the layout.
 */
package alvotia.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvotia.com.BR;
import alvotia.com.R;

public class LayoutHomeVideoSahayikaThemeBlueBindingImpl extends LayoutHomeVideoSahayikaThemeBlueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with an id need an entry here: llMockTestContainer goes to slot 5, and slots
        // 0 to 4 are filled from views carrying binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMockTestContainer, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    private final androidx.cardview.widget.CardView cvPrimary;
    @NonNull
    private final android.widget.ImageView ivIcon;
    @NonNull
    private final android.widget.TextView tvTitle;
    @NonNull
    private final androidx.cardview.widget.CardView cvSecondary;

    public LayoutHomeVideoSahayikaThemeBlueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 passed to mapBindings is the array length, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutHomeVideoSahayikaThemeBlueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            );
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.cvPrimary = (androidx.cardview.widget.CardView) bindings[1];
        this.cvPrimary.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[2];
        this.ivIcon.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.cvSecondary = (androidx.cardview.widget.CardView) bindings[4];
        this.cvSecondary.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the views are filled on the first pass even if setObj is never
        // called; with a null object both cards end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces any earlier bits, but bit 0x2 alone is
                // enough, because executeBindings refreshes every view when mask 0x3 matches.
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
        // Only BR.obj is accepted; any other id returns false so the caller knows the variable
        // does not belong here, and a non-null value that is not a Features throws
        // ClassCastException on the cast.
        if (BR.obj == variableId) {
            setObj((alvotia.com.data.models.get.Features) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable alvotia.com.data.models.get.Features Obj) {
        // Null is allowed: executeBindings then reads no fields, so active and type unbox to 0 and
        // both cards are hidden.
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside the Features object after
        // setObj reach the views only through another setObj or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that a setObj arriving while the views are
        // being updated sets new bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alvotia.com.data.models.get.Features obj = mObj;
        java.lang.Integer objType = null;
        int androidxDatabindingViewDataBindingSafeUnboxObjActive = 0;
        int androidxDatabindingViewDataBindingSafeUnboxObjType = 0;
        java.lang.Integer objActive = null;
        java.lang.String objTitle = null;
        alvotia.com.data.models.get.Style objStyle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxObjActiveInt1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxObjTypeInt10ViewVISIBLEViewGONE = 0;
        java.lang.String objStyleIcon = null;
        int androidxDatabindingViewDataBindingSafeUnboxObjActiveInt1ViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxObjTypeInt10 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null object every read stays null, so the icon and title are null and
                // active and type fall back to 0 below.
                if (obj != null) {
                    // read obj.style
                    objStyle = obj.getStyle();
                    // read obj.active
                    objActive = obj.getActive();
                    // read obj.title
                    objTitle = obj.getTitle();
                    // read obj.type
                    objType = obj.getType();
                }


                if (objStyle != null) {
                    // read obj.style.icon
                    objStyleIcon = objStyle.getIcon();
                }


                // read ViewDataBinding.safeUnbox(obj.active)
                androidxDatabindingViewDataBindingSafeUnboxObjActive = androidx.databinding.ViewDataBinding.safeUnbox(objActive);
                // read (ViewDataBinding.safeUnbox(obj.active)) == (1)
                androidxDatabindingViewDataBindingSafeUnboxObjActiveInt1 = (androidxDatabindingViewDataBindingSafeUnboxObjActive) == (1);
                // read ViewDataBinding.safeUnbox(obj.type)
                androidxDatabindingViewDataBindingSafeUnboxObjType = androidx.databinding.ViewDataBinding.safeUnbox(objType);
                // read (ViewDataBinding.safeUnbox(obj.type)) == (10)
                androidxDatabindingViewDataBindingSafeUnboxObjTypeInt10 = (androidxDatabindingViewDataBindingSafeUnboxObjType) == (10);
            // safeUnbox above turns a null Integer into 0. For example, when active is null it
            // unboxes to 0, and 0 == 1 is false, so bit 0x10 is recorded and the primary card
            // becomes GONE. When active is 1, bit 0x20 is recorded and the card becomes VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxObjActiveInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Same choice for type: type 10 records 0x8 and shows the secondary card, while any
            // other value, including null read as 0, records 0x4 and hides it.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxObjTypeInt10) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (ViewDataBinding.safeUnbox(obj.active)) == (1) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxObjActiveInt1ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxObjActiveInt1) ? (View.VISIBLE) : (View.GONE));
                // read (ViewDataBinding.safeUnbox(obj.type)) == (10) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxObjTypeInt10ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxObjTypeInt10) ? (View.VISIBLE) : (View.GONE));
        }
        // The views change only when bit 0x1 or 0x2 was pending; the branch bits are set only
        // inside that same case, so they never reach this block on their own.
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE rather than INVISIBLE, so a hidden card takes no space in the layout.
            this.cvPrimary.setVisibility(androidxDatabindingViewDataBindingSafeUnboxObjActiveInt1ViewVISIBLEViewGONE);
            alvotia.com.util.BindingUtilsKt.loadImageFromUrl(this.ivIcon, objStyleIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, objTitle);
            this.cvSecondary.setVisibility(androidxDatabindingViewDataBindingSafeUnboxObjTypeInt10ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): androidxDatabindingViewDataBindingSafeUnboxObjTypeInt10 false
        flag 3 (0x8L): androidxDatabindingViewDataBindingSafeUnboxObjTypeInt10 true
        flag 4 (0x10L): androidxDatabindingViewDataBindingSafeUnboxObjActiveInt1 false
        flag 5 (0x20L): androidxDatabindingViewDataBindingSafeUnboxObjActiveInt1 true
    flag mapping end*/
}
