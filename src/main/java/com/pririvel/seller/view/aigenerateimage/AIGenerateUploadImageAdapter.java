/*
 * Backs a RecyclerView grid of upload tiles: while fewer than maxImageCount images are held,
 * position 0 is an add tile and each image sits one position later; otherwise every position is an
 * image. setImages copies the caller's list and compares it with the held list. When it can, it
 * reports a single insert or remove, and otherwise it falls back to a full refresh. Every tile
 * uses one shared layout and shows either its add container or its image container. Clicks are
 * mapped back to data indices through toDataPosition before they reach the listener. Stable ids
 * come from each image's source string, so animations follow the same picture when the list
 * shifts.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pririvel.seller.R;
import com.pririvel.seller.model.AIGenerateUploadImage;
import com.jalrator.android.framework.util.DensityUtil;

import java.util.ArrayList;

public class AIGenerateUploadImageAdapter extends RecyclerView.Adapter<AIGenerateUploadImageAdapter.UploadImageViewHolder> {
    /**
     * Both view types inflate the same layout; the type only decides which container
     * onBindViewHolder shows.
     */
    private static final int VIEW_TYPE_ADD = 1;
    private static final int VIEW_TYPE_IMAGE = 2;
    /**
     * Image ids hold the masked key hash in the low 32 bits and a small repeat count above it,
     * so they stay non-negative and never equal this id or NO_ID.
     */
    private static final long ADD_ITEM_ID = Long.MAX_VALUE;

    /**
     * Upper bound on images; reaching it hides the add tile, which shifts every adapter position
     * down by one.
     */
    private final int maxImageCount;
    private final String addLabel;
    /**
     * Adapter-owned copy of the caller's list; only setImages and clearImages change it, and each
     * change is followed by a notify call.
     */
    private final ArrayList<AIGenerateUploadImage> images = new ArrayList<>();
    private final OnUploadImageActionListener actionListener;

    public AIGenerateUploadImageAdapter(int maxImageCount, String addLabel, OnUploadImageActionListener actionListener) {
        this.maxImageCount = maxImageCount;
        this.addLabel = addLabel;
        this.actionListener = actionListener;
        // Stable ids are enabled here, before RecyclerView registers its observer, because
        // RecyclerView rejects this change once observers exist.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public UploadImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ai_generate_upload_image, parent, false);
        return new UploadImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UploadImageViewHolder holder, int position) {
        // Squaring is posted because the item width is only known after layout; a recycled holder
        // is squared again on each bind.
        scheduleSquareLayout(holder.itemView);
        if (getItemViewType(position) == VIEW_TYPE_ADD) {
            holder.addContainer.setVisibility(View.VISIBLE);
            holder.imageContainer.setVisibility(View.GONE);
            holder.titleView.setText(addLabel);
            holder.itemView.setOnClickListener(this::handleAddClick);
            return;
        }

        holder.addContainer.setVisibility(View.GONE);
        holder.imageContainer.setVisibility(View.VISIBLE);
        int imagePosition = toDataPosition(position);
        AIGenerateUploadImage image = images.get(imagePosition);
        // A non-empty remote URL is preferred; otherwise the local path is loaded, and getItemId
        // builds its key the same way.
        String source = TextUtils.isEmpty(image.remoteUrl) ? image.localPath : image.remoteUrl;
        // Listeners read the holder's adapter position when clicked instead of capturing position,
        // so they stay correct after inserts and removes that don't rebind the holder.
        holder.itemView.setOnClickListener(view -> handleImageClick(holder, view));
        // Corners are rounded by 8dp converted to pixels, and the placeholder color shows until
        // the load finishes.
        Glide.with(holder.itemView.getContext())
                .load(source).placeholder(R.color.color_FAFAFA)
                .transform(new RoundCornerTransform(holder.itemView, DensityUtil.dpToPx(holder.itemView.getContext(), 8f)))
                .into(holder.imageView);
        holder.deleteView.setOnClickListener(view -> handleDeleteClick(holder, view));
    }

    @Override
    public int getItemCount() {
        // Example: with maxImageCount 3, two images give three items (add tile plus two images),
        // and three images give three items with no add tile.
        return images.size() < maxImageCount ? images.size() + 1 : images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the add tile, and only while the count is below the limit.
        return position == 0 && images.size() < maxImageCount ? VIEW_TYPE_ADD : VIEW_TYPE_IMAGE;
    }

    @Override
    public long getItemId(int position) {
        if (getItemViewType(position) == VIEW_TYPE_ADD) {
            return ADD_ITEM_ID;
        }
        int dataPosition = toDataPosition(position);
        // Out-of-range positions get NO_ID instead of throwing.
        if (dataPosition < 0 || dataPosition >= images.size()) {
            return RecyclerView.NO_ID;
        }
        AIGenerateUploadImage image = images.get(dataPosition);
        // A null entry counts as an empty key.
        String key = image == null ? "" :
                TextUtils.isEmpty(image.remoteUrl) ? image.localPath : image.remoteUrl;
        // Earlier entries with the same key are counted, so a repeated picture gets its own id.
        int occurrence = 0;
        for (int index = 0; index < dataPosition; index++) {
            AIGenerateUploadImage other = images.get(index);
            String otherKey = other == null ? "" :
                    TextUtils.isEmpty(other.remoteUrl) ? other.localPath : other.remoteUrl;
            if (TextUtils.equals(key, otherKey)) {
                occurrence++;
            }
        }
        // Empty keys fall back to the data index. Otherwise the occurrence count fills the high 32
        // bits and the hash fills the low 32. For example, a key whose hashCode is -1 and that
        // appeared once earlier gives (1 << 32) | 0xffffffff = 8589934591. The scan makes each
        // call linear in the position.
        return TextUtils.isEmpty(key) ? dataPosition
                : ((long) occurrence << 32) | ((long) key.hashCode() & 0xffffffffL);
    }

    public void setImages(java.util.ArrayList<AIGenerateUploadImage> data) {
        // The list is copied, with its entries shared, so later edits to the caller's list don't
        // reach the adapter without a notify; null becomes an empty list.
        ArrayList<AIGenerateUploadImage> newImages = data == null ? new ArrayList<>() : new ArrayList<>(data);
        // A list equal entry by entry in localPath and remoteUrl triggers no notify at all.
        if (isSameImageList(images, newImages)) {
            return;
        }

        int oldSize = images.size();
        int newSize = newImages.size();
        // Single-item notifies are only tried when the add tile exists both before and after, so
        // its offset of one is fixed. Growing to the limit or shrinking from it makes the tile
        // vanish or appear, and that case goes through notifyDataSetChanged.
        if (isAdjacentMove(oldSize, newSize)) {
            int insertedDataPosition = findInsertedIndex(images, newImages);
            if (insertedDataPosition >= 0) {
                images.clear();
                images.addAll(newImages);
                // isAdjacentMove required oldSize below the limit, so the offset here is always 1;
                // for example, an insert at data index 2 notifies adapter position 3.
                notifyItemInserted(insertedDataPosition + (oldSize < maxImageCount ? 1 : 0));
                return;
            }

            // findRemovedIndex returns -1 at once if the list grew, so this only matches a
            // one-entry shrink.
            int removedDataPosition = findRemovedIndex(images, newImages);
            if (removedDataPosition >= 0) {
                images.clear();
                images.addAll(newImages);
                notifyItemRemoved(removedDataPosition + (newSize < maxImageCount ? 1 : 0));
                return;
            }
        }

        // Any other change, such as a reorder, a replaced entry or a size jump of more than one,
        // redraws everything.
        images.clear();
        images.addAll(newImages);
        notifyDataSetChanged();
    }

    private boolean isAdjacentMove(int oldSize, int newSize) {
        return oldSize < maxImageCount && newSize < maxImageCount && Math.abs(oldSize - newSize) == 1;
    }

    /**
     * Tries each new index as the inserted one and returns the first that makes the rest match the
     * old list in order. For example, old [A,B] and new [A,B,C] fail at 0 and 1 and succeed at 2;
     * with duplicates, old [A] and new [A,A] return 0.
     */
    private int findInsertedIndex(ArrayList<AIGenerateUploadImage> oldList, ArrayList<AIGenerateUploadImage> newList) {
        if (newList.size() != oldList.size() + 1) {
            return -1;
        }
        for (int index = 0; index < newList.size(); index++) {
            if (isSameImageListSkipping(oldList, newList, -1, index)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Tries each old index as the removed entry and returns the first that leaves the remaining
     * entries matching in order.
     */
    private int findRemovedIndex(ArrayList<AIGenerateUploadImage> oldList, ArrayList<AIGenerateUploadImage> newList) {
        if (oldList.size() != newList.size() + 1) {
            return -1;
        }
        for (int index = 0; index < oldList.size(); index++) {
            if (isSameImageListSkipping(oldList, newList, index, -1)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Walks both lists in step, stepping past the skipped index on each side (-1 skips none) and
     * comparing the rest with isSameImage. It stops when either list runs out without checking
     * leftovers, so callers first check that the sizes differ by exactly one.
     */
    private boolean isSameImageListSkipping(ArrayList<AIGenerateUploadImage> oldList,
                                            ArrayList<AIGenerateUploadImage> newList,
                                            int skipOldIndex,
                                            int skipNewIndex) {
        int oldIndex = 0;
        int newIndex = 0;
        while (oldIndex < oldList.size() && newIndex < newList.size()) {
            if (oldIndex == skipOldIndex) {
                oldIndex++;
                continue;
            }
            if (newIndex == skipNewIndex) {
                newIndex++;
                continue;
            }
            if (!isSameImage(oldList.get(oldIndex), newList.get(newIndex))) {
                return false;
            }
            oldIndex++;
            newIndex++;
        }
        return true;
    }

    private boolean isSameImageList(ArrayList<AIGenerateUploadImage> oldList, ArrayList<AIGenerateUploadImage> newList) {
        if (oldList.size() != newList.size()) {
            return false;
        }
        for (int index = 0; index < oldList.size(); index++) {
            if (!isSameImage(oldList.get(index), newList.get(index))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The same reference, including two nulls, counts as equal. Otherwise both localPath and
     * remoteUrl must match, and TextUtils.equals treats two nulls as equal.
     */
    private boolean isSameImage(AIGenerateUploadImage oldImage, AIGenerateUploadImage newImage) {
        if (oldImage == newImage) {
            return true;
        }
        if (oldImage == null || newImage == null) {
            return false;
        }
        return TextUtils.equals(oldImage.localPath, newImage.localPath)
                && TextUtils.equals(oldImage.remoteUrl, newImage.remoteUrl);
    }

    /**
     * Once emptied, the add tile comes back as position 0 whenever maxImageCount is above zero.
     */
    public void clearImages() {
        images.clear();
        notifyDataSetChanged();
    }

    private void handleAddClick(View view) {
        if (actionListener != null) {
            actionListener.onAddClick();
        }
    }

    private void handleImageClick(UploadImageViewHolder holder, View view) {
        int adapterPosition = holder.getAdapterPosition();
        int dataPosition = toDataPosition(adapterPosition);
        // NO_POSITION means the holder is no longer tied to an item; toDataPosition passes it
        // through as -1. A data index of -1 also marks the add tile, so both cases are dropped.
        if (adapterPosition == RecyclerView.NO_POSITION || dataPosition < 0 || dataPosition >= images.size()) {
            return;
        }
        if (actionListener != null) {
            actionListener.onImageClick(dataPosition);
        }
    }

    /**
     * Uses the same guards as handleImageClick; the adapter leaves images unchanged here, and the
     * list only changes through setImages or clearImages.
     */
    private void handleDeleteClick(UploadImageViewHolder holder, View view) {
        int adapterPosition = holder.getAdapterPosition();
        int dataPosition = toDataPosition(adapterPosition);
        if (adapterPosition == RecyclerView.NO_POSITION || dataPosition < 0 || dataPosition >= images.size()) {
            return;
        }
        if (actionListener != null) {
            actionListener.onImageDelete(dataPosition);
        }
    }

    /**
     * Removes the add tile's offset while it is shown; for example, below the limit position 1
     * maps to 0 and position 0 maps to -1.
     */
    private int toDataPosition(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        return images.size() < maxImageCount ? position - 1 : position;
    }

    /**
     * A width of zero or less means the view is not laid out yet. Height is only written when it
     * differs, so setLayoutParams, which requests a new layout, is not called again once square.
     */
    private static void makeSquare(View view) {
        int size = view.getWidth();
        if (size <= 0) {
            return;
        }
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height != size) {
            params.height = size;
            view.setLayoutParams(params);
        }
    }

    private void scheduleSquareLayout(View view) {
        view.post(() -> makeSquare(view));
    }

    /**
     * Positions passed to these callbacks are indices into the image list, not adapter positions.
     */
    public interface OnUploadImageActionListener {
        void onAddClick();

        void onImageClick(int position);

        void onImageDelete(int position);
    }

    /**
     * Holds views from the single shared layout; all five are looked up for every holder, whatever
     * its view type.
     */
    static class UploadImageViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout addContainer;
        final FrameLayout imageContainer;
        final ImageView imageView;
        final ImageView deleteView;
        final TextView titleView;

        UploadImageViewHolder(@NonNull View itemView) {
            super(itemView);
            addContainer = itemView.findViewById(R.id.ll_upload_add);
            imageContainer = itemView.findViewById(R.id.fl_upload_image);
            imageView = itemView.findViewById(R.id.iv_upload_image);
            deleteView = itemView.findViewById(R.id.iv_upload_delete);
            titleView = itemView.findViewById(R.id.tv_upload_title);
        }
    }
}
