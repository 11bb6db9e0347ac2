package com.lorsavex.connect.app.core.utils

import android.content.Context
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.lorsavex.connect.app.BuildConfig
import java.io.File

/**
 * Uploads the dynamic forms' attachments to the uploads bucket; the caller follows the returned
 * transfer and hands its key to the server.
 */
class AmazonS3Helper(private val context: Context) {

    private val transferUtility: TransferUtility by lazy {
        val regions = Regions.fromName(BuildConfig.AWS_REGION)
        val credentials = uploadCredentialsProvider(context.applicationContext, BuildConfig.AWS_IDENTITY_POOL_ID, regions)
        TransferUtility.builder()
            .context(context.applicationContext)
            .defaultBucket(BuildConfig.AWS_UPLOADS_BUCKET)
            .s3Client(uploadS3Client(credentials, Region.getRegion(regions)))
            .build()
    }

    /** Starts the upload of the file at the path under a key made of the time and its name. */
    fun uploadFilesToAmazonS3(path: String): TransferObserver {
        val file = File(path)
        val key = System.currentTimeMillis().toString() + file.name
        return transferUtility.upload(BuildConfig.AWS_UPLOADS_BUCKET, key, file)
    }
}
