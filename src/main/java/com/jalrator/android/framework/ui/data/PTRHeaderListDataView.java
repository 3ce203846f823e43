package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;

import java.util.ArrayList;

/**
 * PTRListDataView with header rows above the list. The first page is loaded in one
 * DataMinerGroup together with the headers' data: header i's miner at index i, the list's after
 * them (at getHeaderCount()). When all have answered, the list's page is parsed, then each header
 * is bound with the group.
 */
public abstract class PTRHeaderListDataView<Data> extends PTRListDataView<Data> {

    private View[] headerViews;

    public PTRHeaderListDataView(Context context) {
        this(context, null);
    }

    public PTRHeaderListDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract int getHeaderCount();

    protected abstract View createHeaderView(int index);

    protected abstract DataMiner createHeaderDataMiner(int index, DataMiner.DataMinerObserver observer);

    protected abstract void bindHeaderView(int index, View headerView, DataMinerGroup group);

    /**
     * The list's first page; group is the DataMinerGroup it belongs to.
     */
    protected abstract DataMiner createListDataMiner(DataMiner group, DataMiner.DataMinerObserver observer);

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Header views are made on the first load, after the subclass's constructor has run.
        if (headerViews == null) {
            headerViews = new View[getHeaderCount()];
            for (int i = 0; i < headerViews.length; i++) {
                headerViews[i] = createHeaderView(i);
                adapter.addHeaderView(headerViews[i]);
            }
        }
        DataMinerGroup group = new DataMinerGroup(observer);
        for (int i = 0; i < headerViews.length; i++) {
            final int index = i;
            group.addCreator(new DataMinerGroup.MinerCreator() {
                @Override
                public DataMiner create(DataMiner group, DataMiner.DataMinerObserver observer) {
                    return createHeaderDataMiner(index, observer);
                }
            });
        }
        group.addCreator(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner create(DataMiner group, DataMiner.DataMinerObserver observer) {
                return createListDataMiner(group, observer);
            }
        });
        return group;
    }

    @Override
    ArrayList<Data> parsePage(DataMiner dataMiner) {
        if (!(dataMiner instanceof DataMinerGroup)) {
            return super.parsePage(dataMiner);
        }
        DataMinerGroup group = (DataMinerGroup) dataMiner;
        // The list first: some headers show what the list's answer holds.
        ArrayList<Data> page = super.parsePage(group.getMiner(headerViews.length));
        for (int i = 0; i < headerViews.length; i++) {
            bindHeaderView(i, headerViews[i], group);
        }
        return page;
    }
}
