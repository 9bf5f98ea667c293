/*
 * Shows a screen of purchasable subscriptions split into class, subject and live tabs, lets the
 * user add and remove items into one cart per tab, and passes those carts and a running total to
 * checkout. initializeBehavior sets colours and tab listeners, then calls getSubscriptionList,
 * which observes the view model. On success it sorts subscriptions by type, resets the carts and
 * total, and builds one adapter per tab. Every adapter callback changes the same totalPayable
 * field and the matching cart list, then redraws the shared checkout bar and that tab's count
 * badge. onResume and onPause show and hide the host activity's bottom navigation while this
 * screen is in front.
 */
package alvotia.com.ui.fragment.more

import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import alvotia.com.R
import alvotia.com.data.models.get.subscription.SubscriptionData
import alvotia.com.databinding.FragmentSubscriptionHomeBinding
import alvotia.com.ui.activity.HomeActivity
import alvotia.com.ui.activity.HomeThemeBlackActivity
import alvotia.com.ui.activity.HomeThemeBlueActivity
import alvotia.com.ui.activity.HomeThemeOrangeActivity
import alvotia.com.ui.adapter.more.ClassSubscriptionAdapter
import alvotia.com.ui.adapter.more.SubjectSubscriptionAdapter
import alvotia.com.ui.fragment.BaseFragment
import alvotia.com.util.ExtensionUtils
import alvotia.com.util.Resource
import alvotia.com.util.SharedPref
import alvotia.com.util.Utils
import alvotia.com.viewModel.MoreViewModel

/**
 * Hilt generates Hilt_SubscriptionFragmentHome, which extends BaseFragment and injects into this
 * class, so the Hilt view model can be obtained through viewModels().
 */
@AndroidEntryPoint(BaseFragment::class)
class SubscriptionFragmentHome : Hilt_SubscriptionFragmentHome<FragmentSubscriptionHomeBinding>() {

    /**
     * Gives the base fragment the layout to inflate, and its binding comes back through
     * initializeBindingComponent.
     */
    override fun defineLayoutResource(): Int {
        return R.layout.fragment_subscription_home
    }

    /**
     * The cast assumes the base inflated the layout from defineLayoutResource, so the binding is
     * always FragmentSubscriptionHomeBinding.
     */
    override fun initializeBindingComponent(binding: ViewDataBinding) {
        this.binding = binding as FragmentSubscriptionHomeBinding
    }

    /**
     * Assigned only in initializeBindingComponent, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSubscriptionHomeBinding
    private val moreViewModel: MoreViewModel by viewModels()
    /**
     * Full catalogue for each tab, replaced with a new list on every successful load.
     */
    private var classSubscriptionList: MutableList<SubscriptionData> = ArrayList()
    private var subjectSubscriptionList: MutableList<SubscriptionData> = ArrayList()
    private var liveSubscriptionList: MutableList<SubscriptionData> = ArrayList()

    /**
     * Items the user has added, one list per tab; serialised to JSON on checkout and cleared on
     * each successful load.
     */
    private var classSubscriptionCartList = mutableListOf<SubscriptionData>()
    private var subjectSubscriptionCartList = mutableListOf<SubscriptionData>()
    private var liveSubscriptionCartList = mutableListOf<SubscriptionData>()

    /**
     * Set from Utils.getPrimaryColor in initializeBehavior; while null, a tapped tab keeps its
     * previous background.
     */
    private var primaryColor: Int? = null

    /**
     * Sum of finalAmount over everything added across all three tabs, counting a null amount as 0;
     * for example adding 499 and 299 gives 798, and removing the 499 item leaves 299.
     */
    private var totalPayable = 0

    /**
     * Styles the header and tabs, starts the load, and wires tab switching and checkout; the
     * listeners only read state, which the adapters fill later.
     */
    override fun initializeBehavior() {
        binding.isBoardClassInvisible = ExtensionUtils.isInvisibleBoardAndClass(requireActivity())
        // setAlphaComponent takes 0 to 255, so 50 gives the card about 20% opacity of the primary
        // colour.
        val classNameCardColor =
            ColorUtils.setAlphaComponent(
                resources.getColor(R.color.app_primary_color),
                50
            )

        binding.cvClassName.setCardBackgroundColor(classNameCardColor)
        primaryColor = Utils.getPrimaryColor(requireContext())
        val romanLetter = SharedPref.getRomanLetter(requireContext())
        // A missing roman letter shows as an empty label instead of the text "null".
        binding.tvClassName.text = romanLetter ?: ""
        binding.tvClassName.setTextColor(resources.getColor(R.color.app_primary_color))
        // Highlights the classes tab at start using the resource colour, while later tab taps use
        // primaryColor from Utils.
        binding.llClassesTab.setBackgroundColor(resources.getColor(R.color.app_primary_color))
        binding.ivBack.setOnClickListener { popFragBack() }

        binding.tvCheckoutButton.setCardBackgroundColor(resources.getColor(R.color.app_primary_color))

        // The request starts before the tab listeners are attached, but results arrive through
        // LiveData on the main thread, so the listeners are in place before any adapter is built.
        getSubscriptionList()
        // Each tab listener makes its own tab the only selected one. The tapped tab gets the
        // primary fill, a white label, a white separator and a black count, and the other two get
        // the opposite colours. Only the tapped tab's container stays visible.
        binding.llClassesTab.setOnClickListener {
            primaryColor?.let {
                binding.llClassesTab.setBackgroundColor(it)
            }
            binding.llSubjectsTab.setBackgroundColor(resources.getColor(R.color.white))
            binding.llLiveTab.setBackgroundColor(resources.getColor(R.color.white))

            binding.tvClasses.setTextColor(resources.getColor(R.color.white))
            binding.tvSubjects.setTextColor(resources.getColor(R.color.black))
            binding.tvLive.setTextColor(resources.getColor(R.color.black))

            binding.spItemClasses.setBackgroundResource(R.color.white)
            binding.spItemSubjects.setBackgroundResource(R.color.black)
            binding.spItemLive.setBackgroundResource(R.color.black)

            binding.tvItemCountClasses.setTextColor(resources.getColor(R.color.black))
            binding.tvItemCountSubjects.setTextColor(resources.getColor(R.color.white))
            binding.tvItemCountLive.setTextColor(resources.getColor(R.color.white))

            ExtensionUtils.visible(binding.llClassesContainer)
            ExtensionUtils.gone(binding.llSubjectsContainer)
            ExtensionUtils.gone(binding.llLiveContainer)
        }
        // Same selection pattern as the classes tab, applied to the subjects tab.
        binding.llSubjectsTab.setOnClickListener {
            primaryColor?.let {
                binding.llSubjectsTab.setBackgroundColor(it)
            }
            binding.llClassesTab.setBackgroundColor(resources.getColor(R.color.white))
            binding.llLiveTab.setBackgroundColor(resources.getColor(R.color.white))

            binding.tvSubjects.setTextColor(resources.getColor(R.color.white))
            binding.tvLive.setTextColor(resources.getColor(R.color.black))
            binding.tvClasses.setTextColor(resources.getColor(R.color.black))

            binding.spItemClasses.setBackgroundResource(R.color.black)
            binding.spItemSubjects.setBackgroundResource(R.color.white)
            binding.spItemLive.setBackgroundResource(R.color.black)

            binding.tvItemCountSubjects.setTextColor(resources.getColor(R.color.black))
            binding.tvItemCountClasses.setTextColor(resources.getColor(R.color.white))
            binding.tvItemCountLive.setTextColor(resources.getColor(R.color.white))

            ExtensionUtils.gone(binding.llClassesContainer)
            ExtensionUtils.visible(binding.llSubjectsContainer)
            ExtensionUtils.gone(binding.llLiveContainer)
        }
        // Same selection pattern again for the live tab.
        binding.llLiveTab.setOnClickListener {
            primaryColor?.let {
                binding.llLiveTab.setBackgroundColor(it)
            }
            binding.llClassesTab.setBackgroundColor(resources.getColor(R.color.white))
            binding.llSubjectsTab.setBackgroundColor(resources.getColor(R.color.white))

            binding.tvLive.setTextColor(resources.getColor(R.color.white))
            binding.tvSubjects.setTextColor(resources.getColor(R.color.black))
            binding.tvClasses.setTextColor(resources.getColor(R.color.black))

            binding.spItemClasses.setBackgroundResource(R.color.black)
            binding.spItemSubjects.setBackgroundResource(R.color.black)
            binding.spItemLive.setBackgroundResource(R.color.white)

            binding.tvItemCountLive.setTextColor(resources.getColor(R.color.black))
            binding.tvItemCountClasses.setTextColor(resources.getColor(R.color.white))
            binding.tvItemCountSubjects.setTextColor(resources.getColor(R.color.white))

            ExtensionUtils.gone(binding.llClassesContainer)
            ExtensionUtils.gone(binding.llSubjectsContainer)
            ExtensionUtils.visible(binding.llLiveContainer)
        }
        // Each cart goes as a Gson JSON array string under its own key, and the total as an Int.
        // Empty carts are sent as "[]", so checkout always receives all four arguments.
        binding.tvCheckoutButton.setOnClickListener {
            findNavController().navigate(
                R.id.action_subscriptionFragmentHome_to_checkoutFragment,
                bundleOf(
                    "class_cart_items" to Gson().toJson(classSubscriptionCartList),
                    "subject_cart_items" to Gson().toJson(subjectSubscriptionCartList),
                    "live_cart_items" to Gson().toJson(liveSubscriptionCartList),
                    "total_payable" to totalPayable,
                )
            )
        }
    }

    /**
     * Does nothing when there is no network, so no loader appears and the lists stay empty. The
     * observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
     */
    private fun getSubscriptionList() {
        if (ExtensionUtils.isNetworkConnected(requireActivity())) {
            moreViewModel.getSubscriptionList().observe(viewLifecycleOwner) { resource ->
                when (resource) {
                    is Resource.Failure -> {
                        // A failed load only hides the loader, and the tabs keep whatever they
                        // showed before.
                        ExtensionUtils.hideLoader(requireActivity())
                    }
                    Resource.Loading -> {
                        ExtensionUtils.showTemporaryLoader(requireActivity())
                    }
                    is Resource.Success -> {
                        ExtensionUtils.hideLoader(requireActivity())
                        val subscriptions = resource.value.subscriptionData
                        // A null or empty response shows the no-data layout, and the lists, carts
                        // and total stay unchanged.
                        if (!subscriptions.isNullOrEmpty()) {
                            // Types 1 and 5 are class subscriptions, 3 subject and 2 live ones
                            classSubscriptionList =
                                subscriptions.filter { it.type == 1 || it.type == 5 }
                                    .toMutableList()
                            subjectSubscriptionList =
                                subscriptions.filter { it.type == 3 }
                                    .toMutableList()
                            liveSubscriptionList =
                                subscriptions.filter { it.type == 2 }
                                    .toMutableList()

                            // The carts and total are cleared before the adapters are rebuilt,
                            // because the new adapters start with nothing selected and old cart
                            // items would no longer match the screen.
                            classSubscriptionCartList.clear()
                            subjectSubscriptionCartList.clear()
                            liveSubscriptionCartList.clear()
                            totalPayable = 0

                            // Each setup method either shows its empty-text view or attaches a
                            // fresh adapter, so a tab with no items of its type still renders.
                            setUpClassSubscriptionAdapter(classSubscriptionList)
                            setUpSubjectsSubscriptionAdapter(subjectSubscriptionList)
                            setUpLiveSubscriptionAdapter(liveSubscriptionList)
                        } else {
                            showNoDataUI()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the live tab's list with SubjectSubscriptionAdapter and a listener that adds to or
     * removes from liveSubscriptionCartList.
     */
    private fun setUpLiveSubscriptionAdapter(liveSubscriptionList: List<SubscriptionData>) {
        if (liveSubscriptionList.isEmpty()) {
            ExtensionUtils.gone(binding.rvLiveSubscriptions)
            ExtensionUtils.visible(binding.tvNoLiveText)
        } else {
            val adapter = SubjectSubscriptionAdapter(object :
                SubjectSubscriptionAdapter.SubjectSubscriptionClickListener {
                // The checkout bar depends on the total, not on how many items are in the carts.
                // If every added item has a finalAmount of 0 or null, the bar stays hidden while
                // the live count badge still shows.
                override fun onSubscriptionItemAdded(data: SubscriptionData, position: Int) {
                    totalPayable += data.finalAmount ?: 0
                    liveSubscriptionCartList.add(data)
                    if (totalPayable == 0) {
                        ExtensionUtils.gone(binding.llCheckoutInfoContainer)
                    } else {
                        ExtensionUtils.visible(binding.llCheckoutInfoContainer)

                        // The vendor ID is read on every change, and llPriceContainer is shown
                        // only when the ID is null or empty.
                        val vendorId = SharedPref.getVendorId(requireContext())

                        if (vendorId.isNullOrEmpty()) {
                            ExtensionUtils.visible(binding.llPriceContainer)
                        } else {
                            ExtensionUtils.gone(binding.llPriceContainer)
                        }

                        // The total goes in as a string argument to string_discounted_price, so
                        // 798 becomes the formatted text with "798" in it.
                        binding.tvAmountPayable.text =
                            getString(R.string.string_discounted_price, totalPayable.toString())
                    }
                    // The badge shows the number of live items in the cart, not their price, so
                    // two items show 2.
                    if (liveSubscriptionCartList.isEmpty()) {
                        ExtensionUtils.gone(binding.clCartLiveCount)
                    } else {
                        ExtensionUtils.visible(binding.clCartLiveCount)
                        binding.tvItemCountLive.text = liveSubscriptionCartList.size.toString()
                    }
                }

                // Subtracts the amount even when remove finds no equal element, so the total and
                // the cart can only stay in step if each remove matches an earlier add.
                override fun onSubscriptionItemRemoved(data: SubscriptionData, position: Int) {
                    totalPayable -= data.finalAmount ?: 0
                    // List.remove drops the first element equal to data, so if equal items were
                    // added twice, one is left behind.
                    liveSubscriptionCartList.remove(data)
                    if (totalPayable == 0) {
                        ExtensionUtils.gone(binding.llCheckoutInfoContainer)
                    } else {
                        ExtensionUtils.visible(binding.llCheckoutInfoContainer)

                        val vendorId = SharedPref.getVendorId(requireContext())

                        if (vendorId.isNullOrEmpty()) {
                            ExtensionUtils.visible(binding.llPriceContainer)
                        } else {
                            ExtensionUtils.gone(binding.llPriceContainer)
                        }

                        binding.tvAmountPayable.text =
                            getString(R.string.string_discounted_price, totalPayable.toString())
                    }
                    if (liveSubscriptionCartList.isEmpty()) {
                        ExtensionUtils.gone(binding.clCartLiveCount)
                    } else {
                        ExtensionUtils.visible(binding.clCartLiveCount)
                        binding.tvItemCountLive.text = liveSubscriptionCartList.size.toString()
                    }
                }
            })
            ExtensionUtils.visible(binding.rvLiveSubscriptions)
            ExtensionUtils.gone(binding.tvNoLiveText)
            // The list is given to the adapter before it is attached, and the layout manager is
            // set right after, before the next layout pass.
            adapter.updateList(liveSubscriptionList)
            binding.rvLiveSubscriptions.adapter = adapter
            binding.rvLiveSubscriptions.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * Same structure as the live setup, but it fills the subjects cart and the subjects badge; it
     * shares totalPayable and the checkout bar with the other two tabs.
     */
    private fun setUpSubjectsSubscriptionAdapter(subjectSubscriptionList: List<SubscriptionData>) {
        if (subjectSubscriptionList.isEmpty()) {
            ExtensionUtils.gone(binding.rvSubjectSubscriptions)
            ExtensionUtils.visible(binding.tvNoSubjectsText)
        } else {
            val adapter = SubjectSubscriptionAdapter(object :
                SubjectSubscriptionAdapter.SubjectSubscriptionClickListener {
                override fun onSubscriptionItemAdded(data: SubscriptionData, position: Int) {
                    // Adding a subject raises the combined total, so the amount shown includes
                    // class and live items too.
                    totalPayable += data.finalAmount ?: 0
                    subjectSubscriptionCartList.add(data)
                    if (totalPayable == 0) {
                        ExtensionUtils.gone(binding.llCheckoutInfoContainer)
                    } else {
                        ExtensionUtils.visible(binding.llCheckoutInfoContainer)

                        val vendorId = SharedPref.getVendorId(requireContext())

                        if (vendorId.isNullOrEmpty()) {
                            ExtensionUtils.visible(binding.llPriceContainer)
                        } else {
                            ExtensionUtils.gone(binding.llPriceContainer)
                        }

                        binding.tvAmountPayable.text =
                            getString(R.string.string_discounted_price, totalPayable.toString())
                    }
                    if (subjectSubscriptionCartList.isEmpty()) {
                        ExtensionUtils.gone(binding.clCartSubjectsCount)
                    } else {
                        ExtensionUtils.visible(binding.clCartSubjectsCount)
                        binding.tvItemCountSubjects.text =
                            subjectSubscriptionCartList.size.toString()
                    }
                }

                // Removing a subject lowers the combined total; the bar hides only when the
                // combined total reaches exactly 0.
                override fun onSubscriptionItemRemoved(data: SubscriptionData, position: Int) {
                    totalPayable -= data.finalAmount ?: 0
                    subjectSubscriptionCartList.remove(data)
                    if (totalPayable == 0) {
                        ExtensionUtils.gone(binding.llCheckoutInfoContainer)
                    } else {
                        ExtensionUtils.visible(binding.llCheckoutInfoContainer)

                        val vendorId = SharedPref.getVendorId(requireContext())

                        if (vendorId.isNullOrEmpty()) {
                            ExtensionUtils.visible(binding.llPriceContainer)
                        } else {
                            ExtensionUtils.gone(binding.llPriceContainer)
                        }

                        binding.tvAmountPayable.text =
                            getString(R.string.string_discounted_price, totalPayable.toString())
                    }
                    if (subjectSubscriptionCartList.isEmpty()) {
                        ExtensionUtils.gone(binding.clCartSubjectsCount)
                    } else {
                        ExtensionUtils.visible(binding.clCartSubjectsCount)
                        binding.tvItemCountSubjects.text =
                            subjectSubscriptionCartList.size.toString()
                    }
                }
            })
            ExtensionUtils.visible(binding.rvSubjectSubscriptions)
            ExtensionUtils.gone(binding.tvNoSubjectsText)
            // Shows the subject rows, hides the empty text, and attaches the adapter with a
            // vertical LinearLayoutManager.
            adapter.updateList(subjectSubscriptionList)
            binding.rvSubjectSubscriptions.adapter = adapter
            binding.rvSubjectSubscriptions.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * Class items use ClassSubscriptionAdapter, which has its own listener interface, but they
     * update the total and the checkout bar the same way as the other tabs.
     */
    private fun setUpClassSubscriptionAdapter(classSubscriptionList: List<SubscriptionData>) {

        if (classSubscriptionList.isEmpty()) {
            ExtensionUtils.gone(binding.rvClassSubscriptions)
            ExtensionUtils.visible(binding.tvNoClassesText)
        } else {
            val adapter = ClassSubscriptionAdapter(object :
                ClassSubscriptionAdapter.SubscriptionClickListener {
                override fun onSubscriptionItemAdded(data: SubscriptionData, position: Int) {
                    // A class subscription with a null finalAmount counts as 0, but it is still
                    // added to the cart and sent to checkout.
                    totalPayable += data.finalAmount ?: 0
                    classSubscriptionCartList.add(data)
                    if (totalPayable == 0) {
                        ExtensionUtils.gone(binding.llCheckoutInfoContainer)
                    } else {
                        ExtensionUtils.visible(binding.llCheckoutInfoContainer)

                        val vendorId = SharedPref.getVendorId(requireContext())

                        if (vendorId.isNullOrEmpty()) {
                            ExtensionUtils.visible(binding.llPriceContainer)
                        } else {
                            ExtensionUtils.gone(binding.llPriceContainer)
                        }

                        binding.tvAmountPayable.text =
                            getString(R.string.string_discounted_price, totalPayable.toString())
                    }
                    if (classSubscriptionCartList.isEmpty()) {
                        ExtensionUtils.gone(binding.clCartClassesCount)
                    } else {
                        ExtensionUtils.visible(binding.clCartClassesCount)
                        binding.tvItemCountClasses.text = classSubscriptionCartList.size.toString()
                    }
                }

                // Lowers the total before updating the class cart and badge, so the checkout bar
                // reflects the new total first.
                override fun onSubscriptionItemRemoved(data: SubscriptionData, position: Int) {
                    totalPayable -= data.finalAmount ?: 0
                    classSubscriptionCartList.remove(data)

                    if (totalPayable == 0) {
                        ExtensionUtils.gone(binding.llCheckoutInfoContainer)
                    } else {
                        ExtensionUtils.visible(binding.llCheckoutInfoContainer)

                        val vendorId = SharedPref.getVendorId(requireContext())

                        if (vendorId.isNullOrEmpty()) {
                            ExtensionUtils.visible(binding.llPriceContainer)
                        } else {
                            ExtensionUtils.gone(binding.llPriceContainer)
                        }

                        binding.tvAmountPayable.text =
                            getString(R.string.string_discounted_price, totalPayable.toString())
                    }
                    if (classSubscriptionCartList.isEmpty()) {
                        ExtensionUtils.gone(binding.clCartClassesCount)
                    } else {
                        ExtensionUtils.visible(binding.clCartClassesCount)
                        binding.tvItemCountClasses.text = classSubscriptionCartList.size.toString()
                    }
                }
            })
            // Shows the class rows, hides the empty text, and attaches the adapter with a vertical
            // layout manager.
            ExtensionUtils.visible(binding.rvClassSubscriptions)
            ExtensionUtils.gone(binding.tvNoClassesText)
            adapter.updateList(classSubscriptionList)
            binding.rvClassSubscriptions.adapter = adapter
            binding.rvClassSubscriptions.layoutManager = LinearLayoutManager(requireContext())
        }

    }

    /**
     * Hides only the classes container and shows the no-data layout; the subject and live
     * containers keep their current visibility.
     */
    private fun showNoDataUI() {
        ExtensionUtils.gone(binding.llClassesContainer)
        ExtensionUtils.visible(binding.llNoDataContainer)
    }

    /**
     * Shows the bottom navigation while this screen is resumed; any host not matched by the first
     * three branches is cast to HomeThemeOrangeActivity.
     */
    override fun onResume() {
        super.onResume()
        when (requireActivity()) {
            is HomeActivity -> {
                (requireActivity() as HomeActivity).showBottomNav()
            }
            is HomeThemeBlackActivity -> {
                (requireActivity() as HomeThemeBlackActivity).showBottomNav()
            }
            is HomeThemeBlueActivity -> {
                (requireActivity() as HomeThemeBlueActivity).showBottomNav()
            }
            else -> {
                (requireActivity() as HomeThemeOrangeActivity).showBottomNav()
            }
        }

    }

    /**
     * Hides the bottom navigation again when the fragment pauses, mirroring onResume, and uses the
     * same host matching and fallback cast.
     */
    override fun onPause() {
        super.onPause()
        when (requireActivity()) {
            is HomeActivity -> {
                (requireActivity() as HomeActivity).hideBottomNav()
            }
            is HomeThemeBlackActivity -> {
                (requireActivity() as HomeThemeBlackActivity).hideBottomNav()
            }
            is HomeThemeBlueActivity -> {
                (requireActivity() as HomeThemeBlueActivity).hideBottomNav()
            }
            else -> {
                (requireActivity() as HomeThemeOrangeActivity).hideBottomNav()
            }
        }
    }
}
