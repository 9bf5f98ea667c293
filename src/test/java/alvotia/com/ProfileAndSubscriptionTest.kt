/*
 * Robolectric tests for two screens reached from the signed-in home. The subscription screen is
 * opened from the home's middle tab with class access turned off. Class, subject and live plans
 * each have their own cart and badge, but share one payable total that is passed on to checkout.
 * The edit-profile screen shows the stored profile, takes choices from bottom sheets and a date
 * picker, refuses incomplete input with toasts, and on save writes the server record and the
 * copies in SharedPref. `save` clears earlier toasts so that only this click's message is
 * returned.
 */
package alvotia.com

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import alvotia.com.ui.bottom_sheet_dialogs.BloodGroupBottomSheetFragment
import alvotia.com.ui.bottom_sheet_dialogs.CityBottomSheetFragment
import alvotia.com.ui.bottom_sheet_dialogs.ClassBottomSheetFragment
import alvotia.com.ui.bottom_sheet_dialogs.SchoolBottomSheetFragment
import alvotia.com.util.SharedPref

@RunWith(RobolectricTestRunner::class)
class ProfileAndSubscriptionTest : SignedInHome() {

    // ---- subscriptions ----------------------------------------------------------------------

    /** A plus user (no class access) reaches subscriptions through the home's middle tab. */
    private fun openSubscriptions(phone: String, password: String) {
        // With class access off, the home's `cvLiveClass` tab leads to subscriptions; the flag is
        // set before sign-in so that it is read at login.
        server.vendor().getAsJsonObject("setting").addProperty("class_access", 0)
        signIn(phone, password)
        home.findViewById<View>(R.id.cvLiveClass).performClick()
        waitFor("the subscriptions") { nav.currentDestination?.id == R.id.subscriptionFragmentHome }
    }

    /**
     * The test waits until the list has bound at least one row. Only rows that are already laid
     * out are returned.
     */
    private fun rows(list: Int): List<View> {
        val rv = view<RecyclerView>(list)
        waitFor("rows of the list") { rv.childCount > 0 }
        return rv.children.toList()
    }

    private fun titles(list: Int) = rows(list).map { it.findViewById<TextView>(R.id.tvTitle).text.toString() }

    private fun tapCart(list: Int, title: String) {
        rows(list).first { it.findViewById<TextView>(R.id.tvTitle).text == title }
            .findViewById<View>(R.id.btnAddToCart).performClick()
    }

    /**
     * "hidden" stands for an invisible badge, so both cases compare as a single string.
     */
    private fun badge(container: Int, count: Int) =
        if (view<View>(container).visibility == View.VISIBLE) view<TextView>(count).text.toString() else "hidden"

    /**
     * The items are parsed from a JSON array of objects, and only each item's `id` is kept.
     */
    private fun ids(json: String?) = JsonParser.parseString(json).asJsonArray.map { it.asJsonObject.get("id").asInt }

    @Test
    fun splitsSubscriptionsKeepsEachCartAndOneTotalAndChecksOutWithThem() {
        openSubscriptions("9876543210", "secret123")
        assertEquals(listOf("Class VI - full year", "Class VI - half year"), titles(R.id.rvClassSubscriptions))

        tapCart(R.id.rvClassSubscriptions, "Class VI - full year")
        assertEquals("1", badge(R.id.clCartClassesCount, R.id.tvItemCountClasses))
        assertEquals(View.VISIBLE, view<View>(R.id.llCheckoutInfoContainer).visibility)
        assertEquals("₹1999", view<TextView>(R.id.tvAmountPayable).text.toString())
        // A second tap on the same plan takes it out of the cart. With the cart empty, the badge
        // and the checkout bar disappear.
        tapCart(R.id.rvClassSubscriptions, "Class VI - full year")
        assertEquals("hidden", badge(R.id.clCartClassesCount, R.id.tvItemCountClasses))
        assertEquals(View.GONE, view<View>(R.id.llCheckoutInfoContainer).visibility)

        tapCart(R.id.rvClassSubscriptions, "Class VI - full year")
        tapCart(R.id.rvClassSubscriptions, "Class VI - half year")
        click(R.id.llSubjectsTab)
        assertEquals(listOf("Class VI - Science"), titles(R.id.rvSubjectSubscriptions))
        tapCart(R.id.rvSubjectSubscriptions, "Class VI - Science")
        click(R.id.llLiveTab)
        assertEquals(listOf("Class VI - live classes"), titles(R.id.rvLiveSubscriptions))
        tapCart(R.id.rvLiveSubscriptions, "Class VI - live classes")
        assertEquals("2", badge(R.id.clCartClassesCount, R.id.tvItemCountClasses))
        assertEquals("1", badge(R.id.clCartSubjectsCount, R.id.tvItemCountSubjects))
        assertEquals("1", badge(R.id.clCartLiveCount, R.id.tvItemCountLive))
        // The total covers all three carts: 1999 for the full year plus the half year, Science and
        // live plans comes to 4696.
        assertEquals("₹4696", view<TextView>(R.id.tvAmountPayable).text.toString())

        click(R.id.llClassesTab)
        tapCart(R.id.rvClassSubscriptions, "Class VI - full year")
        assertEquals("1", badge(R.id.clCartClassesCount, R.id.tvItemCountClasses))
        // Removing the full year leaves 4696 - 1999 = 2697.
        assertEquals("₹2697", view<TextView>(R.id.tvAmountPayable).text.toString())

        click(R.id.tvCheckoutButton)
        assertEquals(R.id.checkoutFragment, nav.currentDestination?.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        // Each cart is passed to checkout as its own JSON string, along with the combined total.
        assertEquals(listOf(4), ids(args.getString("class_cart_items")))
        assertEquals(listOf(3), ids(args.getString("subject_cart_items")))
        assertEquals(listOf(2), ids(args.getString("live_cart_items")))
        assertEquals(2697, args.getInt("total_payable"))
    }

    @Test
    fun aClassWithoutLiveSubscriptionsShowsTheNoLiveText() {
        openSubscriptions("9123456780", "learn456")
        assertEquals(listOf("Class VII - full year"), titles(R.id.rvClassSubscriptions))
        click(R.id.llLiveTab)
        // Class VII has no live plans, so the text replaces the list.
        assertEquals(View.VISIBLE, view<View>(R.id.tvNoLiveText).visibility)
        assertEquals(View.GONE, view<View>(R.id.rvLiveSubscriptions).visibility)
    }

    // ---- edit profile -----------------------------------------------------------------------

    private fun openEditProfile(phone: String, password: String) {
        signIn(phone, password)
        nav.navigate(R.id.editProfileFragment)
        waitFor("the profile") { nav.currentDestination?.id == R.id.editProfileFragment }
    }

    private fun text(id: Int) = view<TextView>(id).text.toString()

    private fun save(): String? {
        ShadowToast.reset()
        click(R.id.btnSave)
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun showsTheStoredProfileFillsTheChoicesAndSavesThemThenGoesBack() {
        openEditProfile("9876543210", "secret123")
        assertEquals(
            listOf("Asha", "9876543210", "VI", "Bengaluru", "560001", "Greenwood High", "B+", "2013-04-02", "Meena Rao"),
            listOf(R.id.etUserName, R.id.etWhatsapp, R.id.etClass, R.id.etCity, R.id.etPincode, R.id.etSchoolName,
                R.id.etBloodGroup, R.id.etDOB, R.id.etGuardianName).map(::text)
        )

        pick<ClassBottomSheetFragment>(R.id.etClass, "VII")
        pick<CityBottomSheetFragment>(R.id.etCity, "Mysuru")
        view<EditText>(R.id.etPincode).setText("570001")
        // After the city and pincode change, the earlier school is cleared and has to be chosen
        // again.
        assertEquals("", text(R.id.etSchoolName))
        pick<SchoolBottomSheetFragment>(R.id.etSchoolName, "Mysore Vidyalaya")
        pick<BloodGroupBottomSheetFragment>(R.id.etBloodGroup, "O+")
        click(R.id.etDOB)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months start at 0, so month 8 is September and the field shows
        // 2012-09-18.
        picker.updateDate(2012, 8, 18)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf("VII", "Mysuru", "Mysore Vidyalaya", "O+", "2012-09-18"),
            listOf(R.id.etClass, R.id.etCity, R.id.etSchoolName, R.id.etBloodGroup, R.id.etDOB).map(::text)
        )
        view<EditText>(R.id.etWhatsapp).setText("9000000001")

        click(R.id.btnSave)
        waitFor("back home") { nav.currentDestination?.id == R.id.homeBlueFragment }
        val user = server.user("9876543210")
        // Choices are saved as ids: class VII is 7, Mysuru is 2 and the school is 3. `asString`
        // reads numbers and strings alike.
        assertEquals(
            listOf("7", "9000000001", "2", "570001", "3", "O+", "2012-09-18"),
            listOf("current_class_id", "whatsapp_number", "city_id", "pincode", "school_id", "blood_group", "dob")
                .map { user.get(it).asString }
        )
        // The user was reloaded before going back.
        assertEquals("7", SharedPref.getClassId(context))
        assertEquals("Mysuru", SharedPref.getUserCityName(context))
        assertEquals("Mysore Vidyalaya", SharedPref.getUserSchoolName(context))
        assertEquals("9000000001", SharedPref.getUserWhatsappNumber(context))
    }

    @Test
    fun aProfileWithoutAStoredCitySavesNoCity() {
        // The city is removed before sign-in, so the profile opens without one.
        server.user("9876543210").remove("city_id")
        openEditProfile("9876543210", "secret123")
        click(R.id.btnSave)
        waitFor("back home") { nav.currentDestination?.id == R.id.homeBlueFragment }
        assertFalse(server.user("9876543210").has("city_id"))
    }

    @Test
    fun noClassAShortWhatsappOrANewPincodeWithoutASchoolStopsTheSave() {
        val stored = server.user("9876543210")
        // Both class ids are removed, so no class can be filled in from either.
        stored.remove("current_class_id")
        stored.remove("registered_class_id")
        openEditProfile("9876543210", "secret123")
        assertEquals("", text(R.id.etClass))

        assertEquals("Please select a class", save())
        pick<ClassBottomSheetFragment>(R.id.etClass, "VI")
        // A five-digit number fails the WhatsApp check.
        view<EditText>(R.id.etWhatsapp).setText("98765")
        assertEquals("Please provide a valid whatsapp number", save())
        view<EditText>(R.id.etWhatsapp).setText("9000000001")

        view<EditText>(R.id.etPincode).setText("")
        ShadowToast.reset()
        // The school sheet refuses to open while the pincode is empty.
        click(R.id.etSchoolName)
        assertEquals("Please provide a pin-code first", ShadowToast.getTextOfLatestToast())
        view<EditText>(R.id.etPincode).setText("570001")
        // A new pincode with no school chosen is refused.
        assertEquals("Please select a school", save())

        assertEquals(R.id.editProfileFragment, nav.currentDestination?.id)
        // None of the refused saves reached the server: no class was set, and the old WhatsApp
        // number and pincode remain.
        assertFalse(stored.has("current_class_id"))
        assertEquals("9876543210", stored.get("whatsapp_number").asString)
        assertEquals("560001", stored.get("pincode").asString)
    }
}
