package com.pririvel.seller.view.monthpicker.listener;

/**
 * Told the picked month when the month picker is confirmed.
 */
public interface DateMonthDialogListener {

    /**
     * @param month      1 to 12
     * @param startDate  the month's first day, 1
     * @param endDate    the month's last day
     * @param year       the year
     * @param monthLabel e.g. 2024年3月
     */
    void onMonthSelected(int month, int startDate, int endDate, int year, String monthLabel);
}
