/*
 * Shows a closable list of titled explanations for one screen's figures. The static type, set by
 * parseIntent from the "type" extra, picks the set: "0" gives one settlement entry, "1" gives two
 * delivery and return entries, and "2" gives four order and product entries. onCreate builds the
 * list view and adapter first, then fills models and hands it to the adapter.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.pririvel.seller.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DescripActivity extends BaseActivity {
    private ListView listView;
    private RelativeLayout deleteLayout;
    /**
     * Filled once by populateItems and never cleared, so another call would append duplicates.
     */
    private List<DescModel> models = new ArrayList<DescripActivity.DescModel>();
    private CommonAdapter<DescModel> adapter;

    /**
     * Static, so it holds the last value parsed by any instance, and populateItems depends on it
     * being non-null.
     */
    public static String type;


    /**
     * One list row: a title and its explanation text.
     */
    public static class DescModel {
        private String title;
        private String content;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * A type outside "0" to "2" adds nothing, and the adapter then receives an empty list.
     */
    private void populateItems() {
        switch (type) {
            case "0":  //结算中
                addSettlingItem();
                break;
            case "1"://拿货、退货
                addDeliveryItems();
                break;
            case "2"://订单
                addOrderItems();
                break;
        }
        // Called after the switch, so the adapter sees the finished list. initViews must have run
        // first to create the adapter.
        adapter.setItems(models);
    }

    private void addSettlingItem() {
        DescModel model = new DescModel();
        model.setTitle("结算中");
        model.setContent("指提现申请成功后,待找家纺进行提现审核的金额");
        models.add(model);
    }

    private void addDeliveryItems() {
        DescModel model = new DescModel();
        model.setTitle("拿货");
        model.setContent("今日拿货指实时拿货商品总金额、总件数");
        models.add(model);

        DescModel model1 = new DescModel();
        model1.setTitle("退货");
        model1.setContent("今日退货指实时退货商品总金额、总件数");
        models.add(model1);
    }

    private void addOrderItems() {
        DescModel model = new DescModel();
        model.setTitle("订单");
        model.setContent("截止目前本月(按支付时间算)订单总数");
        models.add(model);

        DescModel model1 = new DescModel();
        model1.setTitle("下单会员");
        model1.setContent("截止目前本月(按备货时间算)下单会员总数");
        models.add(model1);

        DescModel model2 = new DescModel();
        model2.setTitle("在售商品");
        model2.setContent("截止目前在售的spu总数");
        models.add(model2);

        DescModel model3 = new DescModel();
        model3.setTitle("商品上新");
        model3.setContent("截止目前本月上新的spu总数");
        models.add(model3);
    }

    @Override
    protected void parseIntent(Intent intent) {
        type = intent.getStringExtra("type");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_descrip);
        initViews();
        populateItems();
    }

    @Override
    protected void initData(Bundle extras) {

    }

    private void initViews() {
        listView = findViewById(R.id.mListView);
        deleteLayout = findViewById(R.id.rl_delete);
        // The close area ends the activity.
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        // Binds each model's title and content into the two text views of the item layout.
        adapter = new CommonAdapter<DescripActivity.DescModel>(DescripActivity.this, R.layout.item_dialog_desc) {
            @Override
            public void convert(ViewHolder holder, DescModel model) {
                holder.setText(R.id.tv_title, model.getTitle());
                holder.setText(R.id.tv_content, model.getContent());
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    protected void saveExtraState(Bundle bundle) {

    }
}
