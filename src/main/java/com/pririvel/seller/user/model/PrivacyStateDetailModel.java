/*
 * Plain data holder for one article record, which PrivacyStateMiners parses a response into and
 * PrivacyStateDetailView renders; its accessors only read and write fields, with no checks and no
 * defaults beyond Java's zero and null.
 */
package com.pririvel.seller.user.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class PrivacyStateDetailModel implements BaseModel {

    /**
     * Until a setter runs, int fields stay 0 and String and List fields stay null, so
     * getArticle_content can hand PrivacyStateDetailView a null.
     */
    private int article_id;
    private String article_title;
    /**
     * Treated as a whole HTML document: PrivacyStateDetailView passes it straight to a WebView as
     * text/html.
     */
    private String article_content;
    private String article_share;
    private String article_time;
    private int likes;
    private int islike;
    private int browse;
    private int showtype;
    /**
     * Both lists are wildcard-typed, so callers must cast the elements themselves; nothing in this
     * class fixes their element type.
     */
    private List<?> article_images;
    private List<?> commentgoods;

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getArticle_content() {
        return article_content;
    }

    public void setArticle_content(String article_content) {
        this.article_content = article_content;
    }

    public String getArticle_share() {
        return article_share;
    }

    public void setArticle_share(String article_share) {
        this.article_share = article_share;
    }

    public String getArticle_time() {
        return article_time;
    }

    public void setArticle_time(String article_time) {
        this.article_time = article_time;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public int getShowtype() {
        return showtype;
    }

    public void setShowtype(int showtype) {
        this.showtype = showtype;
    }

    public List<?> getArticle_images() {
        return article_images;
    }

    public void setArticle_images(List<?> article_images) {
        this.article_images = article_images;
    }

    public List<?> getCommentgoods() {
        return commentgoods;
    }

    public void setCommentgoods(List<?> commentgoods) {
        this.commentgoods = commentgoods;
    }
}
