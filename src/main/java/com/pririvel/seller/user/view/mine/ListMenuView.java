/*
 * Shows a MenuModel's items as a plain list of icon-and-title rows through ListMenuCardAdapter.
 * Tapping a row opens that item's href through LoginManager.requireLogin. Each call to bind builds
 * a new adapter and a new click listener, both over the model's same content list.
 */
package com.pririvel.seller.user.view.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.model.Menu;
import com.pririvel.seller.user.model.MenuModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.MListView;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class ListMenuView extends MListView implements Bindable<MenuModel> {

    public ListMenuView(Context context) {
        this(context, null);
    }

    public ListMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bind(final MenuModel model) {
        // A null model leaves the earlier adapter and listener as they were.
        if (model != null) {
            ListMenuCardAdapter adapter = new ListMenuCardAdapter(getContext(), model.getContent());
            setAdapter(adapter);
            setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the same list the adapter was built from, so the tapped
                    // row and its Menu match.
                    final Menu menu = model.getContent().get(position);
                    LoginManager.requireLogin(getContext(), new Runnable() {
                        @Override
                        public void run() {
                            Router.open(getContext(), menu.getHref());
                        }
                    });
                }
            });
        }
    }

    /**
     * Row adapter over Menu items that uses item_mine_list_menu; unlike the grid views, it shows
     * no count badge.
     */
    public static class ListMenuCardAdapter extends CommonAdapter<Menu> {

        public ListMenuCardAdapter(Context context, ArrayList<Menu> datas) {
            super(context, R.layout.item_mine_list_menu, datas);
        }

        @Override
        public void convert(ViewHolder holder, Menu menu) {
            // Called for each row with that row's holder; only the icon and the title are filled
            // in.
            ZImageView icon = (ZImageView) holder.findView(R.id.icon);
            TextView title = (TextView) holder.findView(R.id.content);
            icon.setImageUri(menu.getIcon());
            title.setText(menu.getTitle());
        }
    }
}
