package com.pririvel.seller.user.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One entry of the user center: its title, icon url, the route it opens and a badge count.
 */
public class Menu implements BaseModel {
	private String title;
	private String icon;
	private String href;
	private int num;

	public String getTitle() {
		return title;
	}

	public String getIcon() {
		return icon;
	}

	public String getHref() {
		return href;
	}

	public int getNum() {
		return num;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
