/*
 * Declares the calls a home repository must offer, leaving all work to implementations. Every
 * non-suspending function returns a Flow of Resource, so a collector receives each result wrapped
 * with whatever status Resource carries. The suspending functions that return a Flow emit bare
 * response types with no Resource wrapper, so callers cannot read a status from them, and
 * insertChildren returns nothing. callToGetHomeFeed and callToGetHomeFeedFromLocal both deliver
 * HomeFeedResponse, one wrapped in Resource and one bare, and only the second suspends.
 */
package alvotia.com.repo.home

import kotlinx.coroutines.flow.Flow
import alvotia.com.data.api.CheckSupportResponse
import alvotia.com.data.api.ChosenSubjectsResponse
import alvotia.com.data.api.CommonResponse
import alvotia.com.data.api.NormalResponse
import alvotia.com.data.api.PostQuestionParams
import alvotia.com.data.api.SendFeedbackParams
import alvotia.com.data.api.SubmitAnswerParams
import alvotia.com.data.api.SubmitExamAnswerParams
import alvotia.com.data.api.UpdateClassParams
import alvotia.com.data.models.get.ChapterFeedResponse
import alvotia.com.data.models.get.ChapterTutorialResponse
import alvotia.com.data.models.get.ClassListResponse
import alvotia.com.data.models.get.HomeFeedResponse
import alvotia.com.data.models.get.HomeLatestFeedResponse
import alvotia.com.data.models.get.MCQListResponse
import alvotia.com.data.models.get.NotesResponse
import alvotia.com.data.models.get.QuestionPlanResponse
import alvotia.com.data.models.get.SEChapterDetailsResponse
import alvotia.com.data.models.get.SchoolListResponse
import alvotia.com.data.models.get.SubjectFeedResponse
import alvotia.com.data.models.get.TopicDetailsResponse
import alvotia.com.data.models.get.AlvotiaPlusFeedResponse
import alvotia.com.data.models.get.exam.Children
import alvotia.com.data.models.get.exam.ExamInfoResponse
import alvotia.com.data.models.get.exam.ExamListResponse
import alvotia.com.data.models.get.exam.FAQListResponse
import alvotia.com.data.models.get.exam.PracticeListResponse
import alvotia.com.data.models.post.StartExamResponse
import alvotia.com.data.models.post.SubmitAnswerResponse
import alvotia.com.data.models.post.UpdateClassResponse
import alvotia.com.data.models.post.UploadSEAnswerResponse
import alvotia.com.util.Resource

interface HomeRepo {
    fun callToGetAlvotiaPlusCategories(): Flow<Resource<AlvotiaPlusFeedResponse>>

    fun callToGetSEChapterDetails(chapterId: Int): Flow<Resource<SEChapterDetailsResponse>>

    /**
     * id and type are both Int, so swapped arguments compile without error.
     */
    fun callToGetChapterDetails(
        id: Int,
        type: Int
    ): Flow<Resource<ChapterFeedResponse>>

    fun callToGetVendorChapterDetails(id: Int): Flow<Resource<ChapterFeedResponse>>

    /**
     * subjectId is a String here but an Int in callToGetChapterAccessDetails and getNoteAccess, so
     * callers convert per call.
     */
    fun callToGetExamList(subjectId: String): Flow<Resource<ExamListResponse>>

    fun callToGetMockTestAccessDetails(examId: String): Flow<Resource<CommonResponse>>

    fun callToGetCompletedExamList(subjectId: String): Flow<Resource<ExamListResponse>>

    fun callToGetExamInfo(id: Int): Flow<Resource<ExamInfoResponse>>

    fun callToStartExam(examId: String): Flow<Resource<StartExamResponse>>

    /**
     * Suspending and bare: the caller must be in a coroutine to obtain the Flow, and emissions
     * carry no Resource status.
     */
    suspend fun callToGetAllClassData(): Flow<ClassListResponse>

    suspend fun callToGetAllSchoolData(): Flow<SchoolListResponse>

    suspend fun callToGetAllSubjectData(): Flow<SubjectFeedResponse>

    fun callToGetPracticeList(id: Int): Flow<Resource<PracticeListResponse>>

    /**
     * Emits PracticeListResponse like callToGetPracticeList, not the MCQListResponse of
     * callToGetMCQQuestionList.
     */
    fun callToGetMCQList(id: Int): Flow<Resource<PracticeListResponse>>

    fun callToGetNotesList(id: Int): Flow<Resource<NotesResponse>>

    /**
     * Shares SubmitAnswerParams with callToCompleteTest, so the same parameters object can be sent
     * to either.
     */
    fun callToSubmitAnswer(submitAnswerParams: SubmitAnswerParams): Flow<Resource<CommonResponse>>

    fun callToClearPracticeList(chapterId: Int): Flow<Resource<CommonResponse>>

    fun callToCompleteTest(submitAnswerParams: SubmitAnswerParams): Flow<Resource<CommonResponse>>

    /**
     * Two Int arguments in a row; a swap compiles unnoticed.
     */
    fun callToGetChapterTutorialList(
        id: Int,
        sahayikaId: Int
    ): Flow<Resource<ChapterTutorialResponse>>

    fun callToGetVendorChapterTutorialList(id: Int): Flow<Resource<ChapterTutorialResponse>>

    fun callToUploadSEAnswer(
        plusQuestionId: Int,
        answerUrl: String
    ): Flow<Resource<UploadSEAnswerResponse>>

    fun callToGetQuestionPlanList(boardId: String): Flow<Resource<QuestionPlanResponse>>

    fun callToUpdateClass(updateClassParams: UpdateClassParams): Flow<Resource<UpdateClassResponse>>

    fun callToAddQuestion(postQuestionParams: PostQuestionParams): Flow<Resource<CommonResponse>>

    fun callToGetFAQList(): Flow<Resource<FAQListResponse>>

    fun callToGetMCQQuestionList(id: Int): Flow<Resource<MCQListResponse>>

    fun callToGetHomeFeed(): Flow<Resource<HomeFeedResponse>>

    fun callToGetHomeLatestFeed(vendorId: String): Flow<Resource<HomeLatestFeedResponse>>

    suspend fun callToGetHomeFeedFromLocal(): Flow<HomeFeedResponse>

    fun callToGetSubjectFeed(): Flow<Resource<SubjectFeedResponse>>

    fun callToGetSubjectFeedForSelectiveSubjects(classId: Int): Flow<Resource<SubjectFeedResponse>>

    fun callToSubmitExamAnswers(submitExamAnswerParams: SubmitExamAnswerParams): Flow<Resource<SubmitAnswerResponse>>

    /**
     * Pairs with getChildrenById: both suspend, and the second returns a bare Flow of Children for
     * the given id.
     */
    suspend fun insertChildren(children: Children)

    fun callToGetChapterAccessDetails(subjectId: Int): Flow<Resource<NormalResponse>>

    fun callToGetChosenSubjects(boardId: Int): Flow<Resource<ChosenSubjectsResponse>>

    suspend fun getChildrenById(childrenId: Int): Flow<Children>

    fun checkSupport(): Flow<Resource<CheckSupportResponse>>

    fun sendFeedback(sendFeedbackParams: SendFeedbackParams): Flow<Resource<CommonResponse>>

    /**
     * deleteAllSEAnswer takes a chapter id while deleteSEAnswer takes a question id, both Int, so
     * passing one to the other compiles.
     */
    fun deleteAllSEAnswer(chapterId: Int): Flow<Resource<CommonResponse>>

    fun deleteSEAnswer(questionId: Int): Flow<Resource<CommonResponse>>

    fun getNoteAccess(subjectId: Int): Flow<Resource<CommonResponse>>

    /**
     * Both foundation lookups emit TopicDetailsResponse, one keyed by topic id, the other by
     * chapter id.
     */
    fun getFoundationTopicDetails(topicId: Int): Flow<Resource<TopicDetailsResponse>>

    fun getFoundationChapterDetails(chapterId: Int): Flow<Resource<TopicDetailsResponse>>

    fun callToUpdateFcmToken(fcmToken: String): Flow<Resource<CommonResponse>>
}
