/*
 * A form that collects a business name, its registration or credit code and the legal
 * representative's name, and submits them to start company real-name authorization. Each field has
 * a watcher that turns typed or pasted line breaks into spaces, so each value stays on one line.
 * Submitting checks the fields and sends them with a fixed redirectUrl value to the authorize
 * request. On a successful answer it opens the returned authorization page in ESignActivity and
 * closes the hosting activity.
 */
package com.pririvel.seller.view.esingn;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.ESignActivity;
import com.pririvel.seller.model.EqbAuthModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.Base2Fragment;
import com.jalrator.textile.common.activity.titlebar.TitleBar;

public class ESignCertifyFragment extends Base2Fragment {

    @BindView(R.id.mTitle)
    TitleBar mTitle;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_storeName)
    EditText et_storeName;
    @BindView(R.id.et_storeCode)
    EditText et_storeCode;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_e_sign_certify;
    }

    @Override
    public void initView() {
        mTitle.setTitle("企业实名认证");
        // Each line break, either \n or \r\n, becomes one space; a lone \r is left as is because
        // the pattern requires \n. For example "Shop\nA" becomes "Shop A".
        et_storeName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String edString = s.toString();
                if (!TextUtils.isEmpty(edString)) {
                    String newString = edString.replaceAll("\\r?\\n", " ");
                    if (!edString.equals(newString)) {
                        // Calling setText here fires this watcher again, but the new text has no
                        // line break, so the equals check stops a second replacement; the cursor
                        // is then moved to the end.
                        et_storeName.setText(newString);
                        et_storeName.setSelection(newString.length());
                    }
                }
            }
        });
        // Same newline replacement for the code field.
        et_storeCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String edString = s.toString();
                if (!TextUtils.isEmpty(edString)) {
                    String newString = edString.replaceAll("\\r?\\n", " ");
                    if (!edString.equals(newString)) {
                        et_storeCode.setText(newString);
                        et_storeCode.setSelection(newString.length());
                    }
                }
            }
        });

        // Same newline replacement for the legal representative's name.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String edString = s.toString();
                if (!TextUtils.isEmpty(edString)) {
                    String newString = edString.replaceAll("\\r?\\n", " ");
                    if (!edString.equals(newString)) {
                        et_name.setText(newString);
                        et_name.setSelection(newString.length());
                    }
                }
            }
        });
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        // Only the submit button is wired to this method, so any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_submit:
                submitCertification();
                break;
        }
    }

    /**
     * 点击提交按钮触发实名认证
     */
    private void submitCertification() {

        // Fields are checked in the order name, code, legal name; the first one that is empty
        // after trimming shows a toast and stops the submit, so at most one message appears per
        // tap.
        String storeName = et_storeName.getText().toString().trim();
        if (TextUtils.isEmpty(storeName)) {
            ToastUtil.showTextToast(getActivity(), "请填写企业/个体工商户名称");
            return;
        }
        String storeCode = et_storeCode.getText().toString().trim();
        if (TextUtils.isEmpty(storeCode)) {
            ToastUtil.showTextToast(getActivity(), "一社会信用代码/工商注册号");
            return;
        }
        String name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showTextToast(getActivity(), "法人姓名");
            return;
        }
        // The trimmed values are sent, not the raw text, together with a fixed redirectUrl value.
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("name", name);
        param.put("storeCode", storeCode);
        param.put("storeName", storeName);
        param.put("redirectUrl", "appzhaojiafangseller://zjf/realBack");
        ZData.getFactory(ESignMiners.class).authorize(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The result is handled on the main thread because it starts an activity and
                // finishes the current one.
                TaskUtil.postMain(() -> {
                    handleAuthResult(dataMiner);
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setCacheEnabled(false)
                .execute();
    }

    /**
     * 处理实名认证结果，请求成功时打开认证页面并关闭当前页面
     */
    private void handleAuthResult(DataMiner dataMiner) {
        // The cast assumes the authorize request returns an EqbAuthEntity.
        ESignMiners.EqbAuthEntity entity = (ESignMiners.EqbAuthEntity) dataMiner.getData();
        // If the request fails or returns no data, nothing happens and the form stays open. A
        // form left before the answer has no activity and opens nothing.
        if (entity.isSuccess()) {
            if (entity.getResponseData() == null || getActivity() == null) {
                return;
            }
            EqbAuthModel model = entity.getResponseData();
            // authShortUrl from the response is the page opened; the host activity is finished
            // right after, so back does not return to this form.
            startActivity(ESignActivity.newIntent(getActivity(), model.authShortUrl));
            getActivity().finish();
        }
    }

}
