/*
 * Wraps a tab item whose root view is itself the TextView.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AIGenerateOptionTabViewHolder extends RecyclerView.ViewHolder {
    private final TextView textView;

    public AIGenerateOptionTabViewHolder(@NonNull View itemView) {
        super(itemView);
        // The item layout's root must be a TextView, or this cast throws.
        textView = (TextView) itemView;
    }

    public TextView getTextView() {
        return textView;
    }
}
