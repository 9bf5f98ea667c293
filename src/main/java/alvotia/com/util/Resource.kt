package alvotia.com.util

import okhttp3.ResponseBody

/**
 * The state of one repository call: Loading first, then Success or Failure. A Failure from an
 * HTTP error keeps its code and error body; any other failure has both null.
 */
sealed class Resource<out T> {
    data class Success<out T>(val value: T) : Resource<T>()
    data class Failure(val errorCode: Int?, val errorBody: ResponseBody?) : Resource<Nothing>()
    object Loading : Resource<Nothing>()
}
