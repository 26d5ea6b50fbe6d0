// Stand-in for the Tencent COS SDK: a download that starts once the calling (main) thread has set
// its listeners, runs on a background thread and reports there.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.GetObjectRequest;

public class COSXMLDownloadTask {
    private volatile TransferState state = TransferState.WAITING;
    private volatile TransferStateListener stateListener;
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;

    COSXMLDownloadTask(CosXmlService service, GetObjectRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> new Thread(() -> {
            setState(TransferState.IN_PROGRESS);
            try {
                CosXmlResult result = service.getObject(request, (done, total) -> {
                    if (progressListener != null) progressListener.onProgress(done, total);
                });
                setState(TransferState.COMPLETED);
                if (resultListener != null) resultListener.onSuccess(request, result);
            } catch (CosXmlClientException e) {
                setState(TransferState.FAILED);
                if (resultListener != null) resultListener.onFail(request, e, null);
            } catch (CosXmlServiceException e) {
                setState(TransferState.FAILED);
                if (resultListener != null) resultListener.onFail(request, null, e);
            }
        }, "cos-get").start());
    }

    /**
     * A task here only goes WAITING, then IN_PROGRESS, then COMPLETED or FAILED. PAUSED is never
     * set, as this task cannot be paused, unlike the SDK's download task.
     */
    private void setState(TransferState state) {
        this.state = state;
        if (stateListener != null) stateListener.onStateChanged(state);
    }

    public TransferState getTaskState() {
        return state;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }
}
