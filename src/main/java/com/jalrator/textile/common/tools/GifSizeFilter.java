/*
 * A Matisse picker filter that rejects GIFs narrower or shorter than a minimum, or larger than a
 * byte limit. Returning null accepts the item. Returning an IncapableCause blocks it and carries
 * the message shown to the user.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;
import android.graphics.Point;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;
import com.jalrator.textile.common.R;

import java.util.HashSet;
import java.util.Set;

public class GifSizeFilter extends Filter {

    private int minWidth;
    private int minHeight;
    private int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        // Only GIF items are checked: needFiltering compares the item's type against this set.
        return new HashSet<MimeType>() {{
            add(MimeType.GIF);
        }};
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) {
            return null;
        }

        Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        // E.g. with limits of 320×320 and 5 MB, a 300×400 GIF fails on width even when it is small
        // in bytes.
        if (size.x < minWidth || size.y < minHeight || item.size > maxSize) {
            return new IncapableCause(1,
                    context.getString(R.string.error_gif, minWidth, String.valueOf(PhotoMetadataUtils.getSizeInMB(maxSize))));
        }
        return null;
    }
}
