/*
 * Opens a Tutorix tutorial from the extras that startVideoPage sets, asks AlvotiaPlusViewModel for
 * its access details, and plays the returned URL on the injected ExoPlayer. The player is attached
 * to this screen's surface before the request goes out. In onDestroy it is stopped and detached,
 * but not released, so whatever owns the injected instance keeps it.
 */
package alvotia.com.ui.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import alvotia.com.R
import alvotia.com.databinding.ActivityVideoPlayerBinding
import alvotia.com.util.Resource
import alvotia.com.viewModel.AlvotiaPlusViewModel

/**
 * Plays one Tutorix tutorial: its video URL comes from the Tutorix video access call, and the
 * app's shared player draws on this screen's surface.
 */
@AndroidEntryPoint(BaseActivity::class)
class TutorixVideoPlayerActivity : Hilt_TutorixVideoPlayerActivity() {

    private lateinit var binding: ActivityVideoPlayerBinding
    private val plusViewModel: AlvotiaPlusViewModel by viewModels()

    @Inject
    lateinit var exoPlayer: ExoPlayer

    override fun setTheme() {
        theme.applyStyle(R.style.Base_Theme_AlvotiaNew, true)
    }

    override fun defineLayoutResource() = R.layout.activity_video_player

    override fun initializeBinding(binding: ViewDataBinding) {
        this.binding = binding as ActivityVideoPlayerBinding
    }

    override fun initializeBehaviour() {
        // A missing name extra leaves the title blank instead of failing.
        binding.tvTutorialName.text = intent.getStringExtra(TUTORIAL_NAME)
        // The surface is attached before any media is set, so the first decoded frame has a view
        // to draw on.
        exoPlayer.setVideoSurfaceView(binding.surfaceView)
        // Every missing extra falls back to 0. For example, an intent built without CHAPTER_ID
        // sends chapter 0 along with the real tutorial and subject ids.
        plusViewModel.getTutorixVideoAccessDetails(
            intent.getIntExtra(TUTORIAL_ID, 0),
            intent.getIntExtra(CHAPTER_ID, 0),
            intent.getIntExtra(SUBJECT_ID, 0),
            intent.getIntExtra(IS_FREE, 0)
        ).observe(this) {
            // Loading, failure, a status other than true, or a null URL all leave the player idle
            // with no message shown.
            if (it is Resource.Success && it.value.status == true) {
                it.value.videoUrl?.let { url ->
                    exoPlayer.setMediaItem(MediaItem.fromUri(url))
                    // prepare must come after setMediaItem so the player loads this tutorial
                    // rather than any earlier item.
                    exoPlayer.prepare()
                    exoPlayer.play()
                }
            }
        }
    }

    override fun onDestroy() {
        exoPlayer.stop()
        // The surface is cleared while binding still holds it, before super.onDestroy, so the
        // injected player keeps no reference to this screen's view.
        exoPlayer.clearVideoSurfaceView(binding.surfaceView)
        super.onDestroy()
    }

    companion object {
        private const val TUTORIAL_ID = "tutorial_id"
        private const val TUTORIAL_NAME = "tutorial_name"
        private const val CHAPTER_ID = "chapter_id"
        private const val SUBJECT_ID = "subject_id"
        private const val IS_FREE = "is_free"

        /**
         * The extra keys are private, so this method is how callers build an intent whose keys
         * match what initializeBehaviour reads.
         */
        fun startVideoPage(
            context: Context,
            tutorialId: Int,
            tutorialName: String,
            chapterId: Int,
            subjectId: Int,
            isFree: Int
        ) {
            context.startActivity(
                Intent(context, TutorixVideoPlayerActivity::class.java)
                    .putExtra(TUTORIAL_ID, tutorialId)
                    .putExtra(TUTORIAL_NAME, tutorialName)
                    .putExtra(CHAPTER_ID, chapterId)
                    .putExtra(SUBJECT_ID, subjectId)
                    .putExtra(IS_FREE, isFree)
            )
        }
    }
}
