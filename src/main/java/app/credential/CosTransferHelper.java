/*
 * Downloads a COS object to a fixed file on device storage and uploads a local file under a
 * timestamped key, reporting progress and outcome through TransferCallback. Both transfer methods
 * first call initTransfer, which rebuilds the shared service and transfer manager for the given
 * bucket, so every transfer uses freshly built objects. Downloads run through the TransferManager
 * and are tracked in downloadTask, which stops new downloads until a result listener clears it.
 * Uploads go straight through the service's async put; on success the key is turned into a
 * presigned GET URL and an analytics event is sent.
 */
package app.credential;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.network.AppConfig;
import app.util.LogAgentUtils;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.PresignedUrlRequest;
import com.tencent.cos.xml.model.object.GetObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.transfer.COSXMLDownloadTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.HashMap;

public class CosTransferHelper {

    /**
     * Context, service and manager are overwritten by each initTransfer call, so they hold the
     * objects built for the bucket of the latest transfer.
     */
    public Context context;
    public CosXmlService cosXmlService;
    public TransferManager transferManager;

    /**
     * Shared instance handed out by getInstance.
     */
    public static CosTransferHelper instance;
    /**
     * Reset to null when an upload's success listener finishes.
     */
    public COSXMLUploadTask uploadTask;
    /**
     * Non-null while a download is running or paused; downLoadSrcPath does nothing while it is
     * set.
     */
    public COSXMLDownloadTask downloadTask;

    /**
     * Callers receive the local output path from a download's onSuccess and a presigned URL from
     * an upload's onSuccess; onProgress relays the SDK's progress and max values unchanged.
     */
    public interface TransferCallback {
        void onSuccess(String url);

        void onFail();

        void onProgress(long progress, long max);
    }

    /**
     * Created on the first call and reused afterwards, so download and upload state is shared by
     * all callers.
     */
    public static CosTransferHelper getInstance() {
        if (null == instance) {
            instance = new CosTransferHelper();
        }

        return instance;
    }

    /**
     * srcPath is used as the object key after any query string is cut off, and the file is written
     * to a fixed name under the storage root.
     */
    public void downLoadSrcPath(Context context, String bucketName, String srcPath, TransferCallback transferCallback) {
        initTransfer(context, bucketName);

        // If a download is already tracked, the call returns without starting anything or invoking
        // the callback.
        if (downloadTask == null) {
            Log.d("QCloudHttp", "download start");
            // Splitting on the literal '?' drops a query string, e.g. "media/clip.mp4?sig=x"
            // becomes "media/clip.mp4", which then serves both as the key and as the source of the
            // extension.
            File file = new File(srcPath.split("\\?")[0]);
            String fileExtension = FileUtils.getFileExtension(file);
            String objectKey = file.getPath() != null ? file.getPath() : "";
            Log.e("QCloudHttp", "downLoadSrcPath: " + srcPath);
            Log.e("QCloudHttp", "downLoadSrcPath: " + fileExtension);
            Log.e("QCloudHttp", "downLoadSrcPath: " + objectKey);
            // The output name depends only on the extension, e.g. "mp4" gives
            // "/storage/emulated/0/cos_download_1.mp4", so each download of that type overwrites
            // the previous file.
            String outBucket = "/storage/emulated/0";
            String outObject = "/cos_download_1." + fileExtension;
            GetObjectRequest getObjectRequest = new GetObjectRequest(bucketName, objectKey, outBucket, outObject);
            downloadTask = transferManager.download(context, getObjectRequest);


            downloadTask.setTransferStateListener(new TransferStateListener() {
                @Override
                public void onStateChanged(TransferState state) {
                    Log.d("QCloudHttp", "download state is " + state);
                }
            });
            downloadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                @Override
                public void onProgress(long progress, long max) {
                    Log.d("QCloudHttp", "download Progress: " + progress + "/" + max);
                    transferCallback.onProgress(progress, max);
                }
            });
            downloadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                @SuppressLint("SetTextI18n")
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    // Cleared before the callback runs, so the callback itself can start another
                    // download.
                    downloadTask = null;
                    transferCallback.onSuccess(outBucket + outObject);
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                    transferCallback.onFail();

                    // A paused task stays referenced, so later calls remain no-ops; any other
                    // failure frees the slot for a new download.
                    if (downloadTask.getTaskState() != TransferState.PAUSED) {
                        downloadTask = null;
                    }

                    if (clientException != null) {
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        serviceException.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Called at the start of every transfer; passing refresh as true drops the cached service for
     * the default region, so a new CosXmlService with this bucket's credentials is built each
     * time.
     */
    public final void initTransfer(Context context, String bucketName) {
        this.context = context;
        // 创建 CosXmlService 和 TransferManager
        cosXmlService = CosXmlServiceFactory.getCosXmlService(context, AppConfig.DEFAULT_REGION, true, bucketName);
        // Each threshold and slice size is 10 * 1024 * 1024 = 10485760 bytes; the manager is
        // created afterwards because it wraps the service just built.
        TransferConfig transferConfig = new TransferConfig.Builder()
                .setDividsionForCopy(10 * 1024 * 1024)
                .setDivisionForUpload(10 * 1024 * 1024)
                .setSliceSizeForCopy(10 * 1024 * 1024)
                .setSliceSizeForUpload(10 * 1024 * 1024)
                .build();
        transferManager = new TransferManager(cosXmlService, transferConfig);
    }

    /**
     * localPath is a key prefix rather than a local file; an empty srcPath returns at once and the
     * callback is never called.
     */
    public void uploadSrcPath(Context context, String srcPath, String bucketName, String localPath, TransferCallback callback) {
        if (TextUtils.isEmpty(srcPath)) {
            return;
        }
        initTransfer(context, bucketName);
        if (null == uploadTask) {
            // Only the file name is kept before the query is cut, e.g. "/sdcard/pic/a.jpg?v=2"
            // gives "a.jpg", whose extension names the uploaded object.
            String fileName = new File(srcPath).getName();
            File file = new File(fileName.split("\\?")[0]);
            String fileExtension = FileUtils.getFileExtension(file);

            // 上传对象
            String objectKey;
            // The prefix is joined with no separator, e.g. localPath "avatar/" and a clock value
            // of 12345 with extension "jpg" give the key "avatar/12345.jpg".
            if (TextUtils.isEmpty(localPath)) {
                objectKey = System.currentTimeMillis() + "." + fileExtension;
            } else {
                objectKey = localPath + System.currentTimeMillis() + "." + fileExtension;
            }
            Log.d("QCloudHttp", "upload start");
            Log.d("QCloudHttp", "upload start " + srcPath);
            Log.d("QCloudHttp", "upload start " + objectKey);

            // The upload bypasses the TransferManager and uses cosXmlService directly, which
            // initTransfer has just rebuilt.
            PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, objectKey, srcPath);
            //设置上传进度回调
            putObjectRequest.setProgressListener(new CosXmlProgressListener() {
                @Override
                public void onProgress(long progress, long max) {
                    callback.onProgress(progress, max);
                }
            });
            cosXmlService.putObjectAsync(putObjectRequest, new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    Log.d("QCloudHttp", "upload Success");
                    try {
                        // The sign key time 31536000 is 365 × 86400 seconds; the caller gets this
                        // signed GET URL rather than a bare object address.
                        PresignedUrlRequest presignedUrlRequest = new PresignedUrlRequest(bucketName, objectKey);
                        presignedUrlRequest.setRequestMethod("GET");
                        presignedUrlRequest.setSignKeyTime(31536000); // 设置URL过期时间为1年
                        String url = cosXmlService.getPresignedURL(presignedUrlRequest);
                        callback.onSuccess(url);
                        // The success event is sent only after the callback returns and is skipped
                        // when presigning throws.
                        HashMap<String, Object> parameters = new HashMap<>();
                        parameters.put("upload_type", fileExtension);
                        parameters.put("success", true);
                        LogAgentUtils.INSTANCE.sendLogAgent("asset_upload", "upload", parameters);

                    } catch (CosXmlClientException e) {
                        // A presigning failure is reported to the caller through onFail.
                        callback.onFail();
                        e.printStackTrace();
                    }
                    // Cleared whether or not the URL could be signed.
                    uploadTask = null;
                }

                @Override
                public void onFail(CosXmlRequest cosXmlRequest, @Nullable CosXmlClientException clientException, @Nullable CosXmlServiceException serviceException) {
                    // The failure event is sent before the caller is told, and both exceptions are
                    // only printed.
                    HashMap<String, Object> parameters = new HashMap<>();
                    parameters.put("upload_type", fileExtension);
                    parameters.put("success", false);
                    LogAgentUtils.INSTANCE.sendLogAgent("asset_upload", "upload", parameters);

                    callback.onFail();

                    if (clientException != null) {
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        serviceException.printStackTrace();
                    }
                }
            });
        }
    }

}
