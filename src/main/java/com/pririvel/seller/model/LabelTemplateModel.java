/*
 * Describes one label print template: identifiers, type and its name, printer brand, width and
 * height, default and merge-print markers, ordering numbers, attributes and the content to render,
 * all as private fields with plain getters and setters. Markers and kinds are stored as ints and
 * no method here interprets them, so their meaning lives with the code that reads them. The class
 * also exposes a string key constant.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class LabelTemplateModel implements BaseModel {
    /**
     * Public key string, not part of a template's own data; nothing in this class reads or writes
     * with it, so its use lies entirely with outside code.
     */
    public static  final String SAVE_TEMPLATE_ID="saveTemplateId";

    private String applyModule;
    /**
     * The store ids are held as a single String, and this class neither splits nor parses it.
     */
    private String ecStoreIds;
    private int id;
    /**
     * isDefault and isMergePrint are ints, not booleans, so callers compare them against specific
     * numbers rather than testing truth.
     */
    private int isDefault;
    private int isMergePrint;
    private String kmTemplateCode;
    private int kmTemplateType;
    private int labelType;
    private String labelTypeName;
    private int levelId;
    private int printerBrand;
    private int serialNumber;
    /**
     * Height and width are plain ints with no unit given here and no check against zero or
     * negative values.
     */
    private int sizeHeight;
    private int sizeWidth;
    /**
     * sort and serialNumber are separate ints; no method here orders templates by either one.
     */
    private int sort;
    private int templateAttribute;
    private String templateName;
    private int uuid;
    /**
     * Template body held as a String, stored and returned unchanged with no parsing or validation
     * in this class.
     */
    private String viewContent;

    public String getApplyModule() {
        return applyModule;
    }

    public String getEcStoreIds() {
        return ecStoreIds;
    }

    public int getId() {
        return id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsMergePrint() {
        return isMergePrint;
    }

    public String getKmTemplateCode() {
        return kmTemplateCode;
    }

    public int getKmTemplateType() {
        return kmTemplateType;
    }

    public int getLabelType() {
        return labelType;
    }

    public String getLabelTypeName() {
        return labelTypeName;
    }

    public int getLevelId() {
        return levelId;
    }

    public int getPrinterBrand() {
        return printerBrand;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public int getSizeHeight() {
        return sizeHeight;
    }

    public int getSizeWidth() {
        return sizeWidth;
    }

    public int getSort() {
        return sort;
    }

    public int getTemplateAttribute() {
        return templateAttribute;
    }

    public String getTemplateName() {
        return templateName;
    }

    public int getUuid() {
        return uuid;
    }

    public String getViewContent() {
        return viewContent;
    }

    public void setApplyModule(String applyModule) {
        this.applyModule = applyModule;
    }

    public void setEcStoreIds(String ecStoreIds) {
        this.ecStoreIds = ecStoreIds;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsMergePrint(int isMergePrint) {
        this.isMergePrint = isMergePrint;
    }

    public void setKmTemplateCode(String kmTemplateCode) {
        this.kmTemplateCode = kmTemplateCode;
    }

    public void setKmTemplateType(int kmTemplateType) {
        this.kmTemplateType = kmTemplateType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public void setLabelTypeName(String labelTypeName) {
        this.labelTypeName = labelTypeName;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setPrinterBrand(int printerBrand) {
        this.printerBrand = printerBrand;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSizeHeight(int sizeHeight) {
        this.sizeHeight = sizeHeight;
    }

    public void setSizeWidth(int sizeWidth) {
        this.sizeWidth = sizeWidth;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTemplateAttribute(int templateAttribute) {
        this.templateAttribute = templateAttribute;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public void setViewContent(String viewContent) {
        this.viewContent = viewContent;
    }
}
