package alvotia.com.ui.adapter.home

import androidx.lifecycle.LifecycleOwner

/**
 * The black home draws the same feed rows as the blue one, with its own listener type.
 */
class HomeParentThemeBlackAdapter(
    classAccess: Int,
    plusAccess: Int,
    isSpecialCase: Boolean,
    lifecycleOwner: LifecycleOwner,
    listener: HomeParentThemeBlackListener
) : HomeParentThemeBlueAdapter(classAccess, plusAccess, isSpecialCase, lifecycleOwner, listener) {

    interface HomeParentThemeBlackListener : HomeParentThemeBlueAdapter.HomeParentThemeBlueListener
}
