/*
 * Describes a menu block with a display type string, title, subtitle, link and a list of Menu
 * items, and can be passed between Android components as a Parcelable. getMenuType turns the
 * showtype text into one of the two int constants at the bottom of the class.
 */
package com.pririvel.seller.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class MenuModel implements Parcelable, BaseModel {
	private String showtype;
	private String title;
	private String subtitle;
	private String href;
	private ArrayList<Menu> content;

	public MenuModel() {
	}

	public ArrayList<Menu> getContent() {
		return content;
	}

	public String getHref() {
		return href;
	}

	/**
	 * Only an exact match of showtype with the literal returns TYPE_HORIZONTAL; null, empty or any
	 * other text falls through to TYPE_VERTICAL.
	 */
	public int getMenuType() {
		if (StringUtil.isEqual(showtype, "横向"))
			return TYPE_HORIZONTAL;
		return TYPE_VERTICAL;
	}

	public String getShowtype() {
		return showtype;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(ArrayList<Menu> content) {
		this.content = content;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public void setShowtype(String showtype) {
		this.showtype = showtype;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(showtype);
		dest.writeString(title);
		dest.writeString(subtitle);
		dest.writeString(href);
	}

	protected MenuModel(Parcel in) {
		showtype = in.readString();
		title = in.readString();
		subtitle = in.readString();
		href = in.readString();
	}

	public static final Parcelable.Creator<MenuModel> CREATOR = new Parcelable.Creator<MenuModel>() {
		@Override
		public MenuModel createFromParcel(Parcel source) {
			return new MenuModel(source);
		}

		@Override
		public MenuModel[] newArray(int size) {
			return new MenuModel[size];
		}
	};

	public static final int TYPE_VERTICAL = 0;
	public static final int TYPE_HORIZONTAL = 1;
}
