/*
 * Binds a study-statistics layout to one Boolean and eight String variables, turning them into
 * label text and one visibility change. Each setter stores its value, ORs one bit into mDirtyFlags
 * under the object lock, notifies observers and requests a rebind. executeBindings later copies
 * and clears those bits and writes only to views whose bits are set. invalidateAll sets bit 0x200,
 * which every mask in executeBindings includes, so one pass refreshes every bound view. The static
 * id table and the constructor together decide which slot of the bindings array becomes which view
 * field.
 */
package alvotia.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvotia.com.BR;
import alvotia.com.R;

public class FragmentStudyGraphBindingImpl extends FragmentStudyGraphBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the array that mapBindings fills. Slots 10 to 51 are
        // views that have ids but no binding expression. Slots 0 to 9 are the views with
        // expressions, and the constructor reads those directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 10);
        sViewsWithIds.put(R.id.chipGroupOptions, 11);
        sViewsWithIds.put(R.id.chipAllDay, 12);
        sViewsWithIds.put(R.id.llViewingOptionsContainer, 13);
        sViewsWithIds.put(R.id.tvSelectedOption, 14);
        sViewsWithIds.put(R.id.llStatisticsContainer, 15);
        sViewsWithIds.put(R.id.tvAvailableVideos, 16);
        sViewsWithIds.put(R.id.cvVideoCount, 17);
        sViewsWithIds.put(R.id.tvVideoWatches, 18);
        sViewsWithIds.put(R.id.tvVideoWatchesDesc, 19);
        sViewsWithIds.put(R.id.tvAvailableVideosSeconds, 20);
        sViewsWithIds.put(R.id.cvVideoWatches, 21);
        sViewsWithIds.put(R.id.tvWatchVideoSeconds, 22);
        sViewsWithIds.put(R.id.tvWatchVideoSecondsDesc, 23);
        sViewsWithIds.put(R.id.tvAvailableQuestions, 24);
        sViewsWithIds.put(R.id.cvQuestion, 25);
        sViewsWithIds.put(R.id.tvAttemptedQuestions, 26);
        sViewsWithIds.put(R.id.tvAttemptedQuestionsDesc, 27);
        sViewsWithIds.put(R.id.tvAvailableMockTests, 28);
        sViewsWithIds.put(R.id.cvMockTest, 29);
        sViewsWithIds.put(R.id.tvCompletedMockTests, 30);
        sViewsWithIds.put(R.id.tvCompletedMockTestsDesc, 31);
        sViewsWithIds.put(R.id.svGraphContainer, 32);
        sViewsWithIds.put(R.id.llGraphDetailsContainer, 33);
        sViewsWithIds.put(R.id.llDayTab, 34);
        sViewsWithIds.put(R.id.tvHours, 35);
        sViewsWithIds.put(R.id.llWeekTab, 36);
        sViewsWithIds.put(R.id.tvWeek, 37);
        sViewsWithIds.put(R.id.llMonthTab, 38);
        sViewsWithIds.put(R.id.tvMonth, 39);
        sViewsWithIds.put(R.id.tvYLabel, 40);
        sViewsWithIds.put(R.id.chartVideoCount, 41);
        sViewsWithIds.put(R.id.tvDayTime, 42);
        sViewsWithIds.put(R.id.tvYLabelVideoCount, 43);
        sViewsWithIds.put(R.id.chartVideoWatchCount, 44);
        sViewsWithIds.put(R.id.textView2, 45);
        sViewsWithIds.put(R.id.tvYLabelQuestionCount, 46);
        sViewsWithIds.put(R.id.chartQuestionCount, 47);
        sViewsWithIds.put(R.id.textView3, 48);
        sViewsWithIds.put(R.id.tvYLabelMockTestCount, 49);
        sViewsWithIds.put(R.id.chartMockTestCount, 50);
        sViewsWithIds.put(R.id.textView4, 51);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public FragmentStudyGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 52 is the array size, one past the highest slot (51) in sViewsWithIds, so adding a
        // higher slot means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentStudyGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange always
        // returning false. The casts must follow the superclass constructor's parameter order.
        // Swapping two TextView slots would still compile and cast without error, but would hand
        // the wrong view to a public field.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[50]
            , (com.github.mikephil.charting.charts.BarChart) bindings[47]
            , (com.github.mikephil.charting.charts.BarChart) bindings[41]
            , (com.github.mikephil.charting.charts.BarChart) bindings[44]
            , (com.google.android.material.chip.Chip) bindings[12]
            , (com.google.android.material.chip.ChipGroup) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ScrollView) bindings[32]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[43]
            );
        // The root and the TextViews in slots 2 to 9 stay private because only executeBindings
        // writes to them. Each setTag(null) clears the layout tag that mapBindings used to locate
        // the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // tvClassName is slot 1. It is passed up as a public field and is also the target of the
        // visibility binding, so its tag is cleared here too.
        this.tvClassName.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then schedules a first full
        // pass, so every label gets text before any setter has run.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the field's all-ones starting value with
                // just the invalidate-all bit. Because every mask tested in executeBindings
                // contains 0x200, the next pass recomputes and writes every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only setters and invalidateAll put bits into the field, and executeBindings clears
            // it. So this is true from the first such call until the next pass has run. The lock
            // keeps the read consistent with setters on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell the variable is not in this layout. A
        // value of the wrong type throws ClassCastException at the cast, while null passes through.
        boolean variableSet = true;
        if (BR.isBoardClassInvisible == variableId) {
            setIsBoardClassInvisible((java.lang.Boolean) variable);
        }
        else if (BR.totalQuestionCount == variableId) {
            setTotalQuestionCount((java.lang.String) variable);
        }
        else if (BR.totalMockTestCount == variableId) {
            setTotalMockTestCount((java.lang.String) variable);
        }
        else if (BR.watchTime == variableId) {
            setWatchTime((java.lang.String) variable);
        }
        else if (BR.attemptedMockTestCount == variableId) {
            setAttemptedMockTestCount((java.lang.String) variable);
        }
        else if (BR.totalVideosCount == variableId) {
            setTotalVideosCount((java.lang.String) variable);
        }
        else if (BR.attemptedQuestionCount == variableId) {
            setAttemptedQuestionCount((java.lang.String) variable);
        }
        else if (BR.totalWatchTime == variableId) {
            setTotalWatchTime((java.lang.String) variable);
        }
        else if (BR.watchedVideosCount == variableId) {
            setWatchedVideosCount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBoardClassInvisible(@Nullable Boolean IsBoardClassInvisible) {
        // Every setter follows this pattern: store the field, OR in its own bit under the lock,
        // notify, and request a rebind. Bit 0x1 drives only tvClassName's visibility.
        this.mIsBoardClassInvisible = IsBoardClassInvisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isBoardClassInvisible);
        super.requestRebind();
    }
    @Override
    public void setTotalQuestionCount(@Nullable String TotalQuestionCount) {
        this.mTotalQuestionCount = TotalQuestionCount;
        synchronized(this) {
            // Bit 0x2 drives only the available-question text in mboundView7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.totalQuestionCount);
        super.requestRebind();
    }
    @Override
    public void setTotalMockTestCount(@Nullable String TotalMockTestCount) {
        this.mTotalMockTestCount = TotalMockTestCount;
        synchronized(this) {
            // Bit 0x4 drives only the available-mock-test text in mboundView9.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.totalMockTestCount);
        super.requestRebind();
    }
    @Override
    public void setWatchTime(@Nullable String WatchTime) {
        this.mWatchTime = WatchTime;
        synchronized(this) {
            // Bit 0x8 drives only mboundView4, which is formatted by the watched-prefix helper.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.watchTime);
        super.requestRebind();
    }
    @Override
    public void setAttemptedMockTestCount(@Nullable String AttemptedMockTestCount) {
        this.mAttemptedMockTestCount = AttemptedMockTestCount;
        synchronized(this) {
            // Bit 0x10 drives only the mock-test-attempted text in mboundView8.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.attemptedMockTestCount);
        super.requestRebind();
    }
    @Override
    public void setTotalVideosCount(@Nullable String TotalVideosCount) {
        this.mTotalVideosCount = TotalVideosCount;
        synchronized(this) {
            // Bit 0x20 drives only the available-videos text in mboundView3.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.totalVideosCount);
        super.requestRebind();
    }
    @Override
    public void setAttemptedQuestionCount(@Nullable String AttemptedQuestionCount) {
        this.mAttemptedQuestionCount = AttemptedQuestionCount;
        synchronized(this) {
            // Bit 0x40 drives only the question-attempted text in mboundView6.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.attemptedQuestionCount);
        super.requestRebind();
    }
    @Override
    public void setTotalWatchTime(@Nullable String TotalWatchTime) {
        this.mTotalWatchTime = TotalWatchTime;
        synchronized(this) {
            // Bit 0x80 drives only mboundView5, which is formatted by the available-prefix helper.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.totalWatchTime);
        super.requestRebind();
    }
    @Override
    public void setWatchedVideosCount(@Nullable String WatchedVideosCount) {
        this.mWatchedVideosCount = WatchedVideosCount;
        synchronized(this) {
            // Bit 0x100 drives only the videos-watched text in mboundView2.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.watchedVideosCount);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step. A setter that runs during this
            // pass then sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so every view written in this pass uses the same
        // set of values.
        java.lang.Boolean isBoardClassInvisible = mIsBoardClassInvisible;
        java.lang.String totalQuestionCount = mTotalQuestionCount;
        java.lang.String totalMockTestCount = mTotalMockTestCount;
        java.lang.String watchTime = mWatchTime;
        java.lang.String attemptedMockTestCount = mAttemptedMockTestCount;
        java.lang.String totalVideosCount = mTotalVideosCount;
        java.lang.String attemptedQuestionCount = mAttemptedQuestionCount;
        java.lang.String totalWatchTime = mTotalWatchTime;
        java.lang.String watchedVideosCount = mWatchedVideosCount;
        int isBoardClassInvisibleViewGONEViewVISIBLE = 0;
        java.lang.String totalQuestionCountJavaLangStringAvailableQuestion = null;
        java.lang.String totalMockTestCountJavaLangStringAvailableMockTest = null;
        java.lang.String attemptedMockTestCountJavaLangStringMockTestAttempted = null;
        java.lang.String totalVideosCountJavaLangStringAvailableVideos = null;
        java.lang.String attemptedQuestionCountJavaLangStringQuestionAttempted = null;
        java.lang.String watchedVideosCountJavaLangStringVideosWatched = null;

        // safeUnbox turns a null Boolean into false, so a null or false flag gives VISIBLE and
        // only true gives GONE.
        if ((dirtyFlags & 0x201L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isBoardClassInvisible)
                boolean safeUnboxIsBoardClassInvisible = androidx.databinding.ViewDataBinding.safeUnbox(isBoardClassInvisible);
            if((dirtyFlags & 0x201L) != 0) {
                if(safeUnboxIsBoardClassInvisible) {
                        // Bits 0x400 and 0x800 mark which branch of the ternary applies. They are
                        // set only in the local copy and are not tested again in this method.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // android.view.View.GONE : android.view.View.VISIBLE
            isBoardClassInvisibleViewGONEViewVISIBLE = ((safeUnboxIsBoardClassInvisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x202L) != 0) {



                // read totalQuestionCount + " available question"
                totalQuestionCountJavaLangStringAvailableQuestion = (totalQuestionCount) + (" available question");
        }
        if ((dirtyFlags & 0x204L) != 0) {



                // read totalMockTestCount + " available mock test"
                totalMockTestCountJavaLangStringAvailableMockTest = (totalMockTestCount) + (" available mock test");
        }




        // Same pattern for attempted mock tests; for example, "2" becomes "2 mock test attempted".
        if ((dirtyFlags & 0x210L) != 0) {



                // read attemptedMockTestCount + " mock test attempted"
                attemptedMockTestCountJavaLangStringMockTestAttempted = (attemptedMockTestCount) + (" mock test attempted");
        }
        if ((dirtyFlags & 0x220L) != 0) {



                // read totalVideosCount + " available videos"
                totalVideosCountJavaLangStringAvailableVideos = (totalVideosCount) + (" available videos");
        }
        if ((dirtyFlags & 0x240L) != 0) {



                // read attemptedQuestionCount + " question attempted"
                attemptedQuestionCountJavaLangStringQuestionAttempted = (attemptedQuestionCount) + (" question attempted");
        }



        // This mask also appears in the write step below, so the string is built and shown only
        // when watchedVideosCount or invalidate-all is dirty.
        if ((dirtyFlags & 0x300L) != 0) {



                // read watchedVideosCount + " videos watched"
                watchedVideosCountJavaLangStringVideosWatched = (watchedVideosCount) + (" videos watched");
        }
        // All view writes come after the strings are built. Each one tests the same mask as its
        // string, so a string left null because its bit was clear is never written over current
        // text.
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, watchedVideosCountJavaLangStringVideosWatched);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, totalVideosCountJavaLangStringAvailableVideos);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            // watchTime is passed raw to a formatter in BindingUtilsKt rather than concatenated
            // here, so its output and null handling are decided by that helper.
            alvotia.com.util.BindingUtilsKt.timeInHoursAndMinsWithWatchedPrefix(this.mboundView4, watchTime);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // totalWatchTime goes through the matching available-prefix helper into mboundView5.
            alvotia.com.util.BindingUtilsKt.timeInHoursAndMinsWithAvailablePrefix(this.mboundView5, totalWatchTime);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, attemptedQuestionCountJavaLangStringQuestionAttempted);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, totalQuestionCountJavaLangStringAvailableQuestion);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, attemptedMockTestCountJavaLangStringMockTestAttempted);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, totalMockTestCountJavaLangStringAvailableMockTest);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            // This applies the value chosen at the top of the method, VISIBLE or GONE.
            this.tvClassName.setVisibility(isBoardClassInvisibleViewGONEViewVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so only the setters and
        // invalidateAll ever schedule a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isBoardClassInvisible
        flag 1 (0x2L): totalQuestionCount
        flag 2 (0x4L): totalMockTestCount
        flag 3 (0x8L): watchTime
        flag 4 (0x10L): attemptedMockTestCount
        flag 5 (0x20L): totalVideosCount
        flag 6 (0x40L): attemptedQuestionCount
        flag 7 (0x80L): totalWatchTime
        flag 8 (0x100L): watchedVideosCount
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): isBoardClassInvisible ? ... : android.view.View.VISIBLE
        flag 11 (0x800L): isBoardClassInvisible ? android.view.View.GONE : ...
    flag mapping end*/
}
