/*
 * Wraps a list of value/label options, each with its own checked flag. The outer list is stored
 * and returned by reference, and each option's flag changes only through setCheck.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class TransTypeModel implements BaseModel{

    private ArrayList<TransTypeArrBean> trans_type_arr;

    public ArrayList<TransTypeArrBean> getTrans_type_arr() {
        return trans_type_arr;
    }

    public void setTrans_type_arr(ArrayList<TransTypeArrBean> trans_type_arr) {
        this.trans_type_arr = trans_type_arr;
    }

    public static class TransTypeArrBean implements BaseModel{

        private String value;
        private String label;
        
        /**
         * Initialised to false, so every new option starts unchecked. The flag is separate from
         * value and label, and isCheck() and setCheck() read and write only this field.
         */
        private boolean isCheck = false;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

		public boolean isCheck() {
			return isCheck;
		}

		public void setCheck(boolean isCheck) {
			this.isCheck = isCheck;
		}
        
    }
}
