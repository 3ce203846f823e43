/*
 * Hosts a SealListView and a submit button that starts adding a seal through e-signing. The list
 * is refreshed when the view is initialised and again whenever the fragment becomes visible. The
 * button sends the logged-in user's store id, a source value and a redirect address to
 * ESignMiners.saveSealUrl. On success it opens ESignActivity with the response data it gets back.
 * The back icon finishes the host activity.
 */
package com.pririvel.seller.view.esingn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.ESignActivity;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.Base2Fragment;
import com.jalrator.textile.common.user.LoginManager;

public class SealManageFragment extends Base2Fragment {
    /**
     * SealManageFragment_ViewBinding assigns these three fields from the layout and sets them back
     * to null in unbind.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.mRecycler)
    SealListView mRecycler;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    public SealManageFragment() {
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_seal_manage;
    }

    @Override
    public void initView() {
        //后退
        iv_back.setOnClickListener(this::onBackClick);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayMap<String, Object> params = new ArrayMap<>();
                // getStore() is read without a check, so a logged-in user with a store is a
                // precondition of pressing the button.
                params.put("storeId", LoginManager.getLoginUser().getStore().getStore_id());
                params.put("source", "2");
                params.put("redirectUrl", "appzhaojiafangseller://zjf/addSeal");
                ZData.getFactory(ESignMiners.class)
                        .saveSealUrl(params, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(final DataMiner dataMiner) {
                                // Routing through TaskUtil.postMain keeps startActivity on the
                                // main thread, whatever thread delivers the result.
                                TaskUtil.postMain(() -> {
                                    openSignActivity(dataMiner);
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                // On failure no screen is opened and false is handed back to the
                                // miner.
                                return false;
                            }
                            private void openSignActivity(DataMiner dataMiner) {
                                // The cast expects saveSealUrl to deliver a SignUrlEntity, whose
                                // response data is passed as it is to ESignActivity.newIntent.
                                ESignMiners.SignUrlEntity entity = (ESignMiners.SignUrlEntity) dataMiner.getData();
                                // A screen left before the answer has no activity and opens nothing.
                                if (getActivity() != null) {
                                    startActivity(ESignActivity.newIntent(getActivity(), entity.getResponseData()));
                                }
                            }
                        })
                        .setShowErrorToast(true)
                        .execute();
            }
        });
        mRecycler.refresh();
    }

    private void onBackClick(View v) {
        getActivity().finish();
    }

    @Override
    public void onFragmentRevisible() {
        // The check covers a revisit signalled before the views are bound or after unbind has
        // cleared them.
        if (mRecycler != null) {
            mRecycler.refresh();
        }
    }
}
