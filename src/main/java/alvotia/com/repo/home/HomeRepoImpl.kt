/*
 * Serves the home, exam, practice and profile screens by calling the backend through ApiInterface
 * and wrapping each request in NetworkUtils.safeApiCall, which returns a Flow<Resource<T>>. Most
 * requests carry a bearer token and a vendor id, both read from SharedPref each time a request is
 * built. A few calls also write to local storage: the home and subject feeds replace their cached
 * rows in HomeDao, exam info clears the Children rows in ExamDao, and a class update copies the
 * returned profile into SharedPref. The suspend getters return DAO flows directly, so screens can
 * show cached data without a network call.
 */
package alvotia.com.repo.home

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import alvotia.com.data.api.ApiInterface
import alvotia.com.data.api.CheckSupportResponse
import alvotia.com.data.api.ChosenSubjectsResponse
import alvotia.com.data.api.CommonResponse
import alvotia.com.data.api.NormalResponse
import alvotia.com.data.api.PostQuestionParams
import alvotia.com.data.api.SendFeedbackParams
import alvotia.com.data.api.StartExamParams
import alvotia.com.data.api.SubmitAnswerParams
import alvotia.com.data.api.SubmitExamAnswerParams
import alvotia.com.data.api.UpdateClassParams
import alvotia.com.data.api.UploadSEAudioParams
import alvotia.com.data.local.dao.ExamDao
import alvotia.com.data.local.dao.HomeDao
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
import alvotia.com.util.NetworkUtils
import alvotia.com.util.Resource
import alvotia.com.util.SharedPref

/**
 * Uses the Context only for SharedPref reads and writes, and uses the two DAOs for the cached
 * feeds and exam children.
 */
class HomeRepoImpl @Inject constructor(
    private val context: Context,
    private val apiInterface: ApiInterface,
    private val homeDao: HomeDao,
    private val examDao: ExamDao
) : HomeRepo {

    /**
     * Builds the Authorization value from the stored token, so "abc" becomes "Bearer abc". With no
     * stored token it returns an empty string, not a bare "Bearer ". The value is read on every
     * call and never kept in a field, so a token saved after login is used by the next request.
     */
    private fun getUserToken(): String {
        return SharedPref.getUserToken(context)?.let { "Bearer $it" } ?: ""
    }

    /**
     * Falls back to an empty string when no vendor id is stored, so requests still send the
     * argument.
     */
    private fun getVendorId(): String {
        return SharedPref.getVendorId(context) ?: ""
    }

    /*Alvotia Plus Category*/

    override fun callToGetAlvotiaPlusCategories(): Flow<Resource<AlvotiaPlusFeedResponse>> {
        // Like the other remote calls, the token and vendor id are read inside the lambda given to
        // safeApiCall, not when this method is called.
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToGetAlvotiaPlusCategory(
                getUserToken(),
                getVendorId()
            )
        })
    }

    /**
     * chapterId sits between the token and the vendor id, and this order must match the
     * ApiInterface signature.
     */
    override fun callToGetSEChapterDetails(chapterId: Int): Flow<Resource<SEChapterDetailsResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToGetSEChapterDetails(
                getUserToken(),
                chapterId,
                getVendorId()
            )
        })
    }

    /**
     * type is passed to the chapter feed endpoint unchanged, alongside the id.
     */
    override fun callToGetChapterDetails(
        id: Int,
        type: Int
    ): Flow<Resource<ChapterFeedResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToGetChapterFeed(
                getUserToken(), id, type, getVendorId()
            )
        })
    }

    /**
     * Same response type as callToGetChapterDetails, but it hits the vendor endpoint and sends no
     * type.
     */
    override fun callToGetVendorChapterDetails(id: Int): Flow<Resource<ChapterFeedResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToGetVendorChapterFeed(
                getUserToken(), id, getVendorId()
            )
        })
    }

    /**
     * The subject id is a String here, while the chapter and practice calls take Int ids.
     */
    override fun callToGetExamList(subjectId: String): Flow<Resource<ExamListResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToGetExamList(getUserToken(), subjectId, getVendorId())
        })
    }

    override fun callToGetMockTestAccessDetails(examId: String): Flow<Resource<CommonResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToGetMockTestAccessDetails(getUserToken(), examId, getVendorId())
        })
    }

    override fun callToGetCompletedExamList(subjectId: String): Flow<Resource<ExamListResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToGetCompletedExamList(getUserToken(), subjectId, getVendorId())
        })
    }

    /**
     * The Children rows are deleted only after the exam info request returns. If the request
     * throws, the deletion line is never reached and the stored children stay as they were. The
     * rows written through insertChildren are therefore cleared each time exam info is loaded
     * again.
     */
    override fun callToGetExamInfo(id: Int): Flow<Resource<ExamInfoResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            val examInfoResponse = apiInterface.callToGetExamInfo(getUserToken(), id, getVendorId())
            //Delete all children details after the API call
            examDao.deleteAllChildrenDetails()
            examInfoResponse
        })
    }

    /**
     * Only the exam id goes in the request body, and no vendor id is sent with this call.
     */
    override fun callToStartExam(examId: String): Flow<Resource<StartExamResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            val startExamParams = StartExamParams(
                exam_id = examId
            )
            // Starts the exam
            apiInterface.callToStartExam(getUserToken(), startExamParams)
        })
    }

    /**
     * Reads straight from HomeDao with no network call. The flow delivers whatever the table
     * holds.
     */
    override suspend fun callToGetAllClassData(): Flow<ClassListResponse> {
        return homeDao.getAllClassDetailsData()
    }

    /**
     * Local read only, with no remote refresh in this class.
     */
    override suspend fun callToGetAllSchoolData(): Flow<SchoolListResponse> {
        return homeDao.getAllSchoolDetailsData()
    }


    /**
     * Emits the rows that callToGetSubjectFeed writes, so it stays empty until that call has
     * succeeded once.
     */
    override suspend fun callToGetAllSubjectData(): Flow<SubjectFeedResponse> {
        return homeDao.getAllSubjectDetailsData()
    }

    /**
     * Fetches the practice questions for the given id, passing the token and vendor id.
     */
    override fun callToGetPracticeList(id: Int): Flow<Resource<PracticeListResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToGetPracticeQuestions(getUserToken(), id, getVendorId())
        })
    }

    /**
     * Uses the MCQ endpoint but is typed as PracticeListResponse. For the MCQListResponse shape,
     * see callToGetMCQQuestionList.
     */
    override fun callToGetMCQList(id: Int): Flow<Resource<PracticeListResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToGetMCQQuestions(getUserToken(), id, getVendorId())
        })
    }

    override fun callToGetNotesList(id: Int): Flow<Resource<NotesResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToGetNotes(getUserToken(), id, getVendorId())
        })
    }

    /**
     * All answer data comes from the caller's params, and no vendor id is added here.
     */
    override fun callToSubmitAnswer(submitAnswerParams: SubmitAnswerParams): Flow<Resource<CommonResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToSubmitAnswer(getUserToken(), submitAnswerParams)
        })
    }

    /**
     * Clears the stored practice answers for the chapter on the server. Nothing local is touched.
     */
    override fun callToClearPracticeList(chapterId: Int): Flow<Resource<CommonResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToClearPracticeAnswer(getUserToken(), chapterId, getVendorId())
        })
    }

    /**
     * Reuses SubmitAnswerParams with a different endpoint that marks the test as complete.
     */
    override fun callToCompleteTest(submitAnswerParams: SubmitAnswerParams): Flow<Resource<CommonResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToCompleteTest(getUserToken(), submitAnswerParams)
        })
    }

    /**
     * sahayikaId is forwarded between id and the vendor id, in that order.
     */
    override fun callToGetChapterTutorialList(
        id: Int,
        sahayikaId: Int
    ): Flow<Resource<ChapterTutorialResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToGetChapterTutorialList(
                getUserToken(),
                id,
                sahayikaId,
                getVendorId()
            )
        })
    }

    /**
     * Vendor counterpart of callToGetChapterTutorialList, without sahayikaId.
     */
    override fun callToGetVendorChapterTutorialList(id: Int): Flow<Resource<ChapterTutorialResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToGetVendorTutorialList(
                getUserToken(),
                id,
                getVendorId()
            )
        })
    }

    /**
     * The vendor id goes inside the UploadSEAudioParams body rather than as a separate argument.
     * It is read from SharedPref with the same empty-string fallback that getVendorId uses.
     */
    override fun callToUploadSEAnswer(
        plusQuestionId: Int,
        answerUrl: String
    ): Flow<Resource<UploadSEAnswerResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToUploadSpokenEnglishAnswer(
                getUserToken(),
                UploadSEAudioParams(plusQuestionId, answerUrl, SharedPref.getVendorId(context) ?: "")
            )
        })
    }

    /**
     * boardId is passed as a String, unlike callToGetChosenSubjects, which takes an Int board id.
     */
    override fun callToGetQuestionPlanList(boardId: String): Flow<Resource<QuestionPlanResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToGetQuestionPlans(
                getUserToken(),
                boardId,
                getVendorId()
            )
        })
    }

    /**
     * When the response has updateClassData, the profile is written to SharedPref before the
     * response is returned. If it is null, nothing is stored and the response is still passed
     * through.
     */
    override fun callToUpdateClass(updateClassParams: UpdateClassParams): Flow<Resource<UpdateClassResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            val updateClassResponse =
                apiInterface.callToUpdateClass(getUserToken(), updateClassParams)

            val updateClassData = updateClassResponse.updateClassData
            if (updateClassData != null) {
                // The board id and the profile image are written only when non-null, so earlier
                // stored values survive a response without them. The other fields are written as
                // received.
                updateClassData.board?.let { SharedPref.setBoardId(it, context) }
                // The id, first name, phone and city id go through toString(). On a nullable value
                // that is null, Kotlin's toString gives the text "null", and that text would be
                // stored.
                SharedPref.setUserId(updateClassData.id.toString(), context)
                SharedPref.setUserFullName(updateClassData.firstName.toString(), context)
                SharedPref.setUserPhone(updateClassData.phone.toString(), context)
                SharedPref.setUserCityName(updateClassData.cityName, context)
                SharedPref.setUserClass(updateClassData.className, context)
                updateClassData.profileImage?.let { SharedPref.setUserProfile(it, context) }
                SharedPref.setUserPincode(updateClassData.pincode, context)
                SharedPref.setUserCityId(updateClassData.cityId.toString(), context)
                SharedPref.setUserWhatsappNumber(updateClassData.whatsappNumber, context)
                SharedPref.setUserSchoolName(updateClassData.schoolName, context)
                SharedPref.setUserAddress(updateClassData.address, context)
                // The same romanLetter is stored under two keys, so the saved roman letter and the
                // current class roman letter match after an update.
                SharedPref.setRomanLetter(updateClassData.romanLetter, context)
                SharedPref.setCurrentClassRomanLetter(updateClassData.romanLetter, context)
                SharedPref.setUserBloodGroup(updateClassData.blood_group, context)
                SharedPref.setUserSection(updateClassData.section, context)
                SharedPref.setUserRollNo(updateClassData.roll_number, context)
                SharedPref.setUserDOB(updateClassData.dob, context)
                SharedPref.setUserBSID(updateClassData.bsId, context)
                SharedPref.setUserGuardianName(updateClassData.guardianName, context)
            }
            updateClassResponse
        })
    }

    /**
     * Posts the caller's question params with the token only.
     */
    override fun callToAddQuestion(postQuestionParams: PostQuestionParams): Flow<Resource<CommonResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToAddQuestion(getUserToken(), postQuestionParams)
        })
    }

    /**
     * No vendor id is sent for the FAQ list.
     */
    override fun callToGetFAQList(): Flow<Resource<FAQListResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToGetFAQ(getUserToken())
        })
    }

    /**
     * Unlike callToGetMCQList, this call sends only the token and the id, and it yields
     * MCQListResponse.
     */
    override fun callToGetMCQQuestionList(id: Int): Flow<Resource<MCQListResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToGetMCQQuestionList(getUserToken(), id)
        })
    }


    /*Home*/

    override fun callToGetHomeFeed(): Flow<Resource<HomeFeedResponse>> {
        // The fetched feed replaces the cache: the old home rows are deleted, then the new
        // response is inserted, so callToGetHomeFeedFromLocal then emits only the latest feed. If
        // the request throws, neither DAO call runs.
        return NetworkUtils.safeApiCall(apiCall = {
            val homeResponse = apiInterface.callToGetHomeFeed(getUserToken(), getVendorId())

            //First delete details, then again insert it
            homeDao.deleteHomeDetails()
            homeDao.insertHomeFeedDetails(homeResponse)

            homeResponse
        })
    }

    /**
     * Uses the vendorId argument given by the caller instead of getVendorId().
     */
    override fun callToGetHomeLatestFeed(vendorId: String): Flow<Resource<HomeLatestFeedResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            //safe call for network request
            apiInterface.callToGetHomeLatestFeed(getUserToken(), vendorId)
        })
    }

    /**
     * Emits the cache that callToGetHomeFeed writes.
     */
    override suspend fun callToGetHomeFeedFromLocal(): Flow<HomeFeedResponse> {
        return homeDao.getAllHomeFeedData()
    }

    /**
     * Same delete-then-insert replacement as the home feed, which feeds callToGetAllSubjectData.
     */
    override fun callToGetSubjectFeed(): Flow<Resource<SubjectFeedResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            val subjectFeedResponse =
                apiInterface.callToGetSubjectFeed(getUserToken(), getVendorId())

            //First delete details, then again insert it
            homeDao.deleteSubjectDetails()
            homeDao.insertSubjectDetails(subjectFeedResponse)
            subjectFeedResponse
        })
    }

    /**
     * Sends no user token, only the class id and the vendor id, and does not touch the subject
     * cache.
     */
    override fun callToGetSubjectFeedForSelectiveSubjects(classId: Int): Flow<Resource<SubjectFeedResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            //safe call for network request
            apiInterface.callToGetSubjectFeedForSelectiveSubject(classId, getVendorId())
        })
    }


    /**
     * Returns SubmitAnswerResponse, unlike the practice submit, which returns CommonResponse.
     */
    override fun callToSubmitExamAnswers(submitExamAnswerParams: SubmitExamAnswerParams): Flow<Resource<SubmitAnswerResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToSubmitExamAnswer(getUserToken(), submitExamAnswerParams)
        })
    }

    /**
     * Rows stored here are wiped by the next callToGetExamInfo.
     */
    override suspend fun insertChildren(children: Children) {
        examDao.insertChildrenDetails(children)
    }

    /**
     * Only this access check yields NormalResponse. The note and mock test checks yield
     * CommonResponse.
     */
    override fun callToGetChapterAccessDetails(subjectId: Int): Flow<Resource<NormalResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToCheckChapterAccess(getUserToken(), subjectId, getVendorId())
        })
    }

    /**
     * Passes the board id as an Int, between the token and the vendor id.
     */
    override fun callToGetChosenSubjects(boardId: Int): Flow<Resource<ChosenSubjectsResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToGetChosenSubjects(getUserToken(), boardId, getVendorId())
        })
    }

    /**
     * Emits the stored Children for that id, as written by insertChildren.
     */
    override suspend fun getChildrenById(childrenId: Int): Flow<Children> {
        return examDao.getChildrenById(childrenId)
    }

    /**
     * Sends only the token and vendor id, with no other parameters.
     */
    override fun checkSupport(): Flow<Resource<CheckSupportResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToGetCheckSupport(getUserToken(), getVendorId())
        })
    }

    /**
     * The feedback body comes entirely from the caller, with no vendor id added.
     */
    override fun sendFeedback(sendFeedbackParams: SendFeedbackParams): Flow<Resource<CommonResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToSendFeedback(getUserToken(), sendFeedbackParams)
        })
    }

    /**
     * Removes every spoken answer of a chapter on the server. deleteSEAnswer removes one
     * question's answer.
     */
    override fun deleteAllSEAnswer(chapterId: Int): Flow<Resource<CommonResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToDeleteAllSEAnswers(getUserToken(), chapterId, getVendorId())
        })
    }

    /**
     * Takes a question id, not a chapter id.
     */
    override fun deleteSEAnswer(questionId: Int): Flow<Resource<CommonResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToDeleteSEAnswer(getUserToken(), questionId, getVendorId())
        })
    }

    /**
     * Checks note access by subject id.
     */
    override fun getNoteAccess(subjectId: Int): Flow<Resource<CommonResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToAccessNote(getUserToken(), subjectId, getVendorId())
        })
    }

    /**
     * Topic and chapter details share TopicDetailsResponse but use separate endpoints.
     */
    override fun getFoundationTopicDetails(topicId: Int): Flow<Resource<TopicDetailsResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.getFoundationTopicDetails(getUserToken(), topicId, getVendorId())
        })
    }

    /**
     * Fetches foundation details for a chapter id rather than a topic id.
     */
    override fun getFoundationChapterDetails(chapterId: Int): Flow<Resource<TopicDetailsResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.getFoundationChapterDetails(getUserToken(), chapterId, getVendorId())
        })
    }

    /**
     * The vendor id comes before the FCM token in the argument order.
     */
    override fun callToUpdateFcmToken(fcmToken: String): Flow<Resource<CommonResponse>> {
        return NetworkUtils.safeApiCall(apiCall = {
            apiInterface.callToUpdateFCMToken(getUserToken(), getVendorId(), fcmToken)
        })
    }
}
