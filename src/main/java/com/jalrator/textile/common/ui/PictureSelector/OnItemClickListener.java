package com.jalrator.textile.common.ui.PictureSelector;

import android.view.View;

/**
 * A tap on a picture of a {@link GridImageAdapter}.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
