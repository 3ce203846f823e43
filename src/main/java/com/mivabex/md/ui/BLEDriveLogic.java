package com.mivabex.md.ui;

import com.mivabex.md_lib.R;

/**
 * What the drive screen shows for the vehicle's mode (-999: no link; 0 idle, 1 taken over by remote, 2 auto-drive,
 * 3 manual) and for its auto-drive light.
 */
final class BLEDriveLogic {
    int currentModel = -999;
    int lastModel = -999;
    boolean adOnline;
    boolean adLightOn;

    /** The vehicle's mode code as the screen's model; unknown codes read as idle. */
    int parseModel(int code) {
        return code >= 0 && code <= 3 ? code : 0;
    }

    String getModelText(int model) {
        switch (model) {
            case -999:
                return "未连接";
            case 1:
                return "遥控中";
            case 2:
                return "自动驾驶中";
            case 3:
                return "手动驾驶中";
            default:
                return "未接管";
        }
    }

    int getModelLightRes(int model) {
        switch (model) {
            case -999:
                return R.color.color_FFFF391B;
            case 1:
                return R.color.color_2FC41E;
            case 2:
                return R.color.color_FF567CFE;
            case 3:
                return R.color.color_FFFFBD00;
            default:
                return R.color.color_C9D3DB;
        }
    }

    int getAdLightRes(boolean on) {
        return on ? R.color.color_2FC41E : R.color.color_C9D3DB;
    }
}
