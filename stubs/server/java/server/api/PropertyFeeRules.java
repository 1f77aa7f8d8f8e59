// Stand-in for the app's backend (registration centre + company API): the property fee rules.
package server.api;

import com.google.gson.JsonObject;
import server.Fail;
import server.Store;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;

/**
 * How a fee is reckoned from a house's area and unit price (a month's fee is area x price, a part
 * month is charged by its days), and what each discount rule takes off. The quotes hand the rules
 * to the app, which reckons the same way; the pay endpoints reckon again to check an order.
 * Amounts are cut (not rounded) to cents.
 */
public final class PropertyFeeRules {

    private PropertyFeeRules() {
    }

    /**
     * A "yyyy-M-d" date, else Fail.
     */
    public static LocalDate date(String text) {
        String[] parts = text.trim().split("-");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            throw new Fail("日期错误: " + text);
        }
    }

    private static BigDecimal monthly(double area, double price) {
        return BigDecimal.valueOf(area).multiply(BigDecimal.valueOf(price));
    }

    private static double cut(BigDecimal value) {
        return value.setScale(2, RoundingMode.DOWN).doubleValue();
    }

    private static double part(double area, double price, int days, int monthDays) {
        return cut(monthly(area, price).multiply(BigDecimal.valueOf(days)).divide(BigDecimal.valueOf(monthDays), RoundingMode.DOWN));
    }

    /**
     * The fee for the days after the paid-up date `paid` up to `end`: {amount, whole months}.
     * Whole months between them, the rest of paid's month and the days of end's month by days;
     * an end on its month's last day makes that month whole.
     */
    public static double[] feeAfter(double area, double price, LocalDate paid, LocalDate end) {
        int months = 0;
        int firstDays = 0;
        int lastDays = 0;
        boolean laterMonth = end.getYear() > paid.getYear()
                || (end.getYear() == paid.getYear() && end.getMonthValue() > paid.getMonthValue());
        if (laterMonth) {
            months = (end.getYear() - paid.getYear()) * 12 + end.getMonthValue() - paid.getMonthValue() - 1;
            firstDays = paid.lengthOfMonth() - paid.getDayOfMonth();
            lastDays = end.getDayOfMonth();
            if (end.getDayOfMonth() == end.lengthOfMonth()) {
                months++;
                lastDays = 0;
            }
        } else if (end.getYear() == paid.getYear() && end.getMonthValue() == paid.getMonthValue()
                && end.getDayOfMonth() > paid.getDayOfMonth()) {
            lastDays = end.getDayOfMonth() - paid.getDayOfMonth();
        }
        double whole = cut(monthly(area, price).multiply(BigDecimal.valueOf(months)));
        double first = part(area, price, firstDays, paid.lengthOfMonth());
        double last = part(area, price, lastDays, end.lengthOfMonth());
        return new double[]{sum(whole, first, last), months};
    }

    /**
     * The fee from `start` to `end`, both days included: {amount, whole months}. The start month
     * is charged by its days from start; the end month by its days unless end is its last day.
     */
    public static double[] feeFrom(double area, double price, LocalDate start, LocalDate end) {
        int months = 0;
        int firstDays = 0;
        int lastDays = 0;
        boolean laterMonth = end.getYear() > start.getYear()
                || (end.getYear() == start.getYear() && end.getMonthValue() > start.getMonthValue());
        if (laterMonth) {
            months = (end.getYear() - start.getYear()) * 12 + end.getMonthValue() - start.getMonthValue();
            firstDays = start.lengthOfMonth() - (start.getDayOfMonth() - 1);
            if (end.getDayOfMonth() != end.lengthOfMonth()) {
                months--;
                lastDays = end.getDayOfMonth();
            }
        } else if (end.getYear() == start.getYear() && end.getMonthValue() == start.getMonthValue()
                && end.getDayOfMonth() > start.getDayOfMonth()) {
            lastDays = end.getDayOfMonth() - (start.getDayOfMonth() - 1);
        }
        double whole = cut(monthly(area, price).multiply(BigDecimal.valueOf(months)));
        double first = part(area, price, firstDays, start.lengthOfMonth());
        double last = part(area, price, lastDays, end.lengthOfMonth());
        return new double[]{sum(whole, first, last), months};
    }

    private static double sum(double... amounts) {
        BigDecimal total = BigDecimal.ZERO;
        for (double amount : amounts) {
            total = total.add(BigDecimal.valueOf(amount));
        }
        return cut(total);
    }

    /**
     * `months` months' fee at `percent` 折 takes off the rest: 8折 of 3 months takes 3 x fee x 0.2.
     */
    public static double percentOff(double area, double price, int months, double percent) {
        BigDecimal share = BigDecimal.valueOf(10 - percent).divide(BigDecimal.valueOf(10));
        return cut(monthly(area, price).multiply(BigDecimal.valueOf(months)).multiply(share));
    }

    /**
     * `months` whole months' fee.
     */
    public static double monthsFee(double area, double price, int months) {
        return cut(monthly(area, price).multiply(BigDecimal.valueOf(months)));
    }

    /**
     * Months from "yyyy-MM" (or a date) to another, both included; 0 unless the end month is later.
     */
    public static int vacantMonths(String start, String end) {
        String[] a = start.split("-");
        String[] b = end.split("-");
        int startYear = Integer.parseInt(a[0]);
        int startMonth = Integer.parseInt(a[1]);
        int endYear = Integer.parseInt(b[0]);
        int endMonth = Integer.parseInt(b[1]);
        if (endYear > startYear) {
            return (endYear - startYear) * 12 + endMonth - startMonth + 1;
        }
        return endYear == startYear && endMonth > startMonth ? endMonth - startMonth + 1 : 0;
    }

    /**
     * The months a payment up to `end` runs ahead: counted from this month, or from the month of
     * `from` when that date lies ahead of today; one less unless end falls on its month's last day.
     */
    public static int monthsAhead(LocalDate end, LocalDate today, LocalDate from) {
        LocalDate base = today.isBefore(from) ? from : today;
        int months = 0;
        if (end.getYear() > base.getYear()
                || (end.getYear() == base.getYear() && end.getMonthValue() > base.getMonthValue())) {
            months = (end.getYear() - base.getYear()) * 12 + end.getMonthValue() - base.getMonthValue();
            if (end.getDayOfMonth() != end.lengthOfMonth()) {
                months--;
            }
        }
        return months;
    }

    /**
     * What one prepay rule (property_discounts row) takes off a payment of `total` up to `end`:
     * type 1 discount_money once `month` months are paid ahead, type 2 those months at
     * discount_percent 折, type 3 discount_month months' fee, type 4 discount_minus once the total
     * reaches money.
     */
    public static double prepay(JsonObject rule, double area, double price, double total, LocalDate end,
                                LocalDate today, LocalDate from) {
        int type = Store.n(rule, "type");
        if (type == 4) {
            return total >= PropertyHouses.number(rule, "money") ? PropertyHouses.number(rule, "discount_minus") : 0;
        }
        int ahead = monthsAhead(end, today, from);
        if (ahead < Store.n(rule, "month")) {
            return 0;
        }
        if (type == 1) {
            return PropertyHouses.number(rule, "discount_money");
        } else if (type == 2) {
            return percentOff(area, price, ahead, PropertyHouses.number(rule, "discount_percent"));
        } else if (type == 3) {
            return monthsFee(area, price, Store.n(rule, "discount_month"));
        }
        return 0;
    }

    /**
     * The last day that `amount` pays for, from `start` on: first the rest of start's month (by
     * its days), then whole months, then days of the month after at that month's day rate.
     */
    public static LocalDate paidTo(double area, double price, LocalDate start, double amount) {
        int startMonthDays = start.lengthOfMonth();
        double monthFee = cut(monthly(area, price));
        double dayFee = monthFee / startMonthDays;
        double firstFee = part(area, price, startMonthDays - (start.getDayOfMonth() - 1), startMonthDays);
        if (amount <= firstFee) {
            int days = (int) Math.floor(amount / dayFee);
            return start.plusDays(days >= 1 ? days - 1 : days);
        }
        double rest = cut(BigDecimal.valueOf(amount).subtract(BigDecimal.valueOf(firstFee)));
        int months = (int) Math.floor(rest / monthFee);
        LocalDate first = start.withDayOfMonth(1);
        double left = cut(BigDecimal.valueOf(rest).subtract(BigDecimal.valueOf(monthFee).multiply(BigDecimal.valueOf(months))));
        if (left > 0) {
            LocalDate next = first.plusMonths(months + 1);
            int days = (int) Math.floor(left / (monthFee / next.lengthOfMonth()));
            return next.plusDays(days - 1);
        }
        LocalDate last = first.plusMonths(months);
        return last.plusDays(last.lengthOfMonth() - 1);
    }
}
