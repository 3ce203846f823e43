package com.jalrator.android.framework.ui.data;

/**
 * A view that loads its own data through a DataMiner and shows it.
 */
public interface DataView<Data> {

    Data getData();

    interface OnDataListener<Data> {
        void onDataLoaded(Data data);
    }
}
