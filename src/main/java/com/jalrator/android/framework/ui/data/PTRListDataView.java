package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh list that loads page by page: the first page from createDataMiner (again on
 * every refresh), each next page from createLoadMoreDataMiner when the load-more footer comes
 * into view, for as long as hasMoreData says the last page was not the end. The rows are shown by
 * the subclass's adapter in an inner ListDataView, which also shows the loading, error and empty
 * states.
 */
public abstract class PTRListDataView<Data> extends PTRContainer {

    protected RecyclerViewBaseAdapter<Data, ?> adapter;

    private final InternalListView listView;

    private final DefaultLoadMoreView loadMoreView;

    private OnRefreshListener refreshListener;

    private boolean canLoadMore = true;

    private boolean hasMore;

    private boolean loadingMore;

    private int loadMoreGeneration;

    private boolean lastPageHasMore;

    private boolean dataLoaded;

    public PTRListDataView(Context context) {
        this(context, null);
    }

    public PTRListDataView(Context context, AttributeSet attrs) {
        super(context, attrs);

        PTRConfig.configure(this);

        setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (refreshListener != null) {
                    refreshListener.onRefresh(listView);
                }
                refresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // As in PTRDataView: no pull before the first successful load.
                View target = listView.contentView != null ? listView.contentView : content;
                return dataLoaded && PtrDefaultHandler.checkContentCanBePulledDown(frame, target, header);
            }
        });

        loadMoreView = new DefaultLoadMoreView(context, null);
        loadMoreView.setOnLoadMoreRetryHandler(new DataRetryHandler() {
            @Override
            public void retry() {
                loadMore();
            }
        });

        listView = new InternalListView(context);
        adapter = listView.getAdapter();
        addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // See PTRDataView: PtrFrameLayout finds its children in onFinishInflate.
        onFinishInflate();
    }

    protected abstract RecyclerViewBaseAdapter<Data, ?> createAdapter();

    protected abstract DataMiner createDataMiner(DataMiner.DataMinerObserver observer);

    protected abstract DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer);

    /**
     * The page's rows: a BaseDataEntity's response data, or the miner's data as is.
     */
    protected ArrayList<Data> extractData(DataMiner dataMiner) {
        if (dataMiner.getData() instanceof BaseDataEntity) {
            return (ArrayList<Data>) ((BaseDataEntity) dataMiner.getData()).getResponseData();
        }
        return (ArrayList<Data>) dataMiner.getData();
    }

    /**
     * Whether a page follows the given one; by default the page's envelope says so (hasmore).
     */
    protected boolean hasMoreData(ArrayList<Data> data) {
        return lastPageHasMore;
    }

    ArrayList<Data> parsePage(DataMiner dataMiner) {
        Object entity = dataMiner.getData();
        lastPageHasMore = entity instanceof BaseDataEntity && ((BaseDataEntity) entity).hasMore();
        return extractData(dataMiner);
    }

    /**
     * Loads the first page again.
     */
    public void refresh() {
        hasMore = false;
        loadMoreGeneration++;
        loadingMore = false;
        listView.refresh();
    }

    public ArrayList<Data> getData() {
        return listView.getData();
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (!canLoadMore) {
            hasMore = false;
            adapter.removeFooterView(loadMoreView);
        }
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * A plain list with dividers of this color; 0 for none.
     */
    public void setListColor(int color) {
        listView.setListColor(color);
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        listView.setItemDecoration(itemDecoration);
    }

    public void setGridLayout(int spanCount) {
        listView.setGridLayout(spanCount);
    }

    /**
     * Called once the list's RecyclerView is made, with its layout and adapter set.
     */
    protected void onRecyclerViewCreated(RecyclerView recyclerView) {
    }

    private void onPageLoaded(ArrayList<Data> page) {
        hasMore = canLoadMore && hasMoreData(page);
        if (canLoadMore && adapter.getDataCount() > 0) {
            adapter.addFooterView(loadMoreView);
            if (hasMore) {
                loadMoreView.showLoading();
            } else {
                loadMoreView.showEnd();
            }
        } else {
            adapter.removeFooterView(loadMoreView);
        }
    }

    private void loadMore() {
        if (loadingMore || !hasMore) {
            return;
        }
        loadingMore = true;
        final int generation = loadMoreGeneration;
        loadMoreView.showLoading();
        if (refreshListener != null) {
            refreshListener.onLoadMore(listView);
        }
        DataMiner miner = createLoadMoreDataMiner(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                if (generation != loadMoreGeneration) {
                    return;
                }
                loadingMore = false;
                ArrayList<Data> page = parsePage(dataMiner);
                if (page != null) {
                    adapter.addDataAndNotify(page);
                }
                onPageLoaded(page);
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // The footer shows the failure; a tap on it loads the page again.
                if (generation != loadMoreGeneration) {
                    return true;
                }
                loadingMore = false;
                loadMoreView.showError();
                return true;
            }
        });
        if (miner == null) {
            loadingMore = false;
            hasMore = false;
            loadMoreView.showEnd();
        } else {
            miner.execute();
        }
    }

    private class InternalListView extends ListDataView<Data> {

        private RecyclerView recyclerView;

        InternalListView(Context context) {
            super(context);
        }

        @Override
        protected RecyclerViewBaseAdapter<Data, ?> createAdapter() {
            return PTRListDataView.this.createAdapter();
        }

        @Override
        protected DataMiner onCreateDataMiner(final DataMiner.DataMinerObserver observer) {
            return createDataMiner(new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    refreshComplete();
                    dataLoaded = true;
                    observer.onDataSuccess(dataMiner);
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    refreshComplete();
                    return observer.onDataError(dataMiner, error);
                }
            });
        }

        @Override
        protected ArrayList<Data> onParseData(DataMiner dataMiner) {
            return parsePage(dataMiner);
        }

        @Override
        protected void onRecyclerViewCreated(RecyclerView recyclerView) {
            // An empty page dropped the last RecyclerView, which still holds the shared adapter's
            // load-more footer: it lets go of the adapter, and so of the footer, for the new one.
            if (this.recyclerView != null) {
                this.recyclerView.setAdapter(null);
            }
            this.recyclerView = recyclerView;
            PTRListDataView.this.onRecyclerViewCreated(recyclerView);
            // Called after every layout too: the next page loads once the footer is laid out.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (loadMoreView.getParent() != null) {
                        loadMore();
                    }
                }
            });
        }

        @Override
        protected void onDataLoaded(ArrayList<Data> data) {
            super.onDataLoaded(data);
            onPageLoaded(data);
        }
    }
}
