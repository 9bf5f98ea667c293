/*
 * Exposes the home repository's flows to screens as LiveData, so the UI can observe class,
 * subject, exam, note and feed data and submission results without handling coroutines. Most
 * methods wrap one repository flow with asLiveData on the ViewModel's coroutine context. A few
 * methods take only the first emitted value on the IO dispatcher, or forward a local feed. Each
 * call builds a fresh LiveData, so calling a method again starts a separate collection.
 */
package alvotia.com.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import alvotia.com.data.api.PostQuestionParams
import alvotia.com.data.api.SendFeedbackParams
import alvotia.com.data.api.SubmitAnswerParams
import alvotia.com.data.api.SubmitExamAnswerParams
import alvotia.com.data.api.UpdateClassParams
import alvotia.com.data.models.get.ClassListResponse
import alvotia.com.data.models.get.HomeFeedResponse
import alvotia.com.data.models.get.SubjectFeedResponse
import alvotia.com.data.models.get.exam.Children
import alvotia.com.repo.home.HomeRepo

/**
 * Hilt supplies HomeRepo through the injected constructor. The class keeps no state besides that
 * reference and the context below.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(private val homeRepo: HomeRepo) :
    ViewModel() {
    /**
     * viewModelScope's context carries its Job, so every LiveData built from it stops collecting
     * once the ViewModel is cleared, even if an observer is still attached.
     */
    private val scope = viewModelScope.coroutineContext

    /**
     * asLiveData collects only while the LiveData has an active observer. It cancels collection
     * after the library's default timeout of inactivity, so a brief configuration change keeps the
     * same collection running.
     */
    fun getAlvotiaPlusCategories() = homeRepo.callToGetAlvotiaPlusCategories().asLiveData(scope)

    fun getSEChapterDetailsById(chapterId: Int) =
        homeRepo.callToGetSEChapterDetails(chapterId).asLiveData(scope)

    fun getChapterDetailsBySubjectId(id: Int, type: Int) =
        homeRepo.callToGetChapterDetails(id, type).asLiveData(scope)

    fun getVendorChapterDetailsBySubjectId(id: Int) =
        homeRepo.callToGetVendorChapterDetails(id).asLiveData(scope)

    fun getPreparatoryExamList(subjectId: String) =
        homeRepo.callToGetExamList(subjectId).asLiveData(scope)

    fun getMockTestAccessDetails(examId: String) =
        homeRepo.callToGetMockTestAccessDetails(examId).asLiveData(scope)

    fun getPreparatoryCompletedExamList(subjectId: String) =
        homeRepo.callToGetCompletedExamList(subjectId).asLiveData(scope)

    fun getPreparatoryExamInfo(id: Int) =
        homeRepo.callToGetExamInfo(id).asLiveData(scope)

    /**
     * Only the first value of the repository flow is emitted, and first() cancels the flow after
     * it. Later updates never arrive, and an empty flow makes first() throw inside the builder.
     */
    fun getClassData() : LiveData<ClassListResponse> {
        // Adding Dispatchers.IO keeps the parent Job from scope but runs the block off the main
        // thread.
        return liveData(scope + Dispatchers.IO){
            emit(homeRepo.callToGetAllClassData().first())
        }
    }

    fun getSubjectData() : LiveData<SubjectFeedResponse> {
        return liveData(scope + Dispatchers.IO){
            emit(homeRepo.callToGetAllSubjectData().first())
        }
    }

    fun getPracticeQuestionList(id : Int) =
        homeRepo.callToGetPracticeList(id).asLiveData(scope)

    fun getMCQList(id : Int) =
        homeRepo.callToGetMCQList(id).asLiveData(scope)

    fun getNotesList(id : Int) =
        homeRepo.callToGetNotesList(id).asLiveData(scope)

    fun submitMCQAnswer(submitAnswerParams: SubmitAnswerParams) =
        homeRepo.callToSubmitAnswer(submitAnswerParams).asLiveData(scope)

    fun clearPracticeAnswer(chapterId : Int) =
        homeRepo.callToClearPracticeList(chapterId).asLiveData(scope)

    fun completeTest(submitAnswerParams: SubmitAnswerParams) =
        homeRepo.callToCompleteTest(submitAnswerParams).asLiveData(scope)

    fun getChapterTutorialList(id: Int, sahayikaId: Int) =
        homeRepo.callToGetChapterTutorialList(id, sahayikaId).asLiveData(scope)

    fun getVendorChapterTutorialList(id: Int) =
        homeRepo.callToGetVendorChapterTutorialList(id).asLiveData(scope)

    fun uploadSEAnswer(plusQuestionId: Int, answerUrl: String) =
        homeRepo.callToUploadSEAnswer(plusQuestionId, answerUrl).asLiveData(scope)

    fun getQuestionPlanList(boardId : String) =
        homeRepo.callToGetQuestionPlanList(boardId).asLiveData(scope)

    fun updateCurrentClass(updateClassParams: UpdateClassParams) =
        homeRepo.callToUpdateClass(updateClassParams).asLiveData(scope)

    fun addQuestion(postQuestionParams: PostQuestionParams) =
        homeRepo.callToAddQuestion(postQuestionParams).asLiveData(scope)

    fun getHomeFeed() =
        homeRepo.callToGetHomeFeed().asLiveData(scope)


    fun getHomeLatestFeed(vendorId: String) =
        homeRepo.callToGetHomeLatestFeed(vendorId).asLiveData(scope)

    /**
     * Unlike getClassData, emitSource forwards every value the local flow emits, not a single
     * snapshot.
     */
    fun getHomeFeedLocal(): LiveData<HomeFeedResponse> {
        return liveData(scope + Dispatchers.IO) {
            emitSource(homeRepo.callToGetHomeFeedFromLocal().asLiveData(scope))
        }
    }


    fun getSubjectFeed() =
        homeRepo.callToGetSubjectFeed().asLiveData(scope)

    fun getSubjectFeedForSelectiveSubjects(classId: Int) =
        homeRepo.callToGetSubjectFeedForSelectiveSubjects(classId).asLiveData(scope)


    fun callToSubmitExamAnswers(submitExamAnswerParams: SubmitExamAnswerParams) =
        homeRepo.callToSubmitExamAnswers(submitExamAnswerParams).asLiveData(scope)

    /**
     * The insert is launched in viewModelScope and returns nothing, so callers cannot observe when
     * it completes. It is cancelled if the ViewModel is cleared first.
     */
    fun callToInsertChildren(children: Children){
        viewModelScope.launch {
            homeRepo.insertChildren(children)
        }
    }

    fun callToGetChapterAccessDetails(subjectId: Int) =
        homeRepo.callToGetChapterAccessDetails(subjectId).asLiveData(scope)

    fun callToGetNoteAccessDetails(subjectId: Int) =
        homeRepo.getNoteAccess(subjectId).asLiveData(scope)

    fun callToGetChosenSubjects(boardId: Int) =
        homeRepo.callToGetChosenSubjects(boardId).asLiveData(scope)

    /**
     * This gives a one-time read of the record; seeing newer data needs another call.
     */
    fun callToGetChildrenById(childrenId: Int) : LiveData<Children>{
        return liveData(scope + Dispatchers.IO){
            emit(homeRepo.getChildrenById(childrenId).first())
        }
    }

    fun callToCheckSupport() =
        homeRepo.checkSupport().asLiveData(scope)

    fun callToSendFeedBack(sendFeedbackParams: SendFeedbackParams) =
        homeRepo.sendFeedback(sendFeedbackParams).asLiveData(scope)


    fun deleteSEAnswer(questionId: Int) =
        homeRepo.deleteSEAnswer(questionId).asLiveData(scope)

    fun deleteAllSEAnswers(chapterId: Int) =
        homeRepo.deleteAllSEAnswer(chapterId).asLiveData(scope)

    fun getTopicDetails(topicId: Int) =
        homeRepo.getFoundationTopicDetails(topicId).asLiveData(scope)

    fun getFoundationChapterDetails(chapterId: Int) =
        homeRepo.getFoundationChapterDetails(chapterId).asLiveData(scope)

    /**
     * The wrapped flow is collected only once the returned LiveData is observed, so a caller that
     * never observes it does not start the update.
     */
    fun callToUpdateFcmToken(fcmToken: String) =
        homeRepo.callToUpdateFcmToken(fcmToken).asLiveData(scope)
}
