/*
 * Shows the second page of a scan-to-pay or scan-to-refund flow. bindOrder fills the price and
 * title from a ZNewPayOrder. setPayType then picks a request by the order's business type, and
 * handleZfBarResult turns the returned dimensional code into a QR image and starts a ZfBarAction
 * that reports through the NewPayResultCallBack. Business type 6 turns on posScanMode, which adds
 * an offline tip, a PosScanReturnPayDescribeView with goods counts, and a back button that cancels
 * instead of paging. bindOrder must run before setPayType, since both read the shared order,
 * callback and pay type; stopPayAction ends the running action and, for type 5, sends a close
 * request for the QR code.
 */
package com.pririvel.seller.user.newpay.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.pririvel.seller.user.R;
import com.pririvel.seller.user.R2;
import com.pririvel.seller.user.newpay.QRCodeUtil;
import com.pririvel.seller.user.newpay.action.NewPayResultCallBack;
import com.pririvel.seller.user.newpay.action.ZNewPayAction;
import com.pririvel.seller.user.newpay.action.ZfBarAction;
import com.pririvel.seller.user.newpay.model.NewPayResult;
import com.pririvel.seller.user.newpay.model.PayInfoNew;
import com.pririvel.seller.user.newpay.model.ZNewPayOrder;
import com.pririvel.seller.user.newpay.model.ZfBarModel;
import com.pririvel.seller.user.newpay.service.PayMinersNew;
import com.pririvel.seller.user.pay.model.PayEnum;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NewPaySecondView extends LinearLayout {

    @BindView(R2.id.tv_price)
    TextView tvPrice;

    @BindView(R2.id.tv_offline_tip)
    TextView tvOfflineTip;

    @BindView(R2.id.iv_pay_bar)
    ImageView ivPayBar;

    @BindView(R2.id.pb_pay_bar)
    ProgressBar pbPayBar;

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.tv_offline_sub_tip)
    TextView tvOfflineSubTip;

    @BindView(R2.id.fl_describe_container)
    FrameLayout flDescribeContainer;

    @BindView(R2.id.image_tip)
    ImageView imageTip;

    /**
     * Set by bindOrder. Its map is both the request body and the source of the goods counts, and
     * setPayType writes payMeth and version into it.
     */
    private ZNewPayOrder order;
    /**
     * Null until a QR code has been shown, so stopPayAction does nothing before that point.
     */
    private ZNewPayAction payAction;
    private NewPayResultCallBack callBack;
    private PayEnum.PayType payType;

    /**
     * Taken from the QR response and sent by queryQrCodeStatus; while it is empty, no close
     * request goes out.
     */
    private String qrCodeId;

    /**
     * 是否是门店扫码归还模式
     */
    private boolean posScanMode;

    public NewPaySecondView(Context context) {
        this(context, null);
    }

    /**
     * The layout is inflated before ButterKnife.bind because binding looks the child views up by
     * id and fails if a required one is not there yet.
     */
    public NewPaySecondView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_pay_second_new, this);
        setBackgroundResource(R.color.transparent);

        ButterKnife.bind(this);
    }

    @OnClick(R2.id.image_tip)
    public void onImageTipClicked() {
        // Explains in a toast what happens to the goods refunded by scan if the refund dialog is
        // closed.
        ToastUtil.showTextToastAsync(getContext(), "扫码退款仅针对本次退款商品中无法正常退款的商品，关闭退款弹窗则这部分商品退款失败，商品会继续保留在退货页面");
    }

    @OnClick(R2.id.image_back)
    public void onViewClicked() {
        // In POS scan mode the back button ends the flow: it stops the pay action and reports
        // onPayCancel instead of paging back.
        if (posScanMode) {
            stopPayAction();
            if (callBack != null) {
                callBack.onPayCancel();
            }
            return;
        }
        // 返回第一页
        if (getParent() instanceof ZViewPager) {
            ((ZViewPager) getParent()).setCurrentItem(0);

            stopPayAction();
        }
    }

    public void bindOrder(ZNewPayOrder order, NewPayResultCallBack callBack) {
        this.order = order;
        this.callBack = callBack;
        // For type 6 the price stays "--" until handleZfBarResult sets it from the amount in the
        // QR response.
        if (order.getBusinessType() == 6) {
            tvPrice.setText("--");
        } else {
            tvPrice.setText(order.getOrder_amount().toString());
        }

        // Types 1, 2, 3 and 6 get the refund title; other types keep the title from the layout.
        if (order.getBusinessType() == 1
                || order.getBusinessType() == 2
                || order.getBusinessType() == 3
                || order.getBusinessType() == 6) {
            tvTitle.setText("扫码退款");
        }

        // Type 6 shows the sub tip, fills the offline tip from the order amount and builds the
        // goods counts. It also sets posScanMode, which changes what the back button does.
        if (order.getBusinessType() == 6) {
            tvOfflineSubTip.setVisibility(VISIBLE);
            refreshOfflineTip();
            refreshDescribeView();
            posScanMode = true;
        }
    }

    private void refreshOfflineTip() {
        setPosScanReturnOfflineTip(order.getOrder_amount());
    }

    private void refreshDescribeView() {
        // The container is cleared first, so repeated calls leave exactly one describe view.
        flDescribeContainer.removeAllViews();

        PosScanReturnPayDescribeView describeView = new PosScanReturnPayDescribeView(getContext());
        describeView.setCounts(getIntValue("refundGoodsNum"), getIntValue("scanRefundGoodsNum"));
        flDescribeContainer.addView(describeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 返回订单参数中第一个能转换为整数的值，没有则返回 0
     */
    private int getIntValue(String... key) {
        // Keys are tried in order, and a value that is neither a Number nor a parseable String is
        // skipped. For example, "3" gives 3, while "3.5" fails to parse and gives 0 unless a later
        // key matches. A Number such as 2.9 is cut to 2 by intValue. A null order or map gives 0.
        if (order != null && order.getMap() != null) {
            for (String s : key) {
                Object text = order.getMap().get(s);
                if (text instanceof Number) {
                    return ((Number) text).intValue();
                } else if (text instanceof String) {
                    String string = (String) text;
                    if (StringUtil.isNotEmpty(string)) {
                        try {
                            return Integer.parseInt(string);
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
            }
        }

        return 0;
    }

    public void setPayType(PayEnum.PayType payType) {
        // Precondition: bindOrder has run, because order is read without a null check. ALI_PAY_BAR
        // writes payMeth 2 and WX_PAY_BAR writes 4; other pay types leave payMeth as it is.
        // Business types outside 1 to 6 send no request.
        this.payType = payType;

        if (payType == PayEnum.PayType.ALI_PAY_BAR) {
            order.getMap().put("payMeth", 2);
        } else if (payType == PayEnum.PayType.WX_PAY_BAR) {
            order.getMap().put("payMeth", 4);
        }

        if (order.getBusinessType() == 1) {
            // Only type 1 adds version 2 before the pre-refund request that type 2 also uses.
            order.getMap().put("version", 2);
            ZData.getFactory(PayMinersNew.class).getPreRefund(order.getMap(), new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    // Each success path hands the miner to handleZfBarResult on the main thread,
                    // because that method updates views.
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            handleZfBarResult(dataMiner);
                        }
                    });

                }

                @Override
                public boolean onDataError(final DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }
            }).setShowLoading(false).execute();

        } else if (order.getBusinessType() == 2) {
            ZData.getFactory(PayMinersNew.class).getPreRefund(order.getMap(), new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            handleZfBarResult(dataMiner);
                        }
                    });

                }

                @Override
                public boolean onDataError(final DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }
            }).setShowLoading(false).execute();
        } else if (order.getBusinessType() == 3) {
            ZData.getFactory(PayMinersNew.class).getPurchaseRefundQrCode(order.getMap(), new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            handleZfBarResult(dataMiner);
                        }
                    });

                }

                @Override
                public boolean onDataError(final DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }
            }).setShowLoading(false).execute();
        } else if (order.getBusinessType() == 4) {
            ZData.getFactory(PayMinersNew.class).getFmcgReturnPayQrCodeV3(order.getMap(), new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            handleZfBarResult(dataMiner);
                        }
                    });

                }

                @Override
                public boolean onDataError(final DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }
            }).setShowLoading(false).execute();
        } else if (order.getBusinessType() == 5) {
            ZData.getFactory(PayMinersNew.class).getUnionQrCode(order.getMap(), new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            handleZfBarResult(dataMiner);
                        }
                    });
                }

                @Override
                public boolean onDataError(final DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }
            }).setShowLoading(false).execute();
        } else if (order.getBusinessType() == 6) {
            // Type 6 turns off the error toast and reports failures itself in onDataError.
            ZData.getFactory(PayMinersNew.class).getAfterSalePayQrCode(order.getMap(), new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            handleZfBarResult(dataMiner);
                        }
                    });
                }

                @Override
                public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            // Hides the loading bar and sends a PAY_FAILURE result that carries
                            // the server's error message to the callback.
                            pbPayBar.setVisibility(GONE);
                            NewPayResult result = new NewPayResult();
                            result.setStatus(PayEnum.PayStatus.PAY_FAILURE);
                            result.setMsg(error.getErrorMessage());
                            if (callBack != null) {
                                callBack.onPayResult(result);
                            }
                        }
                    });
                    return false;
                }
            }).setShowLoading(false).setShowErrorToast(false).execute();
        }
    }

    private void setPosScanReturnOfflineTip(BigDecimal refundPrice) {
        String priceText;
        // A null amount prints 0.00. Otherwise the amount is rounded away from zero to two places,
        // e.g. 12.341 becomes 12.35 and 12.3 becomes 12.30.
        if (refundPrice == null) {
            priceText = "0.00";
        } else {
            priceText = refundPrice.setScale(2, RoundingMode.UP).toString();
        }

        String prefix = "本次扫码退款共向客户支付：";
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix).append(priceText).append(" 元");

        // The red span covers only the number, from the end of the prefix to the prefix length
        // plus the price length, so " 元" stays uncolored.
        int start = prefix.length();
        int end = start + priceText.length();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_ff3939));
        builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvOfflineTip.setText(builder);
    }

    private void handleZfBarResult(DataMiner dataMiner) {
        try {
            // If the model is null or its dimensional code is empty, nothing on screen changes:
            // the progress bar stays visible and no action starts.
            PayMinersNew.ZfBarEntity entity = (PayMinersNew.ZfBarEntity) dataMiner.getData();
            ZfBarModel m = entity.getResponseData();

            if (m != null && order.getBusinessType() == 6) {
                m.setFromGetPayQrCode(true);
            }

            if (m != null && StringUtil.isNotEmpty(m.getDimensionalCode())) {
                if (payType == PayEnum.PayType.ALI_PAY_BAR) {
                    tvOfflineTip.setText("请支付宝扫码支付");
                } else if (payType == PayEnum.PayType.WX_PAY_BAR) {
                    tvOfflineTip.setText("请微信扫码支付");
                }

                // For type 6 the price and tip are rebuilt from the QR amount, which replaces both
                // the payment-app tip set just above and the "--" from bindOrder.
                if (order.getBusinessType() == 6) {
                    BigDecimal qrCodeAmount = m.getQrCodeAmount();
                    tvPrice.setText(qrCodeAmount.toString());
                    setPosScanReturnOfflineTip(qrCodeAmount);
                }

                if (order.getBusinessType() == 5) {
                    tvOfflineTip.setVisibility(GONE);
                }
                // Draws the code as a 160dp square converted to pixels. If createQrBitmap throws
                // WriterException, the catch below stops the method before any action starts.
                Bitmap qrBitmap = QRCodeUtil.createQrBitmap(m.getDimensionalCode(), DensityUtil.dip2px(getContext(), 160.0F), DensityUtil.dip2px(getContext(), 160.0F), 0);
                ivPayBar.setImageBitmap(qrBitmap);
                pbPayBar.setVisibility(View.GONE);

                PayInfoNew info = new PayInfoNew();
                info.setTaskNo(m.getTaskNo());
                info.setWmsUuid(m.getWmsUuid());
                info.setAfterSaleType(m.getAfterSaleType());
                // Stored so that stopPayAction can close a type 5 code later.
                qrCodeId = m.getQrCodeId();

                // The action gets the same callback, so its results go straight to the owner;
                // stopPayAction is what stops it.
                payAction = new ZfBarAction(getContext(), order.getBusinessType(), m.getPayOrderSn(), payType, order, info, callBack);
                payAction.start();
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    public void queryQrCodeStatus() {
        // Returns at once if no QR response has supplied an id yet.
        if (TextUtils.isEmpty(qrCodeId)) {
            return;
        }

        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("qrCodeId", qrCodeId);
        // Sends the stored qrCodeId to closeUnionQrCodeV2 with no loading indicator and no error
        // toast.
        DataMiner miner = ZData.getFactory(PayMinersNew.class).closeUnionQrCodeV2(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final BaseDataEntity entity = (BaseDataEntity) dataMiner.getData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }

            @Override
            public boolean onDataError(final DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        miner.setShowLoading(false).setShowErrorToast(false).execute();
    }

    public void stopPayAction() {
        // Stops the action only if one has started. For type 5 it then closes the QR code through
        // queryQrCodeStatus.
        if (payAction != null) {
            payAction.stop();
            if (order.getBusinessType() == 5) {
                queryQrCodeStatus();
            }
        }
    }
}
