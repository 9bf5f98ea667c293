package alvotia.com.util

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

object NetworkUtils {
    /**
     * Emits Loading, then Success with the result of apiCall, or Failure. apiCall runs on the IO
     * dispatcher, so it may also read and write the local database.
     */
    fun <T> safeApiCall(apiCall: suspend () -> T): Flow<Resource<T>> = flow {
        emit(Resource.Loading)
        val result = try {
            Resource.Success(apiCall())
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            Resource.Failure(e.code(), e.response()?.errorBody())
        } catch (e: Exception) {
            Resource.Failure(null, null)
        }
        emit(result)
    }.flowOn(Dispatchers.IO)
}
