/*
 * Carries app-wide settings read from a response; every field is nullable and defaults to null, so
 * any key the server leaves out stays null.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

data class Settings (

    @SerializedName("select_total_subjects")
    val maxSelectSubjects: Int? =null,
    val phone: String?=null,
    val email: String?=null,
    val credit:Int?=null,
    val amount:Int?=null,
    @SerializedName("plus_access")
    val plusAccess: Int? =null,
    @SerializedName("class_access")
    val classAccess: Int? =null,
    @SerializedName("active_tutor_video")
    val activeTutorVideo: Int? =null,
    @SerializedName("redeem_coupon")
    val redeemCoupon: String?=null,
    @SerializedName("active_redeem_coupon")
    val activeRedeemCoupon: Int? =null,

    val specialCase:Boolean?=null,
    val extraInfo:Boolean?=null,
)
