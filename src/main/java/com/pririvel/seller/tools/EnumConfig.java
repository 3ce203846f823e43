package com.pririvel.seller.tools;

/**
 * Codes the server uses on orders and documents, with the names the screens show for them.
 */
public class EnumConfig {

    /**
     * 付款方式: the payMeth codes of payment records and the keys of an order's paymentTypeAmount
     * ("wechat:100,alipay:50").
     */
    public enum PaymentType {
        PLATFORM_BALANCE("platform_balance", "平台余额"),
        ACCOUNT_PAYMENT("account_payment", "账期"),
        DEDUCTION("deduction", "应收抵账"),
        OFFLINE("offline", "线下收款"),
        BALANCE("balance", "余额支付"),
        WECHAT("wechat", "微信"),
        ALIPAY("alipay", "支付宝"),
        UNIONPAY("unionpay", "银联"),
        OTHER("other", "其他");

        private final String code;
        private final String name;

        PaymentType(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * The name for a code; an unknown code is returned as it is.
         */
        public static String getPaymentTypeName(String code) {
            for (PaymentType type : values()) {
                if (type.code.equals(code)) {
                    return type.name;
                }
            }
            return code;
        }

        /**
         * "wechat:100,alipay:50" gives "微信:100,支付宝:50": each code before a colon becomes its
         * name. Null gives "".
         */
        public static String getPaymentTypeReplaceName(String paymentTypeAmount) {
            if (paymentTypeAmount == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (String item : paymentTypeAmount.split(",")) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                int colon = item.indexOf(':');
                sb.append(colon < 0 ? item : getPaymentTypeName(item.substring(0, colon)) + item.substring(colon));
            }
            return sb.toString();
        }
    }

    /**
     * 付款状态 of a document.
     */
    public enum PaymentStatus {
        PAID(1, "已支付"),
        UNPAID(2, "未支付");

        private final int code;
        private final String name;

        PaymentStatus(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public static String getPaymentStatusName(int code) {
            for (PaymentStatus status : values()) {
                if (status.code == code) {
                    return status.name;
                }
            }
            return "";
        }
    }

    /**
     * 发货状态 of a document.
     */
    public enum SendStatus {
        NOT_SENT(0, "未发货"),
        SENT(1, "已发货");

        private final int code;
        private final String name;

        SendStatus(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public static String getSendStatusName(int code) {
            for (SendStatus status : values()) {
                if (status.code == code) {
                    return status.name;
                }
            }
            return "";
        }
    }

    /**
     * Where a document was made; sent and received by its constant name ("WEB_CREATE").
     */
    public enum SourceTypeByWeb {
        WEB_CREATE("手工开单"),
        EXCEL_CREATE("Excel导入"),
        USER_CREATE("用户推单");

        private final String name;

        SourceTypeByWeb(String name) {
            this.name = name;
        }

        public static String getSourceTypeByWebName(String sourceTypeByWeb) {
            for (SourceTypeByWeb type : values()) {
                if (type.name().equals(sourceTypeByWeb)) {
                    return type.name;
                }
            }
            return "";
        }
    }
}
