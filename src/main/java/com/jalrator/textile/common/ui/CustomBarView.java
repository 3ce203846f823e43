/*
 * A settings-style row with a title, a sub text, an image icon, and either a switch or an arrow on
 * the right. The constructor inflates getViewResId into this view and binds the child fields
 * through ButterKnife. It then applies the XML attributes through the same public setters that
 * callers use later. Without attributes, as with the one-argument constructor, the children keep
 * their layout defaults.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.SwitchButton;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.R;

/**
 * 定制导航栏
 */
public class CustomBarView extends RelativeLayout {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_content)
    TextView subTitle;
    @BindView(R.id.tv_icon)
    ZImageView tvIcon;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.btn_switch)
    SwitchButton btnSwitch;

    public CustomBarView(Context context) {
        this(context, null);

    }

    public CustomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, getViewResId(), this);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        // Binding must come after inflating, since it looks up the child views by id inside this
        // view, and the setters below dereference those fields.
        ButterKnife.bind(this, this);

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomBarView);
            String _title = ta.getString(R.styleable.CustomBarView_bTitleText);
            String _content = ta.getString(R.styleable.CustomBarView_bContentText);
            String _imageUrl = ta.getString(R.styleable.CustomBarView_bImageUrl);
            // 0 means no placeholder was given; setPlaceholder ignores it.
            int _placehodler = ta.getResourceId(R.styleable.CustomBarView_bPlaceholder,0);

            // Defaults: icon shown, switch hidden with the arrow shown, and switch unchecked.
            boolean _show_icon = ta.getBoolean(R.styleable.CustomBarView_bShowIcon, true);
            boolean _show_switch_button = ta.getBoolean(R.styleable.CustomBarView_bShowSwitchButton, false);
            boolean _is_checked = ta.getBoolean(R.styleable.CustomBarView_bIsChecked, false);
            // Every value is read before recycling, because the TypedArray must not be used after
            // recycle.
            ta.recycle();

            setTitleText(_title);
            setContentText(_content);
            setChecked(_is_checked);
            // The placeholder is set before setImageUri is called for the URL.
            setPlaceholder(_placehodler);
            setImageUrl(_imageUrl);
            setShowSwitch(_show_switch_button);
            setIconVisible(_show_icon);
        }
    }

    public void setIconVisible(boolean visible) {
        tvIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The switch and the arrow are alternatives: exactly one of them is visible after each call.
     */
    public void setShowSwitch(boolean show_switch) {
        if (show_switch) {
            btnSwitch.setVisibility(VISIBLE);
            ivArrow.setVisibility(GONE);
        } else {
            btnSwitch.setVisibility(GONE);
            ivArrow.setVisibility(VISIBLE);
        }

    }

    protected int getViewResId() {
        return R.layout.custiom_bar_view;
    }


    public void setChecked(boolean checked) {
        btnSwitch.setChecked(checked);
    }

    public void setContentText(String contentText) {
        // Text that StringUtil.isEmpty accepts is replaced by an empty string.
        if (StringUtil.isEmpty(contentText)) {
            subTitle.setText("");
        } else {
            subTitle.setText(contentText);
        }
    }

    public void setImageUrl(String imageUrl) {
        this.tvIcon.setImageUri(imageUrl);
    }

    public void setOnCheckedChangeListener(SwitchButton.OnCheckedChangeListener checkedListener) {
        // The given listener is wrapped and null-checked on each change, so passing null installs
        // a wrapper that does nothing instead of removing the listener.
        btnSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(com.jalrator.android.framework.ui.widget.SwitchButton buttonView, boolean isChecked) {
                if (checkedListener != null) {
                    checkedListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }
    /**
     * Only positive resource ids are applied, so 0 leaves the current placeholder unchanged.
     */
    public void setPlaceholder(int ph) {
        if (ph > 0) {
            tvIcon.setPlaceholder(ph);
        }
    }


    public void setTitleText(String titleText) {
        // Uses the same empty-text handling as setContentText.
        if (StringUtil.isEmpty(titleText)) {
            title.setText("");
        } else {
            title.setText(titleText);
        }
    }
}
