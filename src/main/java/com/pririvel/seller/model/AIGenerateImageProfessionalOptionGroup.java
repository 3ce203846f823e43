/*
 * Groups option entries under a title, with a multiSelect flag and default value strings; both
 * lists start empty and are public.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class AIGenerateImageProfessionalOptionGroup implements BaseModel {

    public String title;

    public boolean multiSelect;

    public ArrayList<AIGenerateImageOptions.OptionBean> options = new ArrayList<>();

    public ArrayList<String> defaultValues = new ArrayList<>();
}
