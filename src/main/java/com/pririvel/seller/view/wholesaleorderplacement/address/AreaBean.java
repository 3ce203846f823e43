/*
 * Holds two string-keyed maps as a BaseModel: names, and lists of strings.
 */
package com.pririvel.seller.view.wholesaleorderplacement.address;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;

public class AreaBean implements BaseModel {

	public HashMap<String,String> arae_name;
	public HashMap<String,ArrayList<String>> area_list;

}
