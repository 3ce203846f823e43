package com.jalrator.android.framework.data;

import android.content.Context;

import com.jalrator.android.framework.data.entity.ResultEntity;
import com.jalrator.android.framework.util.MD5;
import com.jalrator.android.framework.util.TaskUtil;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * One request and its result. A Miners method (DataMinerInvocationHandler) or a DataMinerBuilder
 * makes it; execute() or fetch() runs it off the main thread through a FetchPolicy, and the
 * observer hears of every delivered result on the main thread. A result may be delivered twice
 * (stale cache first, then the network's).
 */
public class DataMiner<T> {

    public enum FetchType {
        Normal, PreferRemote, OnlyRemote
    }

    public interface DataMinerObserver<T> {
        void onDataSuccess(DataMiner<T> dataMiner);

        /**
         * Returns true when it has shown the error itself; false lets the miner toast the
         * error's message (unless setShowErrorToast(false)).
         */
        boolean onDataError(DataMiner<T> dataMiner, DataMinerError error);
    }

    /**
     * Work done off the main thread in place of a request; its result is the miner's data.
     */
    public interface DataMinerLocalJob {
        Object doJob();
    }

    public static class DataMinerError {
        /**
         * The request failed or the server answered with an HTTP error: the code is the HTTP status
         * or a NetworkError code, and the message NetworkError's text for it.
         */
        public static final int TYPE_NETWORK = 1;
        /**
         * The server answered with an error in its envelope: the envelope's code and message.
         */
        public static final int TYPE_SERVER = 2;

        private final int errorType;
        private final int errorCode;
        private final String errorMessage;

        public DataMinerError(int errorType, int errorCode, String errorMessage) {
            this.errorType = errorType;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public int getErrorType() {
            return errorType;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * A miner for a plain URL (GET by default) or for a local job.
     */
    public static class DataMinerBuilder {
        private final DataMiner miner = new DataMiner();

        public DataMinerBuilder setMethod(String method) {
            miner.method = method;
            return this;
        }

        public DataMinerBuilder setUrl(String url) {
            miner.url = url;
            return this;
        }

        public DataMinerBuilder setObserver(DataMinerObserver observer) {
            miner.observer = observer;
            return this;
        }

        public DataMinerBuilder setDataMinerLocalJob(DataMinerLocalJob localJob) {
            miner.localJob = localJob;
            return this;
        }

        public DataMiner build() {
            return miner;
        }
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            // Daemon threads: an idle pool does not keep the process alive.
            Thread thread = new Thread(runnable, "DataMiner");
            thread.setDaemon(true);
            return thread;
        }
    });

    // The request, as the policies and OkHttpImp send it.
    String method = "GET";
    String url;
    Map<String, Object> params;
    Map<String, String> headers;
    Map<String, UploadFile> uploadFiles;
    Class<?> dataType;

    boolean cacheEnabled;
    long cacheMaxAge;
    long cacheStaleAge;
    String cacheKey;

    DataMinerObserver<T> observer;
    private DataMinerLocalJob localJob;
    private JsonParser parser;
    private boolean showLoading = true;
    private boolean showErrorToast = true;
    private Context loadingContext;
    private String loadingMessage;
    private int action = 1;

    private volatile T data;
    private volatile boolean success;

    /**
     * The loading dialog needs an Activity, given by showLoading(Context); without one nothing is
     * shown.
     */
    public DataMiner<T> setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    public DataMiner<T> showLoading(Context context) {
        return showLoading(context, null);
    }

    public DataMiner<T> showLoading(Context context, String message) {
        this.showLoading = true;
        this.loadingContext = context;
        this.loadingMessage = message;
        return this;
    }

    public DataMiner<T> setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
        return this;
    }

    /**
     * Turns the disk cache of a @Cache method off (or back on); other methods have no cache ages.
     */
    public DataMiner<T> setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    /**
     * A tag by which a caller that sends several kinds of request to one observer (a first load,
     * a pull-down refresh, a next page) tells their results apart; 1 unless set.
     */
    public DataMiner<T> setAction(int action) {
        this.action = action;
        return this;
    }

    public int getAction() {
        return action;
    }

    public DataMiner<T> setParser(JsonParser parser) {
        this.parser = parser;
        return this;
    }

    public void execute() {
        fetch(FetchType.Normal);
    }

    public void fetch(FetchType fetchType) {
        if (fetchType == FetchType.OnlyRemote) {
            run(new OnlyRemoteFetchPolicy(this));
        } else if (fetchType == FetchType.PreferRemote) {
            run(new PreferRemoteFetchPolicy(this));
        } else {
            run(new NormalFetchPolicy(this));
        }
    }

    /**
     * Saves the response body to the file; the data is then the file.
     */
    public void download(File file) {
        run(new FileDownloadFetchPolicy(this, file));
    }

    public void download(File file, ProgressListener listener) {
        run(new FileDownloadFetchPolicy(this, file, listener));
    }

    /**
     * The body parsed into the method's dataType (or by the parser), the downloaded file, or the
     * local job's result; null before the first result and after a failure with no body to parse.
     */
    public T getData() {
        return data;
    }

    /**
     * Whether the last result was a success (the envelope's status 0).
     */
    public boolean isSuccess() {
        return success;
    }

    private void run(final FetchPolicy policy) {
        if (showLoading && loadingContext != null) {
            TaskUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.showMessage(loadingContext, loadingMessage);
                }
            });
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                if (localJob == null) {
                    policy.doFetch(true);
                    return;
                }
                try {
                    setResult(localJob.doJob(), true, null);
                } catch (Exception e) {
                    setResult(null, false, new DataMinerError(DataMinerError.TYPE_NETWORK, NetworkError.FAILED, NetworkError.getMessageForCode(NetworkError.FAILED)));
                }
            }
        });
    }

    /**
     * A 2xx body is parsed and its envelope decides success; any other code (also 401, 403, 422)
     * or a missing body fails with that code. A body that can't be parsed fails as FAILED.
     */
    void deliver(int code, String body) {
        if (code < 200 || code > 299 || body == null) {
            setResult(null, false, networkError(code));
            return;
        }
        Object result = parser != null ? parser.parse(body) : ZJson.parseObject(body, dataType);
        if (result == null) {
            setResult(null, false, networkError(NetworkError.FAILED));
        } else if (result instanceof ResultEntity && ((ResultEntity) result).getResponseStatus() != ResultEntity.RESPONSE_STATUS_SUCCESS) {
            ResultEntity entity = (ResultEntity) result;
            int errorCode = entity.getCode() != null ? entity.getCode() : entity.getResponseStatus();
            setResult(result, false, new DataMinerError(DataMinerError.TYPE_SERVER, errorCode, entity.getResponseMsg()));
        } else {
            setResult(result, true, null);
        }
    }

    void deliverFile(int code, File file, String message) {
        if (code >= 200 && code <= 299) {
            setResult(file, true, null);
        } else {
            setResult(null, false, networkError(code));
        }
    }

    /**
     * Made of the request without the default params (their timestamp changes on every call).
     */
    String cacheKey() {
        if (cacheKey == null) {
            cacheKey = MD5.md5(method + " " + url);
        }
        return cacheKey;
    }

    boolean shouldCache() {
        return success;
    }

    private static DataMinerError networkError(int code) {
        return new DataMinerError(DataMinerError.TYPE_NETWORK, code, NetworkError.getMessageForCode(code));
    }

    void setResult(Object result, boolean success, final DataMinerError error) {
        this.data = (T) result;
        this.success = success;
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                if (showLoading && loadingContext != null) {
                    LoadingDialog.dismiss();
                }
                if (observer == null) {
                    return;
                }
                if (error == null) {
                    observer.onDataSuccess(DataMiner.this);
                } else if (!observer.onDataError(DataMiner.this, error) && showErrorToast) {
                    ZData.showToast(error.getErrorMessage());
                }
            }
        });
    }
}
