/*
 * Lists the given cities by name in a list sheet and passes the tapped city to
 * CityBottomSheetListener before the sheet closes.
 */
package alvotia.com.ui.bottom_sheet_dialogs

import alvotia.com.R
import alvotia.com.data.models.get.CityData

class CityBottomSheetFragment(
    cityList: List<CityData>,
    private val listener: CityBottomSheetListener
) : ListBottomSheetFragment<CityData>(cityList, R.string.sheet_title_city) {

    interface CityBottomSheetListener {
        fun onCityItemClicked(data: CityData)
    }

    override fun label(item: CityData) = item.name

    override fun onItemClicked(item: CityData) = listener.onCityItemClicked(item)
}
