// Stand-in for Phoenix (com.guoxiaoxing.phoenix), which is not served: loads an image into
// a view for the library's own grid, which the system picker replaces.
package com.guoxiaoxing.phoenix.core.listener;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void a(Context context, ImageView imageView, String url, int placeholder);
}
