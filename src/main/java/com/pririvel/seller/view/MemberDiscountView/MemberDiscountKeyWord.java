/*
 * Declares two operations: storing a keyword string and running a search with no arguments.
 */
package com.pririvel.seller.view.MemberDiscountView;

public interface MemberDiscountKeyWord {
    void setKeyWord(String keyWord);
    void search();
}
