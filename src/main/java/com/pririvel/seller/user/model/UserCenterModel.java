package com.pririvel.seller.user.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * The user center: the header's dashboard entries and the menu groups below it.
 */
public class UserCenterModel implements BaseModel {
	private ArrayList<Menu> dashboard;
	private ArrayList<MenuModel> menus;

	public ArrayList<Menu> getDashboard() {
		return dashboard;
	}

	public ArrayList<MenuModel> getMenus() {
		return menus;
	}

	public void setDashboard(ArrayList<Menu> dashboard) {
		this.dashboard = dashboard;
	}

	public void setMenus(ArrayList<MenuModel> menus) {
		this.menus = menus;
	}
}
