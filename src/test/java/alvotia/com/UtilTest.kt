package alvotia.com

import androidx.appcompat.view.ContextThemeWrapper
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import alvotia.com.util.NetworkUtils
import alvotia.com.util.Resource
import alvotia.com.util.SharedPref
import alvotia.com.util.SharedPref.Companion.getBoardId
import alvotia.com.util.SharedPref.Companion.getRomanLetter
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class UtilTest : TestSupport() {

    @Test
    fun safeApiCallEmitsLoadingThenSuccessOrAFailureKeepingTheHttpCodeAndBody() = runBlocking {
        assertEquals(
            listOf(Resource.Loading, Resource.Success("ok")),
            NetworkUtils.safeApiCall { "ok" }.toList()
        )

        val body = """{"message":"Unauthenticated"}""".toResponseBody("application/json".toMediaType())
        val http = NetworkUtils.safeApiCall<String>(apiCall = {
            throw HttpException(Response.error<String>(401, body))
        }).toList()
        assertEquals(2, http.size)
        assertEquals(Resource.Loading, http[0])
        val failure = http[1] as Resource.Failure
        assertEquals(401, failure.errorCode)
        assertEquals("""{"message":"Unauthenticated"}""", failure.errorBody!!.string())

        val offline = NetworkUtils.safeApiCall<String> { throw IOException("no route") }.toList()
        assertEquals(listOf(Resource.Loading, Resource.Failure(null, null)), offline)
    }

    @Test
    fun clearPreferencesDropsTheSessionAndKeepsExactlyTheBrandingGiven() {
        SharedPref.setUserToken("Bearer abc", context)
        SharedPref.setUserId("7", context)
        SharedPref.setClassId("6", context)
        SharedPref.setBoardId(2, context)
        SharedPref.setThemeType(1, context)
        SharedPref.setVendorName("Old school", context)
        SharedPref.setVendorId("1", context)
        SharedPref.setPrimaryColor("#000000", context)
        SharedPref.setLogo("old.png", context)
        SharedPref.setIsSpecialCase(false, context)
        SharedPref.setIsExtraInfoRequired(true, context)

        SharedPref.clearPreferences(context, "136", "#112233", "#445566", "logo.png", true, false)

        assertNull(SharedPref.getUserToken(context))
        assertNull(SharedPref.getUserID(context))
        assertNull(SharedPref.getClassId(context))
        assertEquals(0, SharedPref.getBoardId(context))
        assertEquals(0, SharedPref.getThemeType(context))
        assertNull(SharedPref.getVendorName(context))
        assertEquals("136", SharedPref.getVendorId(context))
        assertEquals("#112233", SharedPref.getPrimaryColor(context))
        assertEquals("#445566", SharedPref.getSecondaryColor(context))
        assertEquals("logo.png", SharedPref.getLogo(context))
        assertTrue(SharedPref.getIsSpecialCase(context))
        assertFalse(SharedPref.getIsExtraInfoRequired(context))
    }

    @Test
    fun contextExtensionGettersReadWhatThePlainFormsRead() {
        val screen = ContextThemeWrapper(context, R.style.Base_Theme_AlvotiaNew)
        assertEquals(0, screen.getBoardId())
        assertNull(screen.getRomanLetter())
        SharedPref.setBoardId(3, context)
        SharedPref.setRomanLetter("VI", context)
        assertEquals(3, screen.getBoardId())
        assertEquals(SharedPref.getBoardId(context), screen.getBoardId())
        assertEquals("VI", screen.getRomanLetter())
        assertEquals(SharedPref.getRomanLetter(context), screen.getRomanLetter())
    }
}
