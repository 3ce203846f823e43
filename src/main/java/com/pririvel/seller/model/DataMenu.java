/*
 * Holds one menu entry's title, hint, count text, integer type and selection flag. The only
 * constructor sets all five, so the false initializer on isSelected is always overwritten by the
 * argument.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

//header菜单栏
public class DataMenu implements BaseModel{
    public String title;
    public String hint;
    public String num;
    public int menuType;
    public boolean isSelected = false;

    public DataMenu(String title, String hint, String num,int menuType,boolean isSelected) {
        this.title = title;
        this.hint = hint;
        this.num = num;
        this.menuType = menuType;
        this.isSelected = isSelected;
    }
}
