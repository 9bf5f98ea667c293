/*
 * Declares the app's server endpoints as Retrofit suspend functions, one per call. Each turns its
 * parameters into a request and parses the JSON reply into a response model. @Body objects become
 * the request body, @Query values become URL query parameters and @Header values become headers,
 * so callers pass the token and vendor id on every call that declares them. Paths have no leading
 * slash, so each resolves relative to the base URL's path. Because every method returns the model
 * directly, an HTTP error status or a network failure reaches the calling coroutine as an
 * exception, not as a value.
 */
package alvotia.com.data.api

import alvotia.com.data.models.get.AlvotiaPlusFeedResponse
import alvotia.com.data.models.get.AnnouncementListResponse
import alvotia.com.data.models.get.BoardListResponse
import alvotia.com.data.models.get.ChapterFeedResponse
import alvotia.com.data.models.get.ChapterTutorialResponse
import alvotia.com.data.models.get.CityListResponse
import alvotia.com.data.models.get.CreditHistoryResponse
import alvotia.com.data.models.get.ClassListResponse
import alvotia.com.data.models.get.HomeFeedResponse
import alvotia.com.data.models.get.HomeLatestFeedResponse
import alvotia.com.data.models.get.MCQListResponse
import alvotia.com.data.models.get.NotesResponse
import alvotia.com.data.models.get.QuestionPlanResponse
import alvotia.com.data.models.get.SEChapterDetailsResponse
import alvotia.com.data.models.get.SchoolListResponse
import alvotia.com.data.models.get.SettingsResponse
import alvotia.com.data.models.get.SubjectFeedResponse
import alvotia.com.data.models.get.TopicDetailsResponse
import alvotia.com.data.models.get.exam.ExamInfoResponse
import alvotia.com.data.models.get.exam.ExamListResponse
import alvotia.com.data.models.get.exam.FAQListResponse
import alvotia.com.data.models.get.exam.PracticeListResponse
import alvotia.com.data.models.get.subscription.SubscriptionListResponse
import alvotia.com.data.models.post.CompleteProfileResponse
import alvotia.com.data.models.post.GeneralResponse
import alvotia.com.data.models.post.LoginParams
import alvotia.com.data.models.post.LoginResponse
import alvotia.com.data.models.post.SignupParams
import alvotia.com.data.models.post.SignupResponse
import alvotia.com.data.models.post.StartExamResponse
import alvotia.com.data.models.post.SubmitAnswerResponse
import alvotia.com.data.models.post.UpdateClassResponse
import alvotia.com.data.models.post.UpdateProfileResponse
import alvotia.com.data.models.post.UploadSEAnswerResponse
import alvotia.com.data.models.post.VerifyOTPResponse
import alvotia.com.data.models.post.VerifyRegisterOTPParams
import alvotia.com.data.models.post.VerifyResetOTPResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Only methods with an Authorization parameter send a token. Login, register, the OTP and reset
 * calls, the board and class lists, settings and callToGetSubjectFeedForSelectiveSubject send
 * none.
 */
interface ApiInterface {

    /* Auth */

    @POST("callToLoginApi")
    suspend fun callToLoginApi(@Body loginParams: LoginParams): VerifyOTPResponse

    @POST("callToRegisterApi")
    suspend fun callToRegisterApi(@Body signupParams: SignupParams): SignupResponse

    @GET("getBoardList")
    suspend fun getBoardList(@Header("vendor-id") vendorId: String): BoardListResponse

    @POST("callToVerifyRegisterOTP")
    suspend fun callToVerifyRegisterOTP(@Body verifyOTPParams: VerifyRegisterOTPParams): VerifyOTPResponse

    /**
     * boardId is an Int query here but a String in callToGetQuestionPlans. Both reach the URL as
     * text, for example boardId=3.
     */
    @GET("getClassesList")
    suspend fun getClassesList(
        @Query("boardId") boardId: Int,
        @Header("vendor-id") vendorId: String
    ): ClassListResponse

    /**
     * ResetPasswordParams is also the body of callToVerifyResetOtp and callToChangePassword, and
     * any field a caller leaves unset stays null.
     */
    @POST("callToResetPassword")
    suspend fun callToResetPassword(@Body resetPasswordParams: ResetPasswordParams): GeneralResponse

    /**
     * Retrofit sends the Authorization value exactly as passed, so callers must supply the
     * complete header value.
     */
    @GET("callToGetSchoolList")
    suspend fun callToGetSchoolList(
        @Header("Authorization") token: String,
        @Query("pinCode") pinCode: Int,
        @Header("vendor-id") vendorId: String
    ): SchoolListResponse

    @Multipart
    @POST("callToUpdateUserProfile")
    suspend fun callToUpdateUserProfile(
        @Header("Authorization") token: String,
        @Part pincode: MultipartBody.Part,
        @Part password: MultipartBody.Part,
        @Part confirmPassword: MultipartBody.Part,
        @Part schoolName: MultipartBody.Part,
        @Part schoolCode: MultipartBody.Part,
        @Part profileImage: MultipartBody.Part?
    ): LoginResponse

    /**
     * Replies parse as SignupResponse, the same model that callToRegisterApi uses.
     */
    @POST("callToSendOTP")
    suspend fun callToSendOTP(@Body sendOTPParams: SendOTPParams): SignupResponse

    /**
     * The vendor id travels inside CompleteProfileParams here, because this call sends no
     * vendor-id header.
     */
    @POST("callToCompleteRegistration")
    suspend fun callToCompleteRegistration(
        @Header("Authorization") token: String,
        @Body completeProfileParams: CompleteProfileParams
    ): CompleteProfileResponse

    @POST("callToVerifyResetOtp")
    suspend fun callToVerifyResetOtp(@Body resetPasswordParams: ResetPasswordParams): VerifyResetOTPResponse

    @GET("callToGetCities")
    suspend fun callToGetCities(
        @Header("Authorization") token: String,
        @Header("vendor-id") vendorId: String
    ): CityListResponse

    /* Home */

    @GET("callToGetAlvotiaPlusCategory")
    suspend fun callToGetAlvotiaPlusCategory(
        @Header("Authorization") token: String,
        @Header("vendor-id") vendorId: String
    ): AlvotiaPlusFeedResponse

    @GET("callToGetSEChapterDetails")
    suspend fun callToGetSEChapterDetails(
        @Header("Authorization") token: String,
        @Query("chapterId") chapterId: Int,
        @Header("vendor-id") vendorId: String
    ): SEChapterDetailsResponse

    /**
     * Both id and type are Int queries, so id 5 and type 2 request
     * callToGetChapterFeed?id=5&type=2 relative to the base URL.
     */
    @GET("callToGetChapterFeed")
    suspend fun callToGetChapterFeed(
        @Header("Authorization") token: String,
        @Query("id") id: Int,
        @Query("type") type: Int,
        @Header("vendor-id") vendorId: String
    ): ChapterFeedResponse

    /**
     * Returns the same reply model as callToGetChapterFeed but takes no type parameter.
     */
    @GET("callToGetVendorChapterFeed")
    suspend fun callToGetVendorChapterFeed(
        @Header("Authorization") token: String,
        @Query("id") id: Int,
        @Header("vendor-id") vendorId: String
    ): ChapterFeedResponse

    /**
     * subjectId is a String query here and in callToGetCompletedExamList, but an Int in
     * callToCheckChapterAccess and callToAccessNote.
     */
    @GET("callToGetExamList")
    suspend fun callToGetExamList(
        @Header("Authorization") token: String,
        @Query("subjectId") subjectId: String,
        @Header("vendor-id") vendorId: String
    ): ExamListResponse

    /**
     * The reply is a CommonResponse, so callers get only a status and a message from it.
     */
    @GET("callToGetMockTestAccessDetails")
    suspend fun callToGetMockTestAccessDetails(
        @Header("Authorization") token: String,
        @Query("examId") examId: String,
        @Header("vendor-id") vendorId: String
    ): CommonResponse

    @GET("callToGetCompletedExamList")
    suspend fun callToGetCompletedExamList(
        @Header("Authorization") token: String,
        @Query("subjectId") subjectId: String,
        @Header("vendor-id") vendorId: String
    ): ExamListResponse

    @GET("callToGetExamInfo")
    suspend fun callToGetExamInfo(
        @Header("Authorization") token: String,
        @Query("id") id: Int,
        @Header("vendor-id") vendorId: String
    ): ExamInfoResponse

    /**
     * The exam id goes in the StartExamParams body as a String, not as a query.
     */
    @POST("callToStartExam")
    suspend fun callToStartExam(
        @Header("Authorization") token: String,
        @Body startExamParams: StartExamParams
    ): StartExamResponse

    @GET("callToGetPracticeQuestions")
    suspend fun callToGetPracticeQuestions(
        @Header("Authorization") token: String,
        @Query("id") id: Int,
        @Header("vendor-id") vendorId: String
    ): PracticeListResponse

    /**
     * This call shares PracticeListResponse with callToGetPracticeQuestions and differs from it
     * only in path.
     */
    @GET("callToGetMCQQuestions")
    suspend fun callToGetMCQQuestions(
        @Header("Authorization") token: String,
        @Query("id") id: Int,
        @Header("vendor-id") vendorId: String
    ): PracticeListResponse

    @GET("callToGetNotes")
    suspend fun callToGetNotes(
        @Header("Authorization") token: String,
        @Query("id") id: Int,
        @Header("vendor-id") vendorId: String
    ): NotesResponse

    /**
     * callToSubmitAnswer and callToCompleteTest post the same SubmitAnswerParams shape to
     * different paths, and both reply with CommonResponse.
     */
    @POST("callToSubmitAnswer")
    suspend fun callToSubmitAnswer(
        @Header("Authorization") token: String,
        @Body submitAnswerParams: SubmitAnswerParams
    ): CommonResponse

    @POST("callToClearPracticeAnswer")
    suspend fun callToClearPracticeAnswer(
        @Header("Authorization") token: String,
        @Query("chapterId") chapterId: Int,
        @Header("vendor-id") vendorId: String
    ): CommonResponse

    @POST("callToCompleteTest")
    suspend fun callToCompleteTest(
        @Header("Authorization") token: String,
        @Body submitAnswerParams: SubmitAnswerParams
    ): CommonResponse

    /**
     * sahayikaId is a second Int query next to id. callToGetVendorTutorialList leaves it out but
     * returns the same ChapterTutorialResponse.
     */
    @GET("callToGetChapterTutorialList")
    suspend fun callToGetChapterTutorialList(
        @Header("Authorization") token: String,
        @Query("id") id: Int,
        @Query("sahayikaId") sahayikaId: Int,
        @Header("vendor-id") vendorId: String
    ): ChapterTutorialResponse

    @GET("callToGetVendorTutorialList")
    suspend fun callToGetVendorTutorialList(
        @Header("Authorization") token: String,
        @Query("id") id: Int,
        @Header("vendor-id") vendorId: String
    ): ChapterTutorialResponse

    /**
     * The answer is sent as the answer_url string inside a JSON body, not as a multipart file.
     */
    @POST("callToUploadSpokenEnglishAnswer")
    suspend fun callToUploadSpokenEnglishAnswer(
        @Header("Authorization") token: String,
        @Body uploadSEAudioParams: UploadSEAudioParams
    ): UploadSEAnswerResponse

    @GET("callToGetQuestionPlans")
    suspend fun callToGetQuestionPlans(
        @Header("Authorization") token: String,
        @Query("boardId") boardId: String,
        @Header("vendor-id") vendorId: String
    ): QuestionPlanResponse

    /**
     * Class id, vendor id and the subject list all go inside UpdateClassParams rather than in
     * headers.
     */
    @POST("callToUpdateClass")
    suspend fun callToUpdateClass(
        @Header("Authorization") token: String,
        @Body updateClassParams: UpdateClassParams
    ): UpdateClassResponse

    /**
     * images is sent as a list of strings in the JSON body, and this call uploads no file parts.
     */
    @POST("callToAddQuestion")
    suspend fun callToAddQuestion(
        @Header("Authorization") token: String,
        @Body postQuestionParams: PostQuestionParams
    ): CommonResponse

    /**
     * Sends just the token, with no query and no vendor-id header.
     */
    @GET("callToGetFAQ")
    suspend fun callToGetFAQ(@Header("Authorization") token: String): FAQListResponse

    @GET("callToGetMCQQuestionList")
    suspend fun callToGetMCQQuestionList(
        @Header("Authorization") token: String,
        @Query("id") id: Int
    ): MCQListResponse

    @GET("callToGetHomeFeed")
    suspend fun callToGetHomeFeed(
        @Header("Authorization") token: String,
        @Header("vendor-id") vendorId: String
    ): HomeFeedResponse

    @GET("callToGetHomeLatestFeed")
    suspend fun callToGetHomeLatestFeed(
        @Header("Authorization") token: String,
        @Header("vendor-id") vendorId: String
    ): HomeLatestFeedResponse

    /**
     * This call needs the token, while callToGetSubjectFeedForSelectiveSubject below takes a
     * classId and no token.
     */
    @GET("callToGetSubjectFeed")
    suspend fun callToGetSubjectFeed(
        @Header("Authorization") token: String,
        @Header("vendor-id") vendorId: String
    ): SubjectFeedResponse

    @GET("callToGetSubjectFeedForSelectiveSubject")
    suspend fun callToGetSubjectFeedForSelectiveSubject(
        @Query("classId") classId: Int,
        @Header("vendor-id") vendorId: String
    ): SubjectFeedResponse

    /**
     * Posts only exam_id and parses a SubmitAnswerResponse, not the CommonResponse that
     * callToSubmitAnswer returns.
     */
    @POST("callToSubmitExamAnswer")
    suspend fun callToSubmitExamAnswer(
        @Header("Authorization") token: String,
        @Body submitExamAnswerParams: SubmitExamAnswerParams
    ): SubmitAnswerResponse

    /**
     * The reply is a NormalResponse, which holds a status and a message but no videoUrl field.
     */
    @GET("callToCheckChapterAccess")
    suspend fun callToCheckChapterAccess(
        @Header("Authorization") token: String,
        @Query("subjectId") subjectId: Int,
        @Header("vendor-id") vendorId: String
    ): NormalResponse

    /**
     * The reply data is a plain list of integers inside ChosenSubjectsResponse.
     */
    @GET("callToGetChosenSubjects")
    suspend fun callToGetChosenSubjects(
        @Header("Authorization") token: String,
        @Query("boardId") boardId: Int,
        @Header("vendor-id") vendorId: String
    ): ChosenSubjectsResponse

    @GET("callToGetCheckSupport")
    suspend fun callToGetCheckSupport(
        @Header("Authorization") token: String,
        @Header("vendor-id") vendorId: String
    ): CheckSupportResponse

    @POST("callToSendFeedback")
    suspend fun callToSendFeedback(
        @Header("Authorization") token: String,
        @Body sendFeedbackParams: SendFeedbackParams
    ): CommonResponse

    @POST("callToDeleteAllSEAnswers")
    suspend fun callToDeleteAllSEAnswers(
        @Header("Authorization") token: String,
        @Query("chapterId") chapterId: Int,
        @Header("vendor-id") vendorId: String
    ): CommonResponse

    @POST("callToDeleteSEAnswer")
    suspend fun callToDeleteSEAnswer(
        @Header("Authorization") token: String,
        @Query("questionId") questionId: Int,
        @Header("vendor-id") vendorId: String
    ): CommonResponse

    @GET("callToAccessNote")
    suspend fun callToAccessNote(
        @Header("Authorization") token: String,
        @Query("subjectId") subjectId: Int,
        @Header("vendor-id") vendorId: String
    ): CommonResponse

    @GET("getFoundationTopicDetails")
    suspend fun getFoundationTopicDetails(
        @Header("Authorization") token: String,
        @Query("topicId") topicId: Int,
        @Header("vendor-id") vendorId: String
    ): TopicDetailsResponse

    @GET("getFoundationChapterDetails")
    suspend fun getFoundationChapterDetails(
        @Header("Authorization") token: String,
        @Query("chapterId") chapterId: Int,
        @Header("vendor-id") vendorId: String
    ): TopicDetailsResponse

    /**
     * fcmToken is a query value, and Retrofit URL-encodes it by default. Its place after the
     * headers in the signature does not change the request.
     */
    @POST("callToUpdateFCMToken")
    suspend fun callToUpdateFCMToken(
        @Header("Authorization") token: String,
        @Header("vendor-id") vendorId: String,
        @Query("fcmToken") fcmToken: String
    ): CommonResponse

    /* User */

    @GET("callToGetProfileDetails")
    suspend fun callToGetProfileDetails(
        @Header("Authorization") token: String,
        @Header("vendor-id") vendorId: String
    ): VerifyOTPResponse

    /**
     * Profile edits post ProfileUpdateParams as JSON, while callToUpdateUserProfile sends
     * multipart parts. The two calls also parse different reply types.
     */
    @POST("callToEditUserProfile")
    suspend fun callToEditUserProfile(
        @Header("Authorization") token: String,
        @Body profileUpdateParams: ProfileUpdateParams
    ): UpdateProfileResponse

    @POST("callToChangePassword")
    suspend fun callToChangePassword(
        @Header("Authorization") token: String,
        @Body resetPasswordParams: ResetPasswordParams
    ): CommonResponse

    /**
     * Only the two headers are sent, with no query and no body.
     */
    @POST("callToLogoutUser")
    suspend fun callToLogoutUser(
        @Header("Authorization") token: String,
        @Header("vendor-id") vendorId: String
    ): CommonResponse

    /**
     * id is a String query, and this call sends no headers at all.
     */
    @GET("callToGetSettingsData")
    suspend fun callToGetSettingsData(@Query("id") id: String): SettingsResponse

    /* More and Plus */

    @GET("callToGetAnnouncementList")
    suspend fun callToGetAnnouncementList(
        @Header("Authorization") token: String,
        @Header("vendor-id") vendorId: String
    ): AnnouncementListResponse

    @GET("callToGetCreditHistory")
    suspend fun callToGetCreditHistory(
        @Header("Authorization") token: String,
        @Header("vendor-id") vendorId: String
    ): CreditHistoryResponse

    @GET("callToGetSubscriptionList")
    suspend fun callToGetSubscriptionList(
        @Header("Authorization") token: String,
        @Header("vendor-id") vendorId: String
    ): SubscriptionListResponse

    /**
     * tutorialId is a String query here but an Int in the next call. That call also sends
     * chapterId, subjectId and isFree, all as Int queries.
     */
    @GET("callToGetVideoAccessDetails")
    suspend fun callToGetVideoAccessDetails(
        @Header("Authorization") token: String,
        @Query("tutorialId") tutorialId: String,
        @Header("vendor-id") vendorId: String
    ): CommonResponse

    @GET("callToGetTutorixVideoAccessDetails")
    suspend fun callToGetTutorixVideoAccessDetails(
        @Header("Authorization") token: String,
        @Query("tutorialId") tutorialId: Int,
        @Query("chapterId") chapterId: Int,
        @Query("subjectId") subjectId: Int,
        @Query("isFree") isFree: Int,
        @Header("vendor-id") vendorId: String
    ): CommonResponse
}
