/*
 * Inflates a layout with a text field for entering a serial-like value, plus a help link.
 * ButterKnife binds the field and link after inflation. getContent returns the trimmed input, and
 * tapping the link opens an H5 page showing a tutorial image.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.jalrator.textile.common.h5.H5Activity;

public class AddMegaphoneView extends LinearLayout {

    @BindView(R.id.et_sn)
    EditText etSn;
    @BindView(R.id.tv_how_add)
    TextView tvHowAdd;

    public AddMegaphoneView(Context context) {
        this(context, null);
    }

    public AddMegaphoneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddMegaphoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation has to come before ButterKnife.bind, because bind looks up the views that
        // inflation adds.
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_add_megaphone, this);
        ButterKnife.bind(this);
    }

    public String getContent() {
        // Surrounding whitespace is trimmed, so input made only of spaces returns an empty string.
        return etSn.getText().toString().trim();
    }

    @OnClick({ R.id.tv_how_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_how_add:
                // Opens H5Activity with a fixed tutorial image URL and a fixed title.
                Intent intent = H5Activity.createIntent(getContext(), "https://static.example/data/upload/shop/common/voice_broadcast_tutorial.png", "添加云喇叭");
                getContext().startActivity(intent);
                break;
        }
    }
}
