/*
 * Concrete binding for fragment_foundation_tutorials. mapBindings fills a 26-slot array from the
 * layout, the constructor hands 25 views to the superclass in parameter order, and one expression
 * ties isBoardClassInvisible to the visibility of tvClassName. The setter stores the value, sets
 * dirty bit 0x1 and requests a rebind. executeBindings runs later, snapshots and clears the bits,
 * and updates tvClassName when bit 0x1 or the invalidate-all bit 0x2 is set. Because the
 * constructor calls invalidateAll, the first pass sets the visibility of tvClassName even if the
 * variable is never set.
 */
package alvotia.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvotia.com.BR;
import alvotia.com.R;

/**
 * Binds isBoardClassInvisible to tvClassName: a null value unboxes to false and keeps it
 * visible. Every other view is found by id and driven by the fragment.
 */
public class FragmentFoundationTutorialsBindingImpl extends FragmentFoundationTutorialsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvClassName has no entry here. It sits in slot 1 and is found by its binding tag because
        // it carries an expression, while the ids fill slots 2 to 25.
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvChapterName, 3);
        sViewsWithIds.put(R.id.tvVideoCount, 4);
        sViewsWithIds.put(R.id.llVideos, 5);
        sViewsWithIds.put(R.id.ivVideo, 6);
        sViewsWithIds.put(R.id.tvVideo, 7);
        sViewsWithIds.put(R.id.llNotes, 8);
        sViewsWithIds.put(R.id.ivNotes, 9);
        sViewsWithIds.put(R.id.tvNotes, 10);
        sViewsWithIds.put(R.id.llPractice, 11);
        sViewsWithIds.put(R.id.ivPractice, 12);
        sViewsWithIds.put(R.id.tvPractice, 13);
        sViewsWithIds.put(R.id.rvVideos, 14);
        sViewsWithIds.put(R.id.rvNotes, 15);
        sViewsWithIds.put(R.id.llNoDataContainer, 16);
        sViewsWithIds.put(R.id.llPracticeContainer, 17);
        sViewsWithIds.put(R.id.llStartPracticeContainer, 18);
        sViewsWithIds.put(R.id.tvQuestionCount, 19);
        sViewsWithIds.put(R.id.tvStartBtn, 20);
        sViewsWithIds.put(R.id.llResumePracticeContainer, 21);
        sViewsWithIds.put(R.id.tvSolvedCount, 22);
        sViewsWithIds.put(R.id.tvResumeBtn, 23);
        sViewsWithIds.put(R.id.llFinishedPracticeContainer, 24);
        sViewsWithIds.put(R.id.tvShowBtn, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFoundationTutorialsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root at 0, tvClassName at 1 and 24 id views at 2 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentFoundationTutorialsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order. For example, slot
        // 2 goes to the ivBack parameter first, and slot 1 goes to the tvClassName parameter
        // sixteenth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags removes the markers mapBindings used to find the root and tvClassName,
        // and setRootTag then stores this binding on the root.
        this.tvClassName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only the invalidate-all bit 0x2, which
                // the 0x3 mask in executeBindings matches.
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
        // Only BR.isBoardClassInvisible is accepted. A non-Boolean value for it throws
        // ClassCastException, and any other id returns false without changing anything.
        boolean variableSet = true;
        if (BR.isBoardClassInvisible == variableId) {
            setIsBoardClassInvisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBoardClassInvisible(@Nullable java.lang.Boolean IsBoardClassInvisible) {
        // The value is stored first and bit 0x1 is marked under the lock afterwards. The scheduled
        // pass reads the field after taking the flags, and several calls before the next frame
        // cost one pass.
        this.mIsBoardClassInvisible = IsBoardClassInvisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isBoardClassInvisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter called during this pass sets
        // its bit again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isBoardClassInvisible = mIsBoardClassInvisible;
        int isBoardClassInvisibleViewGONEViewVISIBLE = 0;

        // 0x3 is the variable bit 0x1 plus invalidate-all 0x2. Example:
        // setIsBoardClassInvisible(TRUE) leaves 0x1; 0x1 & 0x3 is 1, the unboxed value is true,
        // and tvClassName becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isBoardClassInvisible)
                boolean safeUnboxIsBoardClassInvisible = androidx.databinding.ViewDataBinding.safeUnbox(isBoardClassInvisible);

                // isBoardClassInvisible ? android.view.View.GONE : android.view.View.VISIBLE
                isBoardClassInvisibleViewGONEViewVISIBLE = ((safeUnboxIsBoardClassInvisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvClassName.setVisibility(isBoardClassInvisibleViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isBoardClassInvisible
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
