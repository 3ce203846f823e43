/*
 * Shows the user's saved addresses as a paginated pull-to-refresh list with 20 rows per page.
 * createDataMiner always loads page 1, and createLoadMoreDataMiner works out the next page from
 * the rows already loaded. Each row is an AddressItemView, filled through its Bindable interface,
 * and it handles its own buttons.
 */
package com.pririvel.seller.user.view.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pririvel.seller.user.R;
import com.pririvel.seller.view.wholesaleorderplacement.address.Address;
import com.pririvel.seller.user.service.AddressMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

public class UserAddressListView extends PTRListDataView<Address> {

    /**
     * Holds the last page requested; both miner factories write it.
     */
    private int pageNo;

    public UserAddressListView(Context context) {
        this(context, null);
    }

    public UserAddressListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setListColor(0);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Derived from the rows already shown, so after a refresh that loads page 1 the first
        // load-more asks for page 2 and a failed page is asked for again.
        pageNo = getData().size() / 20 + 1;
        // With 40 rows shown, pageNo is 40/20+1 = 3. A short last page such as 45 rows also gives
        // 3, so the page that held the last 5 rows is requested again.
        return ZData.getFactory(AddressMiners.class).getAddressList(pageNo, 20, observer);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // A refresh always starts again from the first page.
        pageNo = 1;
        return ZData.getFactory(AddressMiners.class).getAddressList(pageNo, 20, observer);
    }

    @Override
    protected RecyclerViewBaseAdapter<Address, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<Address, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Each holder wraps a new AddressItemView, which carries its own click handlers.
                return new SimpleViewHolder(new AddressItemView(parent.getContext()));
            }

            // Binding a recycled row replaces the Address its handlers act on.
            @Override
            protected void bindData(SimpleViewHolder holder, Address data, int position) {
                ((Bindable) holder.itemView).bind(data);
            }
        }.setBackgroundResource(R.drawable.ui_transparent_bg_selector).setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Address>() {
            @Override
            public void onItemClick(View view, Address data, int position) {

            }
        });
    }
}
