/*
 * Shows a hint string in a popup: it inflates dialog_hint, puts the text into its tv view, and
 * makes the popup touchable inside and outside with no background drawable. Showing it is left to
 * the caller.
 */
package com.pririvel.seller.view.datacenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pririvel.seller.R;

public class HintDialog extends PopupWindow {

    TextView hintText;


    public HintDialog(Context context, String hint) {
        super(context);
        initView(context, hint);
    }

    private void initView(Context context, String hint){
        LayoutInflater inflater  = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_hint, null);
        setContentView(view);

        hintText = view.findViewById(R.id.tv);
        hintText.setText(hint);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(null);
    }



}
