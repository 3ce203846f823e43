/*
 * One node of an area tree, holding an id, a name and child nodes in subList.
 */
package com.pririvel.seller.user.model.address;

import com.alibaba.fastjson.annotation.JSONField;
import com.jalrator.android.framework.ui.loopview.LoopData;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * 省市区的实体
 */
public class AreaEntity implements BaseModel, LoopData {
	public String id;
	/**
	 * fastjson fills subList from the JSON key childs.
	 */
	@JSONField(name = "childs")
	public ArrayList<AreaEntity> subList;
	public String name;
	public int index = 0;

	@Override
	public String getName() {
		return name;
	}

	public ArrayList<AreaEntity> getSubList() {
		// A null list yields a new empty list on each call, so items added to it are not kept.
		return subList == null ? new ArrayList<AreaEntity>()
				: subList;
	}

	public void setSubList(ArrayList<AreaEntity> subList) {
		this.subList = subList;
	}
}
