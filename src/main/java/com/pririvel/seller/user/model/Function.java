/*
 * Carries one function entry's tag, name, parameters and display styling through getter and setter
 * pairs that store values unchanged. Defaults differ between fields: the tag, name, params and
 * font color start as empty strings, and radius starts at 0.
 */
package com.pririvel.seller.user.model;

import com.jalrator.textile.common.model.BaseModel;

public class Function implements BaseModel {
	private String func_tag = "";
	private String func_name = "";
	private String func_params = "";
	private String font_color = "";
	/**
	 * Unlike the fields above, the background and border colors have no initializer, so their
	 * getters return null until they are set.
	 */
	private String bg_color;
	private String font_bordercolor;
	private int radius = 0;

	public String getBg_color() {
		return bg_color;
	}

	public String getFont_bordercolor() {
		return font_bordercolor;
	}

	public String getFont_color() {
		return font_color;
	}

	public String getFunc_name() {
		return func_name;
	}

	public String getFunc_params() {
		return func_params;
	}

	public String getFunc_tag() {
		return func_tag;
	}

	public int getRadius() {
		return radius;
	}

	public void setBg_color(String bg_color) {
		this.bg_color = bg_color;
	}

	public void setFont_bordercolor(String font_bordercolor) {
		this.font_bordercolor = font_bordercolor;
	}

	public void setFont_color(String font_color) {
		this.font_color = font_color;
	}

	public void setFunc_name(String func_name) {
		this.func_name = func_name;
	}

	public void setFunc_params(String func_params) {
		this.func_params = func_params;
	}

	public void setFunc_tag(String func_tag) {
		this.func_tag = func_tag;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}
}
