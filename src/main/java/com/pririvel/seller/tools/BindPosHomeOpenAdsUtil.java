package com.pririvel.seller.tools;

import android.view.View;

import androidx.collection.ArrayMap;

import com.pririvel.seller.model.AdvModel;
import com.pririvel.seller.service.PosHomeMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.router.Router;

/**
 * The ad on the POS home page: fetches the ad list and shows the first ad's picture in the bound image,
 * which opens the ad's link when tapped. Without an ad the image is hidden.
 */
public class BindPosHomeOpenAdsUtil {
    private ZImageView imageView;
    private AdvModel.AdvListBean.AdvContentBean shownAdv;

    public void bindImageView(ZImageView imageView) {
        this.imageView = imageView;
        showAdv();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shownAdv != null && StringUtil.isNotEmpty(shownAdv.getAdv_pic_url())) {
                    Router.open(v.getContext(), shownAdv.getAdv_pic_url());
                }
            }
        });
    }

    /**
     * The ad may arrive before the page's views exist, or after: whichever comes second shows it.
     */
    private void showAdv() {
        if (imageView != null) {
            imageView.setVisibility(shownAdv == null ? View.GONE : View.VISIBLE);
            if (shownAdv != null) {
                imageView.setImageUri(shownAdv.getAdv_pic());
            }
        }
    }

    public void requestAdv() {
        ZData.getFactory(PosHomeMiners.class).getPowerAdvList(new ArrayMap<String, Object>(), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                AdvModel model = ((PosHomeMiners.AdvEntity) dataMiner.getData()).getResponseData();
                shownAdv = null;
                if (model != null && ListUtil.isListNotEmpty(model.getAdv_list())) {
                    for (AdvModel.AdvListBean adv : model.getAdv_list()) {
                        if (adv != null && adv.getAdv_content() != null && StringUtil.isNotEmpty(adv.getAdv_content().getAdv_pic())) {
                            shownAdv = adv.getAdv_content();
                            break;
                        }
                    }
                }
                showAdv();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return true;
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();
    }
}
