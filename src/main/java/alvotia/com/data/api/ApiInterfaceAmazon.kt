/*
 * Declares one suspend Retrofit call that posts an AddUserLogin body with the token in the
 * Authorization header, and parses an UpdateUserLoginResponse.
 */
package alvotia.com.data.api

import alvotia.com.data.models.get.UpdateUserLoginResponse
import alvotia.com.data.models.post.AddUserLogin
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiInterfaceAmazon {

    @POST("updateUserLogin")
    suspend fun updateUserLogin(
        @Header("Authorization") token: String,
        @Body addUserLogin: AddUserLogin
    ): UpdateUserLoginResponse
}
