/*
 * Serves the three MoreRepo fetches by handing ApiInterface the stored bearer token and vendor id
 * inside NetworkUtils.safeApiCall, which produces the Flow of Resource. Both values are read from
 * SharedPref inside the request lambda, so they reflect what is stored when the call runs rather
 * than at construction. The credit history fetch also writes the returned credit count back to
 * SharedPref before passing the response on.
 */
package alvotia.com.repo.more

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import alvotia.com.data.api.ApiInterface
import alvotia.com.data.models.get.AnnouncementListResponse
import alvotia.com.data.models.get.CreditHistoryResponse
import alvotia.com.data.models.get.subscription.SubscriptionListResponse
import alvotia.com.util.NetworkUtils
import alvotia.com.util.Resource
import alvotia.com.util.SharedPref

class MoreRepoImpl @Inject constructor(
    private val context: Context,
    private val apiInterface: ApiInterface
) : MoreRepo {

    /**
     * The stored token gets a "Bearer " prefix. With no token stored, an empty string is sent
     * rather than a bare prefix.
     */
    private fun getUserToken(): String {
        return SharedPref.getUserToken(context)?.let { "Bearer $it" } ?: ""
    }

    /**
     * A missing vendor id becomes an empty string instead of null.
     */
    private fun getVendorId(): String {
        return SharedPref.getVendorId(context) ?: ""
    }

    override fun callToGetAnnouncementList(): Flow<Resource<AnnouncementListResponse>> {
        return NetworkUtils.safeApiCall {
            apiInterface.callToGetAnnouncementList(getUserToken(), getVendorId())
        }
    }

    override fun callToGetCreditHistory(): Flow<Resource<CreditHistoryResponse>> {
        return NetworkUtils.safeApiCall {
            val response = apiInterface.callToGetCreditHistory(getUserToken(), getVendorId())
            // The confirm sheet works out the credits left after a plan from this stored count.
            response.creditData?.credits?.let { SharedPref.setAvailableCreditCount(it, context) }
            // The unchanged response is the lambda's value, so callers still receive the full body
            // after the count is stored.
            response
        }
    }

    override fun callToGetSubscriptionList(): Flow<Resource<SubscriptionListResponse>> {
        return NetworkUtils.safeApiCall {
            apiInterface.callToGetSubscriptionList(getUserToken(), getVendorId())
        }
    }
}
