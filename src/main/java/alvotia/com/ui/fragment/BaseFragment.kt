package alvotia.com.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import alvotia.com.di.AppModule

/**
 * Every fragment inflates its layout through data binding, hands the binding over and sets up its
 * behaviour once its view exists.
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    abstract fun defineLayoutResource(): Int

    abstract fun initializeBindingComponent(binding: ViewDataBinding)

    abstract fun initializeBehavior()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<T>(inflater, defineLayoutResource(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        initializeBindingComponent(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeBehavior()
    }

    fun popFragBack() {
        findNavController().popBackStack()
    }

    /**
     * Uploads go to the app's bucket, at the backend that the "alvotia.backend" setting names when
     * it is given.
     */
    fun getTransferUtility(): TransferUtility {
        val s3Client = AmazonS3Client(AnonymousAWSCredentials(), Region.getRegion(Regions.AP_SOUTH_1))
        AppModule.backendUrl()?.let {
            s3Client.setEndpoint(it)
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
        }
        // The SDK pauses and resumes transfers as the network comes and goes through this handler.
        TransferNetworkLossHandler.getInstance(requireContext().applicationContext)
        return TransferUtility.builder()
            .context(requireContext().applicationContext)
            .s3Client(s3Client)
            .defaultBucket("alvotia-uploads")
            .build()
    }
}
