/*
 * Describes a set of option catalogs, each a list of entries mirrored one-to-one from snake_case
 * keys in parsed data. The nested OptionBean is the shared entry type, also reused by the option
 * state and professional group classes for their tabs and options. The accessors only pass lists
 * through, so a catalog absent from the input stays null and callers must check before iterating.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class AIGenerateImageOptions implements BaseModel {

    /**
     * No naming annotations are present, so under Gson's default policy each field name is the
     * JSON key itself; renaming a field, even to camelCase, stops it from being filled.
     */
    private List<OptionBean> aspect_ratios;
    private List<OptionBean> image_sizes;
    private List<OptionBean> materials;
    private List<OptionBean> models;
    private List<OptionBean> modes;
    private List<OptionBean> output_formats;
    private List<OptionBean> photo_styles;
    private List<OptionBean> product_styles;
    private List<OptionBean> references;
    private List<OptionBean> shooting_angles;
    private List<OptionBean> shot_distances;
    private List<OptionBean> wrinkle_levels;

    /**
     * Returns the stored list itself, so changes one caller makes to it are seen by every other
     * holder of this object.
     */
    public List<OptionBean> getAspect_ratios() {
        return aspect_ratios;
    }

    public List<OptionBean> getImage_sizes() {
        return image_sizes;
    }

    public List<OptionBean> getMaterials() {
        return materials;
    }

    public List<OptionBean> getModels() {
        return models;
    }

    public List<OptionBean> getModes() {
        return modes;
    }

    public List<OptionBean> getOutput_formats() {
        return output_formats;
    }

    public List<OptionBean> getPhoto_styles() {
        return photo_styles;
    }

    public List<OptionBean> getProduct_styles() {
        return product_styles;
    }

    public List<OptionBean> getReferences() {
        return references;
    }

    public List<OptionBean> getShooting_angles() {
        return shooting_angles;
    }

    public List<OptionBean> getShot_distances() {
        return shot_distances;
    }

    public List<OptionBean> getWrinkle_levels() {
        return wrinkle_levels;
    }

    /**
     * Stores the given reference as is; passing null clears the catalog.
     */
    public void setAspect_ratios(List<OptionBean> aspect_ratios) {
        this.aspect_ratios = aspect_ratios;
    }

    public void setImage_sizes(List<OptionBean> image_sizes) {
        this.image_sizes = image_sizes;
    }

    public void setMaterials(List<OptionBean> materials) {
        this.materials = materials;
    }

    public void setModels(List<OptionBean> models) {
        this.models = models;
    }

    public void setModes(List<OptionBean> modes) {
        this.modes = modes;
    }

    public void setOutput_formats(List<OptionBean> output_formats) {
        this.output_formats = output_formats;
    }

    public void setPhoto_styles(List<OptionBean> photo_styles) {
        this.photo_styles = photo_styles;
    }

    public void setProduct_styles(List<OptionBean> product_styles) {
        this.product_styles = product_styles;
    }

    public void setReferences(List<OptionBean> references) {
        this.references = references;
    }

    public void setShooting_angles(List<OptionBean> shooting_angles) {
        this.shooting_angles = shooting_angles;
    }

    public void setShot_distances(List<OptionBean> shot_distances) {
        this.shot_distances = shot_distances;
    }

    public void setWrinkle_levels(List<OptionBean> wrinkle_levels) {
        this.wrinkle_levels = wrinkle_levels;
    }

    /**
     * One selectable entry holding a caption, a value and four separate image-link strings.
     */
    public static class OptionBean implements BaseModel {

        private String caption;
        private String value;
        /**
         * image_url, image, imageUrl and url are independent fields under different keys; the
         * class neither merges nor prefers any of them, so code reading an image link must choose
         * which to try and in what order, since any may be null.
         */
        private String image_url;
        private String image;
        private String imageUrl;
        private String url;

        public String getCaption() {
            return caption;
        }

        public String getValue() {
            return value;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getImage() {
            return image;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
