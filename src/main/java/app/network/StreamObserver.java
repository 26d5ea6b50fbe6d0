/*
 * Routes an RxJava Observer of strings to three abstract callbacks for data, error and completion.
 * onSubscribe drops the Disposable, so subclasses cannot cancel the stream.
 */
package app.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class StreamObserver implements Observer<String> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String data) {
        onStreamData(data);
    }

    @Override
    public void onError(Throwable e) {
        onStreamError(e);
    }

    @Override
    public void onComplete() {
        onStreamCompleted();
    }

    // 流式数据返回
    public abstract void onStreamData(String data);

    // 流出错
    public abstract void onStreamError(Throwable throwable);

    // 流结束
    public abstract void onStreamCompleted();
}
