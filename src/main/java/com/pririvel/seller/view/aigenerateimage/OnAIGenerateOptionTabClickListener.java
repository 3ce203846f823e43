/*
 * Declares one callback that receives an option and an int index.
 */
package com.pririvel.seller.view.aigenerateimage;

import com.pririvel.seller.model.AIGenerateImageOptions;

public interface OnAIGenerateOptionTabClickListener {
    void onOptionTabClick(AIGenerateImageOptions.OptionBean option, int primaryIndex);
}
