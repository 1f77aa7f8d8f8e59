/*
 * Date helpers for "yyyy-MM-dd" strings, parsed in the default time zone, plus two month counts
 * between periods. getUnix, getMonthDayNumber and getNewDate each parse with a new
 * SimpleDateFormat. getMonthDiff counts months from another period to a main period's start, and
 * getVacantMonthDiff counts the months spanned by a range, both ends included.
 */
package com.alridex.yunxun.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PropertyUtil {
    /**
     * Returns milliseconds since the epoch at local midnight of the given day.
     */
    public static long getUnix(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long unix = date.getTime();
        return unix;
    }

    /**
     * Returns the length of the date's month, for example 29 for a February in a leap year.
     */
    public static int getMonthDayNumber(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Months are added before days, so adding one month to the 31st of January lands on February's
     * last day before the days are added.
     */
    public static String getNewDate(String dateStr, int month, int day) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, month);
        cal.add(Calendar.DAY_OF_MONTH, day);
        return sdf.format(cal.getTime());
    }

    /**
     * Counts whole months from the sub period's start, or its end when it ends later, up to the
     * main start. One is taken off when mainEndDay differs from mainStartDay, and the result is 0
     * when the main start is not in a later month. Main year Y+1 month 3 against sub year Y month
     * 11 gives 12 + (3 - 11) = 4, or 3 if the days differ.
     */
    public static int getMonthDiff(int mainStartYear, int mainStartMonth, int mainStartDay, int mainEndDay,
                                    int subStartYear, int subStartMonth, int subEndYear, int subEndMonth,
                                    String subStartDate, String subEndDate) {
        int propertyReceiveValue = 0;

        // With months in 1 to 12, a later year gives at least 12 + (1 - 12) = 1, so the result
        // here never drops below 0.
        if (mainStartYear > subStartYear) {
            propertyReceiveValue = (mainStartYear - subStartYear) * 12 + (mainStartMonth - subStartMonth);
            if (mainEndDay != mainStartDay) {
                propertyReceiveValue -= 1;
            }
        } else if (mainStartYear == subStartYear) {
            if (mainStartMonth > subStartMonth) {
                propertyReceiveValue = (mainStartMonth - subStartMonth);
                if (mainEndDay != mainStartDay) {
                    propertyReceiveValue -= 1;
                }
            }
        }

        // when the sub period ends after it starts, the difference is measured against its end instead
        if (PropertyUtil.getUnix(subStartDate) < PropertyUtil.getUnix(subEndDate)) {
            // The value from the start-based count is discarded and rebuilt from the sub end.
            propertyReceiveValue = 0;
            if (mainStartYear > subEndYear) {
                propertyReceiveValue = (mainStartYear - subEndYear) * 12 + (mainStartMonth - subEndMonth);
                if (mainEndDay != mainStartDay) {
                    propertyReceiveValue -= 1;
                }
            } else if (mainStartYear == subEndYear) {
                if (mainStartMonth > subEndMonth) {
                    propertyReceiveValue = (mainStartMonth - subEndMonth);
                    if (mainEndDay != mainStartDay) {
                        propertyReceiveValue -= 1;
                    }
                }
            }
        }
        return propertyReceiveValue;
    }

    /**
     * Only the year and month parts are read, and the day part is ignored. Month 11 of year Y to
     * month 2 of Y+1 gives 12 + (2 - 11) + 1 = 4. The same month in the same year gives 0, not 1.
     */
    public static int getVacantMonthDiff(String startDate, String endDate) {
        String[] startDateArray = startDate.split("-");
        int startYear = Integer.valueOf(startDateArray[0]);
        int startMonth = Integer.valueOf(startDateArray[1]);
        String[] endDateArray = endDate.split("-");
        int endYear = Integer.valueOf(endDateArray[0]);
        int endMonth = Integer.valueOf(endDateArray[1]);

        Integer vacantMonthValue = 0;
        if (endYear > startYear) {
            vacantMonthValue = (endYear - startYear) * 12 + (endMonth - startMonth) + 1;
        } else if (endYear == startYear) {
            if (endMonth > startMonth) {
                vacantMonthValue = (endMonth - startMonth) + 1;
            }
        }

        return vacantMonthValue;
    }
}
