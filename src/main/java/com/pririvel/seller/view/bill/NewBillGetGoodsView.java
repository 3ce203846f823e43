/*
 * Shows one bill's pickup details: the creation time and order number, plus a goods list that
 * fills in page by page, where each row can expand to show its own nested list of sub-items.
 * bind() keeps the whole goods list in goodsList, attaches a fresh GetGoodsAdapter and loads the
 * first page through loadNextPage(). Later pages load only through the scroll listener on the
 * NestedScrollView passed to setScrollview(), so that call must come before bind() or no listener
 * is attached.
 */
package com.pririvel.seller.view.bill;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.BillDetailsModel;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class NewBillGetGoodsView extends LinearLayout implements Bindable<BillDetailsModel>{
    @BindView(R.id.tv_getgoods_time)
    TextView tvGetgoodsTime;
    @BindView(R.id.expand_getgoods_list)
    ZRecyclerView expandList;
    @BindView(R.id.tv_getgoods_business_no)
    TextView tvGetgoodsBusinessNo;
    /**
     * Full source list from the bound model; the adapter only holds the pages copied out of it so
     * far.
     */
    private ArrayList<BillDetailsModel.GoodsVOListBeanX> goodsList;
    private GetGoodsAdapter adapter;
    //分页加载参数
    private final int pageSize = 10;
    /**
     * Number of pages already handed to the adapter. It advances when a page is posted, before
     * that page's rows are added.
     */
    private int pageIndex = 0;
    /**
     * Outer scroller supplied from outside; when it is null, bind() attaches no listener and only
     * the first page is ever shown.
     */
    NestedScrollView scrollView;

    public NewBillGetGoodsView(Context context) {
        this(context, null);
    }

    public NewBillGetGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NewBillGetGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this view itself, and ButterKnife.bind must follow so the
        // @BindView fields point into the inflated children.
        inflate(getContext(), R.layout.newbill_get_goods_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Copies the next slice of at most pageSize rows out of goodsList and hands it to the adapter
     * 1500 ms later, with a loading dialog shown in between. With 23 goods, page 0 copies rows 0
     * to 9 and replaces the adapter data, page 1 appends 10 to 19, and page 2 appends 20 to 22.
     * After that start is 30 and end is 23, so nothing happens.
     */
    private void loadNextPage() {
        if (ListUtil.isListEmpty(goodsList))
            return;
        try {
            int start = pageIndex * pageSize;
            int end = Math.min(start + pageSize, goodsList.size());

            if (start < end) {
                LoadingDialog.showMessage(getContext(), "加载中...");
                // Moving the index before the delayed post means a second call during the 1500 ms
                // wait computes the following slice instead of posting the same rows twice.
                pageIndex++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<BillDetailsModel.GoodsVOListBeanX> nextGoodSource = new ArrayList<>();

                        for (int i = start; i < end; i++) {
                            nextGoodSource.add(goodsList.get(i));
                        }
                        // The first page replaces whatever the adapter held; every later page is
                        // appended after it.
                        if (start == 0)
                            adapter.setDataAndNotify(nextGoodSource);
                        else
                            adapter.addDataAndNotify(nextGoodSource);
                        LoadingDialog.dismiss();
                    }
                }, 1500);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Turns the arrow image around its centre over 100 ms; fillAfter keeps it at the end angle, so
     * the arrow stays flipped while the row is open.
     */
    private void rotateArrow(float from, float to, ImageView img) {
        RotateAnimation rotateAnimation = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(100);
        rotateAnimation.setFillAfter(true);
        img.startAnimation(rotateAnimation);
    }

    /**
     * Each call creates a new adapter and sets a new scroll listener, replacing the ones from any
     * earlier call.
     */
    @Override
    public void bind(BillDetailsModel data) {
        tvGetgoodsTime.setText(data.getCreateTime());
        tvGetgoodsBusinessNo.setText(data.getOrderSn());
        goodsList = data.getGoodsVOList();
        adapter = new GetGoodsAdapter();
        expandList.setAdapter(adapter);
        adapter.setTransType(String.valueOf(data.getTransType()));
        RecyclerViewUtil.setupVerticalList(expandList, 0);
        loadNextPage();
        if(scrollView!=null) {
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    try {
                        // 滚动到底部时加载下一页
                        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) expandList.getLayoutManager();
                            if (layoutManager == null)
                                return;
                            // 列表最后一项完全可见时才加载下一页
                            if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                                loadNextPage();
                            }
                        }
                    }catch(Exception e){}
                }
            });
        }
    }

    public void setScrollview(NestedScrollView scrollView){
        this.scrollView=scrollView;
    }

    /**
     * Row adapter for the goods; transType decides which price caption every row shows.
     */
    private  class GetGoodsAdapter extends RecyclerViewBaseAdapter<BillDetailsModel.GoodsVOListBeanX,SimpleViewHolder>{
        private String transType;
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(getContext(),R.layout.view_getgoods_list,null));
        }

        /**
         * Notifies the adapter so rows that are already bound redraw with the new caption.
         */
        public void setTransType(String transType) {
            this.transType = transType;
            notifyDataSetChanged();
        }

        @Override
        protected void bindData(SimpleViewHolder holder, BillDetailsModel.GoodsVOListBeanX data, int position) {
            TextView tvProductName = ViewUtil.findView(holder.itemView, R.id.tv_product_name);
            tvProductName.setText(data.getGoodsName());
            TextView tvTips = ViewUtil.findView(holder.itemView, R.id.tv_bank_settlement);
            // Sums settleUserAmount over the sub-items whose billState is 0 and shows the total in
            // the tip. With two such sub-items of 12.50 and 7.50, the sum starts at scale 0 and
            // ends as 20.00, so the tip reads 银行结算中（20.00）. When the sub-list is empty, the tip's
            // visibility is left as the layout or an earlier binding of this recycled row set it.
            if(ListUtil.isListNotEmpty(data.getGoodsVOList())){
                boolean isBankAmount=false; //是否有银行结算账单 ,默认false
                BigDecimal bankAmount;//默认金额为0 ，加上每一单的银行结算账单金额
                bankAmount = new BigDecimal(0.0);
                for(BillDetailsModel.GoodsVOListBeanX.GoodsVOListBean gvo :data.getGoodsVOList()){
                    if (gvo != null && gvo.getBillState() == 0) {
                        isBankAmount = true;
                        bankAmount = bankAmount.add(gvo.getSettleUserAmount());
                    }
                }
                if (isBankAmount) {
                    tvTips.setVisibility(View.VISIBLE); //设置提示语
                    tvTips.setText("银行结算中（" + bankAmount.toString() + "）");
                } else {
                    tvTips.setVisibility(View.GONE);
                }
            }

            TextView tvProductNum = ViewUtil.findView(holder.itemView, R.id.tv_product_num);
            tvProductNum.setText(data.getGoodsNum());
            TextView tvProductMoney = ViewUtil.findView(holder.itemView, R.id.tv_product_moeny);
            // Amounts starting with a minus sign get one text colour and all others get the other;
            // the string itself is shown unchanged after the yen sign.
            if (StringUtil.startsWith(data.getTotalAmount(), "-")) {
                tvProductMoney.setTextColor(ColorUtil.parseColor("#70b603"));
            } else {
                tvProductMoney.setTextColor(ColorUtil.parseColor("#ff2d51"));
            }
            tvProductMoney.setText("￥" + data.getTotalAmount());
            ImageView imgShow = ViewUtil.findView(holder.itemView, R.id.img_show);
            TextView tvPrice = ViewUtil.findView(holder.itemView, R.id.price_getgoods);
            View relativeShow = ViewUtil.findView(holder.itemView, R.id.relative_show);
            // Only types 6, 9 and 10 set the price caption; any other value leaves whatever text
            // the row already had.
            if(StringUtil.equalsString("6",transType)){
                tvPrice.setText("拿货价格（元）");
            }else if(StringUtil.equalsString("9",transType)){
                tvPrice.setText("退货价格（元）");
            }
            else if(StringUtil.equalsString("10",transType)){
                tvPrice.setText("取消备货价格（元）");
            }

            // Toggles the detail block: opening turns the arrow from 0 to 180 degrees, and closing
            // turns it back.
            imgShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (relativeShow.getVisibility() == View.VISIBLE) {
                        rotateArrow(180f, 0f, imgShow);
                        relativeShow.setVisibility(View.GONE);
                    } else {
                        rotateArrow(0f, 180f, imgShow);
                        relativeShow.setVisibility(View.VISIBLE);
                    }
                }
            });
            ZRecyclerView zRecyclerView = ViewUtil.findView(holder.itemView, R.id.recycler_view);
            // A new nested adapter is built on every bind of the row and filled with that row's
            // sub-items. Each sub-item shows a bank-settlement badge when its billState is 0 and a
            // member-price tag when isVipPrice is true.
            RecyclerViewBaseAdapter recyclerViewBaseAdapter = new RecyclerViewBaseAdapter<BillDetailsModel.GoodsVOListBeanX.GoodsVOListBean,SimpleViewHolder>() {
                @Override
                protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                    return new SimpleViewHolder(View.inflate(getContext(),R.layout.view_getgoods_item,null));
                }

                @Override
                protected void bindData(SimpleViewHolder holder, BillDetailsModel.GoodsVOListBeanX.GoodsVOListBean data, int position) {
                    TextView tv_bank_settlement = ViewUtil.findView(holder.itemView, R.id.tv_bank_settlement);
                    tv_bank_settlement.setVisibility(data.getBillState()==0?View.VISIBLE:View.GONE);
                    TextView tvAccountName = ViewUtil.findView(holder.itemView, R.id.tv_productdetail_name);
                    tvAccountName.setText(data.getAccount());
                    TextView tvAccountPrice = ViewUtil.findView(holder.itemView, R.id.tv_productdetail_moeny);
                    tvAccountPrice.setText("¥" + data.getGoodsPrice());
                    TextView tvAccountNum = ViewUtil.findView(holder.itemView, R.id.tv_productdetail_num);
                    // The concatenation passes a string to setText, so the number is shown as text
                    // rather than taken as a resource id.
                    tvAccountNum.setText("" + data.getNum());
                    TextView tvAccountVip = ViewUtil.findView(holder.itemView, R.id.tv_member_price);
                    if (data.isVipPrice())
                        tvAccountVip.setVisibility(View.VISIBLE);
                    else
                        tvAccountVip.setVisibility(View.GONE);
                }
            };
            recyclerViewBaseAdapter.setDataAndNotify(data.getGoodsVOList());
            zRecyclerView.setAdapter(recyclerViewBaseAdapter);
            RecyclerViewUtil.setupVerticalList(zRecyclerView, getResources().getColor(R.color.color_gray_d1));
        }
    }
}
