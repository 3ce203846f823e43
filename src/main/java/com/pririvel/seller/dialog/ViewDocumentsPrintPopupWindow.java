/*
 * Shows a full-screen popup with a title and a single print row. Tapping the print row calls the
 * registered OnPrintListener and then closes the popup. Tapping the cancel image only closes it.
 * The constructor shows the window right away and then wires the views, so a caller registers the
 * listener with setPrintListener afterwards. The listener is read only at click time.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.ViewOfDocumentsActivity;

/**
 * 查看单据打印弹出框
 */
public class ViewDocumentsPrintPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private ImageView cancelImage;

    private ViewOfDocumentsActivity activity;

    private TextView titleText;
    private LinearLayout printLayout;
    private OnPrintListener printListener;

    public ViewDocumentsPrintPopupWindow(Context context, String title) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_documents_print_popwindow, null);
        setContentView(view);
        // The cast throws ClassCastException unless the context passed in is a
        // ViewOfDocumentsActivity.
        activity = ((ViewOfDocumentsActivity) context);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // A background drawable is set so that, together with focusable and outside-touchable, a
        // touch outside the content can dismiss the window.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        // The popup becomes visible from inside the constructor, anchored to its own inflated
        // content view.
        this.showAsDropDown(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        initViews(view, title);
    }

    private void initViews(View view, String title) {
        cancelImage = view.findViewById(R.id.img_cancel);
        titleText = view.findViewById(R.id.title);
        // Prefixing with "" means a null title is shown as the text "null" instead of passing null
        // to setText.
        titleText.setText("" + title);
        printLayout = view.findViewById(R.id.ll_print);
        cancelImage.setOnClickListener(this);
        printLayout.setOnClickListener(this);
    }

    /**
     * 通知打印
     */
    public void notifyPrint() {
        // With no listener registered, a print tap only closes the popup.
        if (printListener != null) {
            printListener.onPrint();
        }
    }

    public interface OnPrintListener {
        void onPrint();
    }

    public void setPrintListener(OnPrintListener printListener) {
        this.printListener = printListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                dismiss();
                break;
            // The listener is notified before dismiss, so it runs while the popup is still
            // showing.
            case R.id.ll_print:
                notifyPrint();
                dismiss();
                break;
        }
    }

}
