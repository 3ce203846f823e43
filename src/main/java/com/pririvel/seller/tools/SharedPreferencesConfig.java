/*
 * Keeps sort-type choices in a private preferences file and serves them through one lazily created
 * holder with three setting objects. The file handle is opened when the class first loads, so
 * BaseApplication.getInstance() must already return the application by then. getInstance() builds
 * the holder and loadSettings() copies five int values from the file into each setting object;
 * each setter updates one field and writes all five back. All three setting classes use the same
 * five keys, so a setter on one changes what the others read on their next load, while their
 * in-memory copies keep the values they loaded.
 */
package com.pririvel.seller.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.pririvel.seller.BaseApplication;

import java.io.Serializable;

/**
 * 类  名： SharedPreferencesConfig
 * 功  能： 各种SharedPreferences配置
 */

public class SharedPreferencesConfig {
    /**
     * Set once by getInstance() and not reassigned afterwards; clearPreferences() refreshes its
     * setting objects rather than replacing it.
     */
    private static SharedPreferencesConfig instance;
    //设置项存储 SharedPreferences
    private static SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("Sp_SortType_Config", Context.MODE_PRIVATE);

    //唯一码的各种排序设置
    private UniqueCodeSortTypeSetting uniqueCodeSortTypeSetting;
    //采购码的各种排序设置
    private PurchaseCodeSortTypeSetting purchaseCodeSortTypeSetting;
    //批发单的各种排序设置
    private WholesaleInvoiceSortTypeSetting wholesaleInvoiceSortTypeSetting;


    /**
     * Package-private accessor used by the nested setting classes for every load and save; it
     * returns the same handle as getPreferences().
     */
    static SharedPreferences getSettingsPreferences() {
        return preferences;
    }

    public PurchaseCodeSortTypeSetting getPurchaseCodeSortTypeSetting() {
        return purchaseCodeSortTypeSetting;
    }

    /**
     * Removes every key in this preferences file, not just the sort keys, then rebuilds the
     * setting objects so they hold the default of 0.
     */
    public static void clearPreferences() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the reload below already sees the cleared values.
        editor.apply();

        // loadSettings() assigns new objects, so references that callers got earlier from the
        // getters keep their old values; fetch the settings again after clearing. If no holder
        // exists yet, getInstance() loads once itself and this call loads a second time.
        getInstance().loadSettings();
    }

    /**
     * Same handle as getSettingsPreferences(), open to callers outside the package.
     */
    public static SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * 获取设置对象
     */
    public static synchronized SharedPreferencesConfig getInstance() {
        // The method is synchronized, so concurrent first calls create and load only one holder.
        if (instance == null) {
            instance = new SharedPreferencesConfig();
            instance.loadSettings();
        }
        return instance;
    }

    public UniqueCodeSortTypeSetting getUniqueCodeSortTypeSetting() {
        return uniqueCodeSortTypeSetting;
    }

    public WholesaleInvoiceSortTypeSetting getWholesaleInvoiceSortTypeSetting() {
        return wholesaleInvoiceSortTypeSetting;
    }


    /**
     * Replaces all three setting objects with fresh ones read from the file; a key that was never
     * written or was cleared reads as 0.
     */
    public void loadSettings() {
        uniqueCodeSortTypeSetting = new UniqueCodeSortTypeSetting();
        uniqueCodeSortTypeSetting.load();

        purchaseCodeSortTypeSetting = new PurchaseCodeSortTypeSetting();
        purchaseCodeSortTypeSetting.load();

        wholesaleInvoiceSortTypeSetting = new WholesaleInvoiceSortTypeSetting();
        wholesaleInvoiceSortTypeSetting.load();
    }

    /**
     * Five sort choices for unique codes. Fields start at 0 and are overwritten by load(); every
     * setter writes straight through to the file.
     */
    public static class UniqueCodeSortTypeSetting implements Serializable {
        private int returnSortType = 0;
        private int waitDistributionSortType = 0;
        private int hasDistributionSortType = 0;
        private int errorSortType = 0;
        private int cancelSortType = 0;

        public int getCancelSortType() {
            return cancelSortType;
        }

        public int getErrorSortType() {
            return errorSortType;
        }

        public int getHasDistributionSortType() {
            return hasDistributionSortType;
        }

        public int getReturnSortType() {
            return returnSortType;
        }

        public int getWaitDistributionSortType() {
            return waitDistributionSortType;
        }


        /**
         * Reads each key with 0 as the fallback, so a missing value and a stored 0 look the same
         * to callers.
         */
        public void load() {
            returnSortType = SharedPreferencesConfig.getSettingsPreferences().getInt("returnSortType", 0);
            waitDistributionSortType = SharedPreferencesConfig.getSettingsPreferences().getInt("waitDistributionSortType", 0);
            hasDistributionSortType = SharedPreferencesConfig.getSettingsPreferences().getInt("hasDistributionSortType", 0);
            errorSortType = SharedPreferencesConfig.getSettingsPreferences().getInt("errorSortType", 0);
            cancelSortType = SharedPreferencesConfig.getSettingsPreferences().getInt("cancelSortType", 0);
        }

        /**
         * 保存配置到SharedPreferences
         */
        public void save() {
            // Each key goes through its own edit()/apply() pair, so one save queues five writes;
            // the keys are shared with the other two setting classes, so their stored values are
            // overwritten as well.
            SharedPreferencesConfig.getSettingsPreferences().edit().putInt("returnSortType", returnSortType).apply();
            SharedPreferencesConfig.getSettingsPreferences().edit().putInt("waitDistributionSortType", waitDistributionSortType).apply();
            SharedPreferencesConfig.getSettingsPreferences().edit().putInt("hasDistributionSortType", hasDistributionSortType).apply();
            SharedPreferencesConfig.getSettingsPreferences().edit().putInt("errorSortType", errorSortType).apply();
            SharedPreferencesConfig.getSettingsPreferences().edit().putInt("cancelSortType", cancelSortType).apply();

        }

        /**
         * Like every setter here, this calls save(), which rewrites all five fields, not only the
         * one passed in.
         */
        public void setCancelSortType(int cancelSortType) {
            this.cancelSortType = cancelSortType;

            save();
        }

        public void setErrorSortType(int errorSortType) {
            this.errorSortType = errorSortType;

            save();
        }

        public void setHasDistributionSortType(int hasDistributionSortType) {
            this.hasDistributionSortType = hasDistributionSortType;

            save();
        }

        public void setReturnSortType(int returnSortType) {
            this.returnSortType = returnSortType;

            save();
        }

        public void setWaitDistributionSortType(int waitDistributionSortType) {
            this.waitDistributionSortType = waitDistributionSortType;

            save();
        }
    }

    /**
     * Five sort choices for purchase codes, with the same fields, keys and load/save behaviour as
     * UniqueCodeSortTypeSetting, so both read and write the same stored values.
     */
    public static class PurchaseCodeSortTypeSetting implements Serializable {
        private int returnSortType = 0;
        private int waitDistributionSortType = 0;
        private int hasDistributionSortType = 0;
        private int errorSortType = 0;
        private int cancelSortType = 0;

        public int getCancelSortType() {
            return cancelSortType;
        }

        public int getErrorSortType() {
            return errorSortType;
        }

        public int getHasDistributionSortType() {
            return hasDistributionSortType;
        }

        public int getReturnSortType() {
            return returnSortType;
        }

        public int getWaitDistributionSortType() {
            return waitDistributionSortType;
        }

        public void load() {
            // Same keys as the unique-code settings; a value saved there is read back here.
            returnSortType = SharedPreferencesConfig.getSettingsPreferences().getInt("returnSortType", 0);
            waitDistributionSortType = SharedPreferencesConfig.getSettingsPreferences().getInt("waitDistributionSortType", 0);
            hasDistributionSortType = SharedPreferencesConfig.getSettingsPreferences().getInt("hasDistributionSortType", 0);
            errorSortType = SharedPreferencesConfig.getSettingsPreferences().getInt("errorSortType", 0);
            cancelSortType = SharedPreferencesConfig.getSettingsPreferences().getInt("cancelSortType", 0);
        }

        public void save() {
            // Writes to the keys the other two setting classes also read.
            SharedPreferencesConfig.getSettingsPreferences().edit().putInt("returnSortType", returnSortType).apply();
            SharedPreferencesConfig.getSettingsPreferences().edit().putInt("waitDistributionSortType", waitDistributionSortType).apply();
            SharedPreferencesConfig.getSettingsPreferences().edit().putInt("hasDistributionSortType", hasDistributionSortType).apply();
            SharedPreferencesConfig.getSettingsPreferences().edit().putInt("errorSortType", errorSortType).apply();
            SharedPreferencesConfig.getSettingsPreferences().edit().putInt("cancelSortType", cancelSortType).apply();
        }

        public void setCancelSortType(int cancelSortType) {
            this.cancelSortType = cancelSortType;

            save();
        }

        public void setErrorSortType(int errorSortType) {
            this.errorSortType = errorSortType;

            save();
        }

        public void setHasDistributionSortType(int hasDistributionSortType) {
            this.hasDistributionSortType = hasDistributionSortType;

            save();
        }

        public void setReturnSortType(int returnSortType) {
            this.returnSortType = returnSortType;

            save();
        }

        public void setWaitDistributionSortType(int waitDistributionSortType) {
            this.waitDistributionSortType = waitDistributionSortType;

            save();
        }
    }

    /**
     * Five sort choices for wholesale invoices, again stored under the same five keys as the other
     * two classes.
     */
    public static class WholesaleInvoiceSortTypeSetting implements Serializable {
        private int returnSortType = 0;
        private int waitDistributionSortType = 0;
        private int hasDistributionSortType = 0;
        private int errorSortType = 0;
        private int cancelSortType = 0;

        public int getCancelSortType() {
            return cancelSortType;
        }

        public int getErrorSortType() {
            return errorSortType;
        }

        public int getHasDistributionSortType() {
            return hasDistributionSortType;
        }

        public int getReturnSortType() {
            return returnSortType;
        }

        public int getWaitDistributionSortType() {
            return waitDistributionSortType;
        }


        public void load() {
            // Defaults to 0 for each key absent from the file.
            returnSortType = SharedPreferencesConfig.getSettingsPreferences().getInt("returnSortType", 0);
            waitDistributionSortType = SharedPreferencesConfig.getSettingsPreferences().getInt("waitDistributionSortType", 0);
            hasDistributionSortType = SharedPreferencesConfig.getSettingsPreferences().getInt("hasDistributionSortType", 0);
            errorSortType = SharedPreferencesConfig.getSettingsPreferences().getInt("errorSortType", 0);
            cancelSortType = SharedPreferencesConfig.getSettingsPreferences().getInt("cancelSortType", 0);
        }

        /**
         * 保存配置到SharedPreferences
         */
        public void save() {
            // Overwrites the stored values that the unique-code and purchase-code settings load
            // from.
            SharedPreferencesConfig.getSettingsPreferences().edit().putInt("returnSortType", returnSortType).apply();
            SharedPreferencesConfig.getSettingsPreferences().edit().putInt("waitDistributionSortType", waitDistributionSortType).apply();
            SharedPreferencesConfig.getSettingsPreferences().edit().putInt("hasDistributionSortType", hasDistributionSortType).apply();
            SharedPreferencesConfig.getSettingsPreferences().edit().putInt("errorSortType", errorSortType).apply();
            SharedPreferencesConfig.getSettingsPreferences().edit().putInt("cancelSortType", cancelSortType).apply();

        }

        /**
         * Updates the field and persists all five values at once through save().
         */
        public void setCancelSortType(int cancelSortType) {
            this.cancelSortType = cancelSortType;

            save();
        }

        public void setErrorSortType(int errorSortType) {
            this.errorSortType = errorSortType;

            save();
        }

        public void setHasDistributionSortType(int hasDistributionSortType) {
            this.hasDistributionSortType = hasDistributionSortType;

            save();
        }

        public void setReturnSortType(int returnSortType) {
            this.returnSortType = returnSortType;

            save();
        }

        public void setWaitDistributionSortType(int waitDistributionSortType) {
            this.waitDistributionSortType = waitDistributionSortType;

            save();
        }
    }
}
