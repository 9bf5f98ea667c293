/*
 * Wires the chapter-details views into slots, schedules a first pass, and on each pass applies
 * only what changed. Two setters each OR a bit into a shared dirty long under the object's lock:
 * 0x1 for isBoardClassInvisible and 0x2 for obj, with 0x4 meaning invalidate all. executeBindings
 * snapshots and clears those bits, then updates tvRomanLetter's visibility when 0x1 or 0x4 is set
 * and the three header views when 0x2 or 0x4 is set.
 */
package alvotia.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvotia.com.BR;
import alvotia.com.R;

/**
 * Binds obj to the subject header (image, name and "1 chapter" against "12 chapters") and
 * isBoardClassInvisible to tvRomanLetter. The video count and the list are set by the fragment.
 */
public class FragmentTeacherTutorialChapterDetailsBindingImpl extends FragmentTeacherTutorialChapterDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 5 to 8 are found by id; slots 0 to 4, the root, the three header views and
        // tvRomanLetter, are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.tvVideos, 6);
        sViewsWithIds.put(R.id.rvVideos, 7);
        sViewsWithIds.put(R.id.tvNoData, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentTeacherTutorialChapterDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one more than the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTeacherTutorialChapterDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvRomanLetter comes from slot 4, a tagged slot, unlike the other four base views, which
        // come from the id map.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The root and the three header views are private, since only this class writes to them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvRomanLetter.setTag(null);
        setRootTag(root);
        // Called last, so the first pass binds both variables from their null defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and 0x6 tests, so everything rebinds.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted; any other returns false without changing state. A value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.isBoardClassInvisible == variableId) {
            setIsBoardClassInvisible((java.lang.Boolean) variable);
        }
        else if (BR.obj == variableId) {
            setObj((alvotia.com.data.models.get.SubjectFeedLatestData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBoardClassInvisible(@Nullable java.lang.Boolean IsBoardClassInvisible) {
        this.mIsBoardClassInvisible = IsBoardClassInvisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isBoardClassInvisible);
        super.requestRebind();
    }
    @Override
    public void setObj(@Nullable alvotia.com.data.models.get.SubjectFeedLatestData Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // Setting obj marks only 0x2, so the next pass refreshes the header and leaves
            // tvRomanLetter's visibility as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.obj);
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setter running mid-pass sets a fresh
            // bit and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isBoardClassInvisible = mIsBoardClassInvisible;
        int isBoardClassInvisibleViewGONEViewVISIBLE = 0;

        // With a null isBoardClassInvisible, safeUnbox gives false and the view is VISIBLE; true
        // gives GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isBoardClassInvisible)
                boolean safeUnboxIsBoardClassInvisible = androidx.databinding.ViewDataBinding.safeUnbox(isBoardClassInvisible);

                // isBoardClassInvisible ? android.view.View.GONE : android.view.View.VISIBLE
                isBoardClassInvisibleViewGONEViewVISIBLE = ((safeUnboxIsBoardClassInvisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        alvotia.com.data.models.get.SubjectFeedLatestData obj = mObj;
        java.lang.String objSubjectImage = null;
        java.lang.String objSubjectName = null;
        java.lang.Integer objTotalChapters = null;
        java.lang.String displayText = null;
        // Example: an obj with totalChapters 12 gives "12 chapters"; a null obj leaves name and
        // image null and shows "0 chapters".
        if ((dirtyFlags & 0x6L) != 0) {

                if (obj != null) {
                    // read obj.subjectImage
                    objSubjectImage = obj.getSubjectImage();
                    // read obj.subjectName
                    objSubjectName = obj.getSubjectName();
                    // read obj.totalChapters
                    objTotalChapters = obj.getTotalChapters();
                }
                // safeUnbox maps a null count to 0, so only exactly 1 takes the singular.
                displayText = java.lang.Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(objTotalChapters)) + ((androidx.databinding.ViewDataBinding.safeUnbox(objTotalChapters) == (1)) ? (" chapter") : (" chapters"));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The image adapter is called on every header pass, including with a null url when obj
            // is null.
            alvotia.com.util.BindingUtilsKt.loadImageFromUrl(this.mboundView1, objSubjectImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, objSubjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, displayText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvRomanLetter.setVisibility(isBoardClassInvisibleViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isBoardClassInvisible
        flag 1 (0x2L): obj
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
