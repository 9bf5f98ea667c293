/*
 * Declares two video access lookups: one by a string tutorial id, and one by Tutorix integer ids
 * with a free flag.
 */
package alvotia.com.repo.plus

import kotlinx.coroutines.flow.Flow
import alvotia.com.data.api.CommonResponse
import alvotia.com.util.Resource

interface PlusRepo {
    fun callToGetVideoAccessDetails(tutorialId: String): Flow<Resource<CommonResponse>>

    fun callToGetTutorixVideoAccessDetails(
        tutorialId: Int,
        chapterId: Int,
        subjectId: Int,
        isFree: Int
    ): Flow<Resource<CommonResponse>>
}
