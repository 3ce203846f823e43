package com.pririvel.seller.push;

import com.jalrator.textile.common.model.BaseModel;

/**
 * The extras of a pushed notification (JSON): a route to open on tap (action, itself a JSON string),
 * the event type ("takeGoods" opens the bills) and a message to speak (extraType "VOICE", the text in
 * extraData).
 */
public class PushExtrasBean implements BaseModel {
    public String action;
    public String eventType;
    public String extraType;
    public String extraData;

    /**
     * The parsed action: the route for the Android app.
     */
    public static class Action implements BaseModel {
        public Route android;
    }

    public static class Route implements BaseModel {
        private String href;

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
