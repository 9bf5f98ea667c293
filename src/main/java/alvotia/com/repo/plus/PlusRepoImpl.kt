/*
 * Answers both PlusRepo lookups through NetworkUtils.safeApiCall. Each ApiInterface request gets
 * the stored bearer token first and the vendor id last. Both values are read from SharedPref
 * inside the request lambda and become empty strings when nothing is stored.
 */
package alvotia.com.repo.plus

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import alvotia.com.data.api.ApiInterface
import alvotia.com.data.api.CommonResponse
import alvotia.com.util.NetworkUtils
import alvotia.com.util.Resource
import alvotia.com.util.SharedPref

class PlusRepoImpl @Inject constructor(
    private val context: Context,
    private val apiInterface: ApiInterface
) : PlusRepo {

    private fun getUserToken(): String {
        return SharedPref.getUserToken(context)?.let { "Bearer $it" } ?: ""
    }

    private fun getVendorId(): String {
        return SharedPref.getVendorId(context) ?: ""
    }

    override fun callToGetVideoAccessDetails(tutorialId: String): Flow<Resource<CommonResponse>> {
        return NetworkUtils.safeApiCall {
            apiInterface.callToGetVideoAccessDetails(getUserToken(), tutorialId, getVendorId())
        }
    }

    /**
     * The four integers pass through unchanged in the order tutorial, chapter, subject, free flag,
     * between the token and the vendor id.
     */
    override fun callToGetTutorixVideoAccessDetails(
        tutorialId: Int,
        chapterId: Int,
        subjectId: Int,
        isFree: Int
    ): Flow<Resource<CommonResponse>> {
        return NetworkUtils.safeApiCall {
            apiInterface.callToGetTutorixVideoAccessDetails(
                getUserToken(), tutorialId, chapterId, subjectId, isFree, getVendorId()
            )
        }
    }
}
