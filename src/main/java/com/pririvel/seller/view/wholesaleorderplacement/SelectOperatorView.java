/*
 * Shows a searchable list of user accounts fetched from the wholesale-order service and reports a
 * tapped account to a listener. The three-argument constructor does the setup in order: it
 * inflates the layout, binds the views, starts a load with an empty account filter, then builds
 * the adapter and wires the search box. Each successful load replaces the adapter's rows with the
 * response list. The search box starts a new load with the typed text on Done or Enter. The chosen
 * account is not stored here: each row click goes straight to statisticsListener, which the host
 * sets through setStatisticsListener.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.UserListByUuidModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

public class SelectOperatorView extends LinearLayout {

    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Receives row taps. It is null until setStatisticsListener is called, and taps are ignored
     * while it is null.
     */
    StatisticsListener statisticsListener;

    /**
     * Created in the constructor after the first loadOperators call. The success callback of
     * loadOperators writes into it.
     */
    private RecyclerViewBaseAdapter<UserListByUuidModel, SimpleViewHolder> adapter;

    public SelectOperatorView(Context context) {
        // Passes null attributes, which chains through the two-argument constructor to the
        // three-argument one with style 0.
        this(context, null);
    }

    public SelectOperatorView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must contain recycler_view_pop and et_search, because ButterKnife.bind looks
        // both up as required views.
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_select_operator, this);
        ButterKnife.bind(this);

        // An empty string still goes out as the account parameter, since loadOperators always puts
        // it.
        loadOperators("");

        adapter = new RecyclerViewBaseAdapter<UserListByUuidModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Rows reuse the warehouse popup item layout, and only its tv_title is filled in,
                // with the account.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_select_warehouse_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final UserListByUuidModel data, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(data.getAccount());
                // The listener is read when the row is clicked, not when it is bound, so a
                // listener set after the rows are shown still receives taps.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (statisticsListener != null) {
                            statisticsListener.onOperatorSelected(data);
                        }
                    }
                });
            }
        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil
                .setupVerticalList(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));

        // Fixes the list height to a third of the screen height whatever the number of rows. For
        // example, a screen height of 1920 gives a list 640 tall.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(getContext())/3);
        recyclerViewPop.setLayoutParams(layoutParams);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断是否是完成键或回车键
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String keyword = etSearch.getText().toString();
                    // Whatever StringUtil.isEmpty reports as empty is turned into an empty string
                    // before the request.
                    if (StringUtil.isEmpty(keyword)) {
                        keyword = "";
                    }
                    // The keyword is sent untrimmed, so leading or trailing spaces reach the
                    // server.
                    loadOperators(keyword);
                    KeyboardUtil.hideKeyboard(etSearch);

                    // Returning true consumes the action. Any other action returns false so the
                    // editor handles it itself.
                    return true;
                }
                return false;
            }
        });
    }

    public SelectOperatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sends one request per call, with the keyword under "account". Calls are neither cancelled
     * nor ordered, so when searches overlap, the last response to arrive decides what is shown.
     */
    public void loadOperators(String keyword) {
        final ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("account", keyword);

        ZData
                .getFactory(WholesaleOrderPlacementMiners.class)
                .getUserListByUuid(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // The adapter update is wrapped in a Runnable handed to TaskUtil.postMain
                        // rather than run inside the callback.
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // Casts the miner's data to UserListByUuidEntity. A null list
                                // leaves the current rows in place, while any non-null list, even
                                // an empty one, goes to setDataAndNotify.
                                ArrayList<UserListByUuidModel> dataList =
                                        ((WholesaleOrderPlacementMiners.UserListByUuidEntity) dataMiner.getData())
                                                .getResponseData();
                                if (dataList != null) {
                                    adapter.setDataAndNotify(dataList);
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        // Nothing happens on failure, so the previous rows stay visible.
                        return false;
                    }
                })
                .setShowLoading(false).execute();
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * The host implements this to receive the model of the tapped account.
     */
    public interface StatisticsListener {
        void onOperatorSelected(UserListByUuidModel data);
    }
}
