/*
 * Displays one attachment from the launching intent full screen. For any non-null file, onCreate
 * loads its URL with Glide into either a read-only image view or, when IS_EDITABLE is set, a paint
 * view with clear and save buttons. On top of that it plays the URL with ExoPlayer when the file
 * is a video, and calls loadPdf when it is neither image nor video. The player is created in
 * onCreate and released in onDestroy, which also cancels any PDF download still held in pdfTask.
 * saveBitmap hands the drawn image either to the application bus or back as an activity result,
 * chosen by sendBus, and then finishes.
 */
package com.lorsavex.connect.app.v2.features.feature_news.presentation.view

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.utils.DownloadFileFromURL
import com.lorsavex.connect.app.core.utils.IDownloadFileFromURL
import com.lorsavex.connect.app.core.utils.convertToTempFile
import com.lorsavex.connect.app.core.utils.gone
import com.lorsavex.connect.app.core.utils.visible
import com.lorsavex.connect.app.databinding.ActivityFullScreenAttachmentBinding
import com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent.AlkDrawedFile
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.io.Serializable

@AndroidEntryPoint(BaseActivity::class)
class FullScreenAttachmentActivity: Hilt_FullScreenAttachmentActivity(), Serializable {

    /**
     * Intent extra keys read in onCreate, so callers must put the attachment, bus flag and
     * editable flag under these exact names.
     */
    companion object {
        const val FILE_ARG = "file"
        const val SEND_BUS = "SEND_BUS"
        const val IS_EDITABLE = "IS_EDITABLE"
    }

    private lateinit var binding: ActivityFullScreenAttachmentBinding
    /**
     * Built in onCreate and released in onDestroy, so it is non-null between those two calls.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Kept so onDestroy can cancel a download that is still running after the screen closes.
     */
    private var pdfTask: AsyncTask<String, String, String>? = null

    var file: File? = null
    /**
     * Read from SEND_BUS and defaults to false; saveBitmap uses it to choose between posting on
     * the bus and returning a result.
     */
    var sendBus: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenAttachmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val extractorsFactory = DefaultExtractorsFactory()
            .setConstantBitrateSeekingEnabled(true)
        player = SimpleExoPlayer.Builder(this)
            .build()


        // This is null when the extra is absent, and the let blocks below then do nothing.
        file = (intent.getSerializableExtra(FILE_ARG)) as File?
        sendBus = intent.getBooleanExtra(SEND_BUS, false)
        file?.let {
            // Editable attachments are shown in the paint view with clear/save buttons
            if (intent.getSerializableExtra(IS_EDITABLE) != false && intent.getSerializableExtra(IS_EDITABLE) != null) {
                // The check passes for any non-null extra other than Boolean false, so a true flag
                // selects this branch and an absent extra falls to the read-only view.
                binding.imageViewEditable.visible()
                binding.clearBtn.visible()
                binding.saveBtn.visible()
                binding.imageView.gone()

                Glide.with(LorsavexApplication.getContext()).load(it.url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .dontAnimate()
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The spinner is hidden on both success and failure. Returning false
                            // lets Glide still put the drawable into the target view itself.
                            binding.progress.visibility = View.GONE
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progress.visibility = View.GONE
                            return false
                        }

                    }).into(binding.imageViewEditable)

                // Only the paint view is reset; the activity and the loaded attachment stay as
                // they are.
                binding.clearBtn.setOnClickListener {
                    binding.imageViewEditable.clear()
                }

                binding.saveBtn.setOnClickListener {
                    binding.imageViewEditable.also {
                        it.drawable
                        // Saving also ends the activity, because saveBitmap calls finish in both
                        // of its branches.
                        saveBitmap()
                    }
                }

            } else {
                // In the read-only case the paint view stays hidden, so save and clear are never
                // offered.
                binding.imageView.visible()
                binding.imageViewEditable.gone()
                Glide.with(LorsavexApplication.getContext()).load(it.url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .dontAnimate()
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progress.visibility = View.GONE
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progress.visibility = View.GONE
                            return false
                        }

                    }).into(binding.imageView)
            }
        }

        file?.let {
            if (it.isVideo) {

                // Passing true with the audio attributes lets ExoPlayer manage audio focus while
                // the video plays.
                binding.videoLayoutView.visibility = View.VISIBLE
                binding.videoView.player = player
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.CONTENT_TYPE_MOVIE)
                    .build()
                player!!.setAudioAttributes(audioAttributes, true)
                val mediaItem = MediaItem.fromUri(Uri.parse(file!!.url))
                player!!.setMediaItem(mediaItem)
                player!!.prepare()
                // Playback starts automatically the first time the player reports STATE_READY, and
                // every other state is ignored.
                player!!.addListener(object : Player.EventListener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        when (playbackState) {
                            Player.STATE_READY -> {
                                player!!.play()
                            }
                        }
                    }
                })
            }
        }

        // Any file flagged as neither image nor video is treated as a PDF.
        if(!file!!.isImage && !file!!.isVideo){
            loadPdf()
        }
    }

    private fun loadPdf() {

        // The path resolves inside the app's private files directory under the same name that is
        // passed to DownloadFileFromURL, so the listener reads the file that task writes.
        val pdfFile =
            java.io.File(LorsavexApplication.getContext().applicationContext.getFileStreamPath("newsPdf").path)
        // The download task calls this back; the PDF view is made visible and then loads the file
        // from pdfFile.
        val urlListener: IDownloadFileFromURL = IDownloadFileFromURL {
            binding.pdfView.visibility = View.VISIBLE
            binding.pdfView.fromFile(pdfFile).load()
        }

        val task: AsyncTask<String, String, String> = DownloadFileFromURL(urlListener, "newsPdf", false)
        pdfTask = task
        task.execute(file!!.url)

    }

    override fun onDestroy() {
        super.onDestroy()
        // The not-null assertion relies on onCreate having built the player.
        player!!.release()
        // Passing true asks for the background download to be interrupted if it is running.
        pdfTask?.cancel(true)
    }

    fun saveBitmap(){
        // Nothing is saved if the editable image has no drawable yet, for example when save is tapped
        // before Glide finishes loading.
        val bitmap: Bitmap = binding.imageViewEditable.drawable?.toBitmap() ?: return
        val bos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
        // This local file is the temporary copy of the drawing. this.file, used below, is still
        // the original attachment.
        val file = bitmap.convertToTempFile()

        if(sendBus){
            // The authority string has to match a FileProvider declared for the app, or
            // getUriForFile throws.
            val imageUri: Uri = FileProvider.getUriForFile(
                LorsavexApplication.getContext(), "com.lorsavex.connect.app", file!!)
            (LorsavexApplication.getContext() as LorsavexApplication).bus().send(
                AlkDrawedFile(
                    imageUri.toString(),
                    this.file
                ))
        } else{
            val resultIntent = Intent()
            // The caller receives the temporary drawing's path as "picture" and the original
            // attachment as "previousFile".
            resultIntent.putExtra("picture", file?.path)
            resultIntent.putExtra("previousFile", this.file)
            setResult(Activity.RESULT_OK, resultIntent)
        }

        // Runs after either branch, so the screen closes whether the drawing went to the bus or
        // back as a result.
        finish()
    }

}
