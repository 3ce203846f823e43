/*
 * Pull-to-refresh wrapper around a private SimpleDataView. The subclass supplies the content view,
 * the binding, the data miner and optionally the parsing, and InternalDataView forwards each hook
 * to those methods. A pull calls the refresh listener and then refreshes the inner view.
 * checkCanDoRefresh allows a pull only when refresh is enabled, data has loaded once and the
 * scroll target can be pulled down. The DataMiner observer is wrapped so that each success or
 * error ends the pull animation on the main thread, and a success marks the data as loaded.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.TaskUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public abstract class PTRDataView<Data> extends PTRContainer {
    private InternalDataView dataView;
    private OnRefreshListener refreshListener;
    /**
     * Set by ObserverWrapper on success and cleared by resetData; an error never sets it, so
     * pulling stays blocked until the first successful load.
     */
    private boolean dataLoaded = false;
    private boolean refreshEnabled = true;

    public PTRDataView(Context context) {
        this(context, null);
    }

    public PTRDataView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Configures the frame before the handler and the inner view are added.
        PTRConfig.configure(this);

        setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (refreshListener != null) {
                    // The listener receives the inner view before its refresh starts.
                    refreshListener.onRefresh(dataView);
                }
                dataView.refresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (!refreshEnabled) {
                    return false;
                }
                if (!dataLoaded) {
                    return false;
                }
                // getScrollTarget prefers the inner view's own content view, so the top-of-list
                // test runs on the scrolling view itself.
                View childView = getScrollTarget(content);
                return childView != null && PtrDefaultHandler.checkContentCanBePulledDown(frame, childView, header);
            }
        });

        dataView = new InternalDataView(context, null);
        addView(dataView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // Called by hand after adding the child, so that PtrFrameLayout's child setup covers the
        // view added in code.
        onFinishInflate();
    }

    protected abstract View createContentView(Context context);

    protected abstract void bindData(View view, Data data);

    protected LoadingView createLoadingView(Context context) {
        // The factory is a static shared with SimpleDataView and is created the first time any
        // loading view is needed.
        if (SimpleDataView.loadingViewFactory == null) {
            SimpleDataView.loadingViewFactory = SimpleDataView.createDefaultLoadingViewFactory();
        }
        return SimpleDataView.loadingViewFactory.create(context);
    }

    /**
     * Unwraps a BaseDataEntity to its response data and returns anything else as is; the casts are
     * unchecked, so a wrong type surfaces as ClassCastException where the value is used.
     */
    protected Data extractData(DataMiner dataMiner) {
        if (dataMiner.getData() instanceof BaseDataEntity) {
            return (Data) ((BaseDataEntity) dataMiner.getData()).getResponseData();
        }
        return (Data) dataMiner.getData();
    }

    protected abstract DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Falls back to the frame's content when the inner view has not created its content view yet.
     */
    protected View getScrollTarget(View contentView) {
        return dataView.contentView != null ? dataView.contentView : contentView;
    }

    /**
     * Refreshes the inner view directly, without going through the pull handler or the refresh
     * listener.
     */
    public void loadData() {
        dataView.refresh();
    }

    /**
     * Also blocks pulling until the next successful load.
     */
    public void resetData() {
        dataLoaded = false;
        dataView.reset();
    }

    public Data getData() {
        return dataView.getData();
    }

    public void setOnDataListener(DataView.OnDataListener<Data> dataListener) {
        dataView.setOnDataListener(dataListener);
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setRefreshEnable(boolean refreshable) {
        this.refreshEnabled = refreshable;
    }

    /**
     * Inner class that forwards every hook to the outer abstract methods, so the subclass
     * implements them on PTRDataView alone.
     */
    private class InternalDataView extends SimpleDataView<Data> {
        public InternalDataView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected View onCreateContentView(Context context) {
            return createContentView(context);
        }

        @Override
        protected DataMiner onCreateDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
            // Wraps the observer so that each result also ends the pull animation.
            return createDataMiner(new ObserverWrapper(dataMinerObserver));
        }

        @Override
        protected void onBindData(View view, Data data) {
            bindData(view, data);
        }

        @Override
        protected Data onParseData(DataMiner dataMiner) {
            return extractData(dataMiner);
        }

        @Override
        protected LoadingView onCreateLoadingView(Context context) {
            return createLoadingView(context);
        }
    }

    /**
     * Wraps the observer so every result, success or error, posts refreshComplete() to the main
     * thread before being forwarded.
     */
    private class ObserverWrapper implements DataMiner.DataMinerObserver {

        DataMiner.DataMinerObserver observer;

        public ObserverWrapper(DataMiner.DataMinerObserver observer) {
            this.observer = observer;
        }

        /**
         * Posted with TaskUtil.postMain so refreshComplete runs on the main thread, whichever
         * thread delivers the result.
         */
        private void notifyDataRefresh() {
            TaskUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    PTRDataView.this.refreshComplete();
                }
            });
        }

        @Override
        public void onDataSuccess(DataMiner dataMiner) {
            notifyDataRefresh();
            // Set before the result is forwarded, so a pull is allowed once this success has been
            // handled.
            dataLoaded = true;
            observer.onDataSuccess(dataMiner);
        }

        @Override
        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
            notifyDataRefresh();
            // The error goes to the wrapped observer unchanged, and its return value is passed
            // back; dataLoaded is left as it was.
            return observer.onDataError(dataMiner, error);
        }
    }


}
