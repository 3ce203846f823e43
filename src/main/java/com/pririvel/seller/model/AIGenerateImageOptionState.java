/*
 * Mutable public state for an image-generation options screen, built from option entries; every
 * list starts empty so callers can add without null checks.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class AIGenerateImageOptionState implements BaseModel {

    public ArrayList<AIGenerateImageOptions.OptionBean> modeTabs = new ArrayList<>();

    public ArrayList<AIGenerateImageOptions.OptionBean> ratioTabs = new ArrayList<>();

    public ArrayList<AIGenerateImageOptions.OptionBean> sizeTabs = new ArrayList<>();

    public ArrayList<AIGenerateImageOptions.OptionBean> referenceTabs = new ArrayList<>();

    public ArrayList<AIGenerateImageProfessionalOptionGroup> professionalGroups = new ArrayList<>();

    public String selectedRatio;

    public String selectedSize;

    public String selectedMode;

    public boolean professionalMode;

    /**
     * Walks from the last index down so each removal cannot shift unvisited entries: with groups
     * [empty, empty, filled], indices 2, 1, 0 are checked and both empty groups go, where a
     * forward loop would skip the second.
     */
    public void removeEmptyGroups() {
        for (int i = professionalGroups.size() - 1; i >= 0; i--) {
            if (professionalGroups.get(i).options.isEmpty()) {
                professionalGroups.remove(i);
            }
        }
    }
}
