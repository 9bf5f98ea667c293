/*
 * Declares three fetches that take no arguments, for announcements, credit history and
 * subscriptions. Each one returns a Flow of Resource that wraps its response.
 */
package alvotia.com.repo.more

import kotlinx.coroutines.flow.Flow
import alvotia.com.data.models.get.AnnouncementListResponse
import alvotia.com.data.models.get.CreditHistoryResponse
import alvotia.com.data.models.get.subscription.SubscriptionListResponse
import alvotia.com.util.Resource

interface MoreRepo {
    fun callToGetAnnouncementList(): Flow<Resource<AnnouncementListResponse>>

    fun callToGetCreditHistory(): Flow<Resource<CreditHistoryResponse>>

    fun callToGetSubscriptionList(): Flow<Resource<SubscriptionListResponse>>
}
