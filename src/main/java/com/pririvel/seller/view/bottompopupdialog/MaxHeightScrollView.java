/*
 * Caps a ScrollView's height at two thirds of the screen height, so taller content scrolls inside
 * it while shorter content keeps its own height.
 */
package com.pririvel.seller.view.bottompopupdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {
    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * 获取屏幕高度
     * @return 屏幕高度
     */
    private int getScreenHeight(Context context){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Context context = getContext();
        int maxHeight = 0;
        if(context!=null){
            // at most two thirds of the screen height
            int screenHeight=getScreenHeight(context);
            // The parent's height spec is replaced, not combined with this cap. For a 2400-pixel
            // screen the cap is 2400*2/3 = 1600, and multiplying before dividing leaves integer
            // truncation to the last step.
            maxHeight= View.MeasureSpec.makeMeasureSpec(screenHeight*2/3,MeasureSpec.AT_MOST);
        }else{
            maxHeight = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, maxHeight);
    }
}
