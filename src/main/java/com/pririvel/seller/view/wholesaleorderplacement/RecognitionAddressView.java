/*
 * Wraps one text field for entering address details. The constructors inflate the layout into this
 * view and bind the field, and getContent returns the field's text with surrounding whitespace
 * removed. A listener can be stored through setStatisticsListener, but its interface declares no
 * methods.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;

public class RecognitionAddressView extends LinearLayout {
    StatisticsListener listener;
    @BindView(R.id.et_address_detailes)
    EditText etAddressDetailes;

    public RecognitionAddressView(Context context) {
        this(context, null);
    }

    public RecognitionAddressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecognitionAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_recognition_address, this);
        ButterKnife.bind(this);
    }

    public interface StatisticsListener {

    }

    public String getContent(){
        // Returns an empty string when the field is blank or holds only whitespace.
        return etAddressDetailes.getText().toString().trim();
    }

    public void setStatisticsListener(StatisticsListener listener){
        this.listener = listener;
    }
}
