package transfer

import android.content.Context
import app.base.repo.EndpointConfig
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.internal.StaticCredentialsProvider
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import org.json.JSONObject

/**
 * The S3 client and transfer utility for the feedback upload. Uploads go to the server setting
 * (EndpointConfig's HOST_UPLOAD, path-style "<bucket>/<key>"), never to a fixed host.
 */
class S3TransferHelper {
    var s3Client: AmazonS3Client? = null

    /**
     * TransferUtility's build() points the client at the region's AWS host, so setting the built
     * utility points the client back at the upload setting.
     */
    var transferUtility: TransferUtility? = null
        set(value) {
            s3Client?.setEndpoint(EndpointConfig.getEndpoint("HOST_UPLOAD"))
            s3Client?.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
            field = value
        }

    fun awsConfiguration(): AWSConfiguration = AWSConfiguration(
        JSONObject().put(
            "S3TransferUtility",
            JSONObject().put("Bucket", "feedback").put("Region", "us-east-1")
        )
    )

    /** Requests go unsigned: the app's keys are not in the tree. */
    fun credentialsProvider(context: Context): AWSCredentialsProvider =
        StaticCredentialsProvider(AnonymousAWSCredentials())
}
