package com.lorsavex.connect.app.core.utils

import android.content.Context
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions

/**
 * Where the upload clients are built. The system properties lorsavex.cognito.endpoint and
 * lorsavex.s3.endpoint point Cognito and S3 at another address (runs, tests); unset, the SDK uses
 * the region's AWS addresses.
 */
fun uploadCredentialsProvider(context: Context, identityPoolId: String, regions: Regions): CognitoCachingCredentialsProvider {
    val endpoint = System.getProperty("lorsavex.cognito.endpoint")
        ?: return CognitoCachingCredentialsProvider(context, identityPoolId, regions)
    val cognito = AmazonCognitoIdentityClient(AnonymousAWSCredentials(), ClientConfiguration())
    cognito.setRegion(Region.getRegion(regions))
    val provider = CognitoCachingCredentialsProvider(context, null, identityPoolId, null, null, cognito, null)
    // Set after the provider has read the client's region; the provider keeps this client.
    cognito.setEndpoint(endpoint)
    return provider
}

fun uploadS3Client(credentials: AWSCredentialsProvider, region: Region? = null): AmazonS3Client {
    val client = if (region != null) AmazonS3Client(credentials, region) else AmazonS3Client(credentials)
    System.getProperty("lorsavex.s3.endpoint")?.let { endpoint ->
        client.setEndpoint(endpoint)
        client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
    }
    return client
}
