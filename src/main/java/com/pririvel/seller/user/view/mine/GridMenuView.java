/*
 * Renders one titled menu section from a MenuModel: an optional title and subtitle row and a
 * four-column grid of icon items with numeric badges. The model passed to bind is kept in the menu
 * field, and the title row's click handler reads that field to pick a route. Grid item clicks look
 * up the same model's content list by position. The @BindView fields are filled by
 * ButterKnife.bind in the constructor, after the layout is inflated.
 */
package com.pririvel.seller.user.view.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.model.Menu;
import com.pririvel.seller.user.model.MenuModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.SimpleGridView;
import com.jalrator.textile.common.user.LoginManager;

public class GridMenuView extends LinearLayout implements Bindable<MenuModel> {


    public GridMenuView(Context context) {
        this(context, null);
    }

    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_grid)
    SimpleGridView viewGrid;
    /**
     * Last model given to bind, possibly null; onViewClicked uses it to choose between the model's
     * href and the fallback screen.
     */
    private  MenuModel menu;

    public GridMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_grid_menu, this);
        // Binding must come after inflate, because the views are looked up inside this layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.title_layout)
    public void onViewClicked() {
        if (menu != null) {
            Router.open(getContext(), menu.getHref());
        } else {
            // Reached when bind has not been called, or was last called with null.
            Router.openByName(getContext(), "OrderListActivity");
        }
    }

    @Override
    public void bind(final MenuModel model) {
        // Stored before the null check so that a null model also resets the title click to its
        // fallback; the views keep whatever they showed before.
        this.menu = model;
        if (model == null){
            return;
        }
        // A missing or empty title hides the row instead of leaving a blank gap.
        title.setVisibility(StringUtil.isNotEmpty(model.getTitle()) ? VISIBLE : GONE);
        title.setText(StringUtil.isNotEmpty(model.getTitle()) ? model.getTitle() : "");
        tvSubTitle.setVisibility(StringUtil.isNotEmpty(model.getSubtitle()) ? VISIBLE : GONE);
        tvSubTitle.setText(StringUtil.isNotEmpty(model.getSubtitle()) ? model.getSubtitle() : "");
        if (ListUtil.isListNotEmpty(model.getContent())) {
            viewGrid.setVisibility(VISIBLE);
            viewGrid.setAdapter(new SimpleGridView.Adapter() {
                @Override
                public View getView(Context context, final int position) {
                    // This local menu is the grid item and shadows the field of the same name.
                    final Menu menu = model.getContent().get(position);
                    View itemView = View.inflate(context, R.layout.item_mine_grid_menu, null);
                    ZImageView icon = (ZImageView) ViewUtil.findView(itemView, R.id.image);
                    TextView title = (TextView) ViewUtil.findView(itemView, R.id.title);
                    TextView num = (TextView) ViewUtil.findView(itemView, R.id.number);
                    icon.setImageUri(menu.getIcon());
                    title.setText(menu.getTitle());
                    // Example: a count of 5 shows "5", while 0 or below removes the badge from the
                    // layout.
                    num.setVisibility(menu.getNum() > 0 ? View.VISIBLE : View.GONE);
                    num.setText(String.valueOf(menu.getNum()));
                    return itemView;
                }

                @Override
                public int getCount() {
                    return ListUtil.getListSize(model.getContent());
                }

                @Override
                public int getNumColumns() {
                    return 4;
                }
            });
            viewGrid.setOnItemClickListener(new SimpleGridView.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // The item is looked up in the model's list at click time, and the route is
                    // opened inside the Runnable given to LoginManager.requireLogin.
                    final Menu menu = model.getContent().get(position);
                    LoginManager.requireLogin(getContext(), new Runnable() {
                        @Override
                        public void run() {
                            Router.open(getContext(), menu.getHref());
                        }
                    });

                }
            });
        } else {
            // A missing or empty content list hides the grid and leaves any earlier adapter in
            // place.
            viewGrid.setVisibility(GONE);
        }
    }


}
