package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * Loads one value through the DataMiner that the subclass creates, shows the loading view until
 * it arrives (or its error state, where a tap loads again), then binds it to the content view,
 * which is created on the first result.
 */
public abstract class SimpleDataView<Data> extends FrameLayout implements DataView<Data>, DataMiner.DataMinerObserver {

    public interface LoadingViewFactory {
        LoadingView create(Context context);
    }

    /**
     * Makes the loading views of the data views; created on first use.
     */
    static LoadingViewFactory loadingViewFactory;

    protected View contentView;

    protected LoadingView loadingView;

    protected Data currentData;

    private DataView.OnDataListener<Data> dataListener;

    public SimpleDataView(Context context) {
        this(context, null);
    }

    public SimpleDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = onCreateLoadingView(context);
        loadingView.setRetryHandler(new DataRetryHandler() {
            @Override
            public void retry() {
                refresh();
            }
        });
        addView((View) loadingView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public static LoadingViewFactory createDefaultLoadingViewFactory() {
        return new LoadingViewFactory() {
            @Override
            public LoadingView create(Context context) {
                return new DefaultLoadingView(context);
            }
        };
    }

    protected abstract View onCreateContentView(Context context);

    protected abstract DataMiner onCreateDataMiner(DataMiner.DataMinerObserver observer);

    protected abstract void onBindData(View view, Data data);

    /**
     * A BaseDataEntity's response data, or the miner's data as is (as PTRDataView.extractData).
     */
    protected Data onParseData(DataMiner dataMiner) {
        if (dataMiner.getData() instanceof BaseDataEntity) {
            return (Data) ((BaseDataEntity) dataMiner.getData()).getResponseData();
        }
        return (Data) dataMiner.getData();
    }

    protected LoadingView onCreateLoadingView(Context context) {
        if (loadingViewFactory == null) {
            loadingViewFactory = createDefaultLoadingViewFactory();
        }
        return loadingViewFactory.create(context);
    }

    /**
     * Loads again. The loading view shows only while nothing has been shown; a shown result stays
     * until the new one replaces it.
     */
    public void refresh() {
        if (contentView == null) {
            loadingView.showLoading();
            ((View) loadingView).setVisibility(VISIBLE);
        }
        DataMiner miner = onCreateDataMiner(this);
        if (miner != null) {
            miner.execute();
        }
    }

    /**
     * Drops the content view and loads again, so a new content view is built for the result.
     */
    public void rebuild() {
        removeContent();
        refresh();
    }

    /**
     * Back to the state before the first load (no data, no content view, loading shown) and loads
     * again, as the callers of PTRDataView.resetData expect.
     */
    public void reset() {
        removeContent();
        currentData = null;
        refresh();
    }

    private void removeContent() {
        if (contentView != null) {
            removeView(contentView);
            contentView = null;
        }
    }

    @Override
    public Data getData() {
        return currentData;
    }

    public void setOnDataListener(DataView.OnDataListener<Data> dataListener) {
        this.dataListener = dataListener;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        onDataLoaded(onParseData(dataMiner));
    }

    /**
     * Shows the error state while nothing has been shown; otherwise keeps the shown result and
     * lets the miner tell the error.
     */
    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
        if (contentView != null) {
            return false;
        }
        loadingView.setErrorState(error);
        ((View) loadingView).setVisibility(VISIBLE);
        return true;
    }

    protected void onDataLoaded(Data data) {
        currentData = data;
        if (contentView == null) {
            contentView = onCreateContentView(getContext());
            addView(contentView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        ((View) loadingView).setVisibility(GONE);
        onBindData(contentView, data);
        if (dataListener != null) {
            dataListener.onDataLoaded(data);
        }
    }
}
