/*
 * Pushes a Features object into the orange theme card layout: the primary card is shown only when
 * active equals 1, the secondary card only when type equals 10, the title fills the text view and
 * the style icon URL is handed to loadImageFromUrl. Callers set the object with setObj or
 * setVariable, which mark mDirtyFlags and request a rebind. executeBindings then takes the pending
 * bits, reads the object once and updates the views. All the view fields come from the six-slot
 * array that mapBindings fills, so the slot numbers here must match the layout.
 */
package alvotia.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvotia.com.BR;
import alvotia.com.R;

public class LayoutHomeVideoSahayikaThemeOrangeBindingImpl extends LayoutHomeVideoSahayikaThemeOrangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only llMockTestContainer has an id entry, at slot 5; slots 0 to 4 come from views
        // carrying binding tags, which the constructor clears with setTag(null).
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

    public LayoutHomeVideoSahayikaThemeOrangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, matching the highest index 5 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutHomeVideoSahayikaThemeOrangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Requests a first pass at once, so the views are set even before any setObj; without an
        // object both cards are GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits, but 0x2 on its own already makes
                // executeBindings refresh all four bound views.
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
        // Any id other than BR.obj is refused with false; a non-null value that is not a Features
        // fails the cast with ClassCastException.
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
        // Storing null is allowed: the next pass then hides both cards and passes a null title and
        // a null icon.
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, edits made inside the stored Features object do not trigger a
        // pass, so call setObj or invalidateAll again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means that a setObj during the update
        // sets fresh bits and schedules another pass instead of being dropped.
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



                // Everything stays null for a null object, and a null active or type later unboxes
                // to 0.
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


                // A missing style means a null icon URL is passed to loadImageFromUrl.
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
            // For example, active 1 gives true, records 0x20 and later makes cvPrimary VISIBLE.
            // Active 0, active 2 or a null active (unboxed to 0) records 0x10 and makes it GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxObjActiveInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Only type 10 records 0x8 and shows cvSecondary; every other type, null included,
            // records 0x4 and hides it.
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
        // The views change only when 0x1 or 0x2 was pending; the branch bits are never set without
        // one of them.
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE, not INVISIBLE, so a hidden card frees its space.
            this.cvPrimary.setVisibility(androidxDatabindingViewDataBindingSafeUnboxObjActiveInt1ViewVISIBLEViewGONE);
            alvotia.com.util.BindingUtilsKt.loadImageFromUrl(this.ivIcon, objStyleIcon);
            // A null title leaves the text view empty.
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
