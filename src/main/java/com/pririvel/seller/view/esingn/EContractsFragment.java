/*
 * Shows a list of contracts filtered by a set of sign statuses passed in through the fragment
 * arguments. newInstance stores the array under "signStatus", and readArguments reads it back
 * under the same key. The list gets the filter and loads only when the fragment first becomes
 * visible.
 */
package com.pririvel.seller.view.esingn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pririvel.seller.R;
import com.jalrator.textile.common.activity.Base2Fragment;

public class EContractsFragment extends Base2Fragment {

    @BindView(R.id.mRecycler)
    EContractsListView mRecycler;

    /**
     * 要查询的签署状态，如 "processing"、"completed"、"expired"
     */
    String[] signStatuses;

    public static EContractsFragment newInstance(String[] signStatus) {
        EContractsFragment fragment = new EContractsFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArray("signStatus", signStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void readArguments(Bundle arguments) {
        signStatuses = arguments.getStringArray("signStatus");
    }

    @Override
    public void onFirstVisible() {
        // The filter must be set before refresh so that the first page request already carries it.
        mRecycler.setSignStatus(signStatuses);
        mRecycler.refresh();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_e_contracts;
    }
}
