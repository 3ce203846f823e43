/*
 * Holds one notice: a title, body text, a button label and a list of named links (AccordListBean),
 * each as a plain get/set pair. Nothing is defaulted, so every field, the list included, stays
 * null until its setter runs.
 */
package com.jalrator.textile.common.model;

import java.util.ArrayList;

public class NoticeModel implements BaseModel {
    /**
     * Stored and handed back as the same list object, so a caller that changes the list it got or
     * gave changes the model's list too.
     */
    private ArrayList<AccordListBean> accord_list;
    private String article_content;
    private String article_title;
    private String button_name;

    public ArrayList<AccordListBean> getAccord_list() {
        return accord_list;
    }

    public void setAccord_list(ArrayList<AccordListBean> accord_list) {
        this.accord_list = accord_list;
    }

    public String getArticle_content() {
        return article_content;
    }

    public void setArticle_content(String article_content) {
        this.article_content = article_content;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getButton_name() {
        return button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    /**
     * One entry of accord_list: a display name paired with a URL, both null until set.
     */
    public static class AccordListBean implements BaseModel {
        private String accord_name;
        private String accord_url;

        public String getAccord_name() {
            return accord_name;
        }

        public void setAccord_name(String accord_name) {
            this.accord_name = accord_name;
        }

        public String getAccord_url() {
            return accord_url;
        }

        public void setAccord_url(String accord_url) {
            this.accord_url = accord_url;
        }
    }
}
