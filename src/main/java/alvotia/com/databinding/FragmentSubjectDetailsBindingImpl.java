/*
 * Fills a subject-details header from a SubjectFeedLatestData: image URL, subject name, and
 * chapter and video counts worded in singular or plural. It hides tvRomanLetter when the
 * board-class flag is true. Bit 0x1 marks the flag, 0x2 marks obj and 0x4 marks invalidate-all.
 * executeBindings adds bits 0x8 to 0x100 to its local copy to pick which count string to build.
 * Setters only record bits; all view writes happen in executeBindings.
 */
package alvotia.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvotia.com.BR;
import alvotia.com.R;

public class FragmentSubjectDetailsBindingImpl extends FragmentSubjectDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 9 are views with ids but no expressions. Slots 0 to 5 hold the bound views,
        // and mapBindings is sized to 10 to cover index 9.
        sViewsWithIds.put(R.id.llHeaderSection, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.rvVideos, 8);
        sViewsWithIds.put(R.id.tvNoData, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentSubjectDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSubjectDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is tvRomanLetter, the visibility target. The other arguments are the id-only
        // views, in the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Slots 0, 1, 2, 4 and 5 are private because only executeBindings writes to them. Clearing
        // each tag removes the marker used to find the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvRomanLetter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to masks 0x5 and 0x6, so a full pass runs both groups. The
                // count-string masks 0x60 and 0x180 do not include 0x4; they match only through
                // the branch bits set when mask 0x6 passes.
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
        // An unknown id returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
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
    public void setIsBoardClassInvisible(@Nullable Boolean IsBoardClassInvisible) {
        // Bit 0x1 affects only tvRomanLetter's visibility.
        this.mIsBoardClassInvisible = IsBoardClassInvisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isBoardClassInvisible);
        super.requestRebind();
    }
    @Override
    public void setObj(@Nullable alvotia.com.data.models.get.SubjectFeedLatestData Obj) {
        // Marks the whole object dirty. Because no field of obj is observed, changing the same
        // object later shows nothing until setObj or invalidateAll runs again.
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isBoardClassInvisible = mIsBoardClassInvisible;
        alvotia.com.data.models.get.SubjectFeedLatestData obj = mObj;
        java.lang.String objSubjectImage = null;
        int isBoardClassInvisibleViewGONEViewVISIBLE = 0;
        java.lang.Integer objTotalTutorials = null;
        java.lang.Integer objTotalChapters = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxObjTotalTutorialsInt1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxObjTotalChaptersInt1 = false;
        java.lang.String objSubjectName = null;

        // A null flag unboxes to false, giving VISIBLE. Only true gives GONE.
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
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null obj, all four values stay null. safeUnbox then reads both counts as
                // 0, so the texts become "0 videos" and "0 chapters", and a null name and image
                // URL go to the adapters.
                if (obj != null) {
                    // read obj.subjectImage
                    objSubjectImage = obj.getSubjectImage();
                    // read obj.totalTutorials
                    objTotalTutorials = obj.getTotalTutorials();
                    // read obj.totalChapters
                    objTotalChapters = obj.getTotalChapters();
                    // read obj.subjectName
                    objSubjectName = obj.getSubjectName();
                }


                // read obj.totalTutorials==1
                androidxDatabindingViewDataBindingSafeUnboxObjTotalTutorialsInt1 = androidx.databinding.ViewDataBinding.safeUnbox(objTotalTutorials)==(1);
            // Exactly one of 0x40 (singular) or 0x20 (plural) is set whenever obj is dirty, which
            // limits the building step below to one video string.
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxObjTotalTutorialsInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                    // read obj.totalChapters==1
                    androidxDatabindingViewDataBindingSafeUnboxObjTotalChaptersInt1 = androidx.databinding.ViewDataBinding.safeUnbox(objTotalChapters)==(1);
            // Likewise exactly one of 0x100 (singular) or 0x80 (plural) is set for chapters.
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxObjTotalChaptersInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxObjTotalTutorialsToStringConcatJavaLangStringVideos = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxObjTotalChaptersToStringConcatJavaLangStringChapters = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxObjTotalTutorialsToStringConcatJavaLangStringVideo = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxObjTotalChaptersToStringConcatJavaLangStringChapter = null;
        java.lang.String displayText = null;
        java.lang.String displayText2 = null;

        // Only exactly 1 takes the singular form. For example, 1 gives "1 video" and 3 gives "3
        // videos".
        if ((dirtyFlags & 0x60L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(obj.totalTutorials).toString()
                java.lang.String objTotalTutorialsString = java.lang.Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(objTotalTutorials));

            if((dirtyFlags & 0x20L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(obj.totalTutorials).toString() + " videos"
                        androidxDatabindingViewDataBindingSafeUnboxObjTotalTutorialsToStringConcatJavaLangStringVideos = (objTotalTutorialsString) + (" videos");
            }
            if((dirtyFlags & 0x40L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(obj.totalTutorials).toString() + " video"
                        androidxDatabindingViewDataBindingSafeUnboxObjTotalTutorialsToStringConcatJavaLangStringVideo = (objTotalTutorialsString) + (" video");
            }
        }
        // Since only a count of exactly 1 is singular, 0 chapters gives "0 chapters" and 1 gives
        // "1 chapter".
        if ((dirtyFlags & 0x180L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(obj.totalChapters).toString()
                java.lang.String objTotalChaptersString = java.lang.Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(objTotalChapters));

            if((dirtyFlags & 0x80L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(obj.totalChapters).toString() + " chapters"
                        androidxDatabindingViewDataBindingSafeUnboxObjTotalChaptersToStringConcatJavaLangStringChapters = (objTotalChaptersString) + (" chapters");
            }
            if((dirtyFlags & 0x100L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(obj.totalChapters).toString() + " chapter"
                        androidxDatabindingViewDataBindingSafeUnboxObjTotalChaptersToStringConcatJavaLangStringChapter = (objTotalChaptersString) + (" chapter");
            }
        }
        // Each ternary picks the string built for its branch. The unbuilt alternative stays null
        // but is never chosen. The chapter text goes to mboundView4 and the video text to
        // mboundView5.
        if ((dirtyFlags & 0x6L) != 0) {


                    // read obj.totalTutorials==1
                    displayText = (androidxDatabindingViewDataBindingSafeUnboxObjTotalTutorialsInt1) ? (androidxDatabindingViewDataBindingSafeUnboxObjTotalTutorialsToStringConcatJavaLangStringVideo) : (androidxDatabindingViewDataBindingSafeUnboxObjTotalTutorialsToStringConcatJavaLangStringVideos);
                    // read obj.totalChapters==1
                    displayText2 = (androidxDatabindingViewDataBindingSafeUnboxObjTotalChaptersInt1) ? (androidxDatabindingViewDataBindingSafeUnboxObjTotalChaptersToStringConcatJavaLangStringChapter) : (androidxDatabindingViewDataBindingSafeUnboxObjTotalChaptersToStringConcatJavaLangStringChapters);

            // Image loading is left to the Kotlin helper loadImageFromUrl, which receives the URL
            // string, possibly null.
            alvotia.com.util.BindingUtilsKt.loadImageFromUrl(this.mboundView1, objSubjectImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, objSubjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, displayText2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, displayText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // This applies the value chosen at the top of the method, VISIBLE or GONE.
            this.tvRomanLetter.setVisibility(isBoardClassInvisibleViewGONEViewVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the two setters and invalidateAll ever
        // schedule a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isBoardClassInvisible
        flag 1 (0x2L): obj
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): isBoardClassInvisible ? ... : android.view.View.VISIBLE
        flag 4 (0x10L): isBoardClassInvisible ? android.view.View.GONE : ...
        flag 5 (0x20L): obj.totalTutorials==1 ? ... : " videos"
        flag 6 (0x40L): obj.totalTutorials==1 ? " video" : ...
        flag 7 (0x80L): obj.totalChapters==1 ? ... : " chapters"
        flag 8 (0x100L): obj.totalChapters==1 ? " chapter" : ...
    flag mapping end*/
}
