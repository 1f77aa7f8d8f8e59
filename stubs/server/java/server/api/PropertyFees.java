// Stand-in for the app's backend (registration centre + company API): property fee quotes, payment orders.
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import server.Fail;
import server.Path;
import server.Reply;
import server.Req;
import server.Store;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * POST /api/property/propertyFee, propertyFive, propertySix (quotes), vacantList, propertyFour
 * (back payments), propertyThree (other charges), the five *Pay endpoints, propertyOrderList,
 * propertyOrderDetail. A house (houses row) has house_area, property_price and property_month (the
 * day its fee is paid up to); its project has pay types (property_paytypes) and prepay rules
 * (property_discounts); it may have vacancy rates (property_vacants), back payments
 * (property_omissions) and other charges (property_others, priced by property_cates). Orders
 * (property_orders): type 1 fee / 2 fee paid ahead / 3 other charge / 4 back payment / 5 fee for a
 * chosen span / 6 fee for a sum; status 1 unpaid, 2 paid; check_status 1 to audit, 2 passed, 3
 * rejected.
 */
@Path("property")
public class PropertyFees {

    // ---- quotes ----

    /**
     * The quote of tab 1: the fee runs from the day after property_month.
     */
    public Object propertyFee(Req req) {
        return quote(req, house(req), true);
    }

    /**
     * The quote of tab 2 (same shape; the app starts the span the day after property_month).
     */
    public Object propertyFive(Req req) {
        return quote(req, house(req), true);
    }

    /**
     * The quote of tab 3 (the app reads no date, todate or discountList).
     */
    public Object propertySix(Req req) {
        return quote(req, house(req), false);
    }

    /**
     * The vacancy rates of the house: {startdate, enddate, discount_percent}.
     */
    public Object vacantList(Req req) {
        JsonObject house = house(req);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject vacant : vacants(req.store(), house)) {
            JsonObject item = Store.pick(vacant, "startdate", "enddate");
            item.addProperty("discount_percent", PropertyHouses.number(vacant, "discount_percent"));
            list.add(item);
        }
        return Reply.list(list);
    }

    /**
     * The house's back payments; each money is the fee of its span at the house's rate.
     */
    public Object propertyFour(Req req) {
        JsonObject house = house(req);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(req.store(), "property_omissions", house)) {
            JsonObject item = Store.pick(row, "id", "starttime", "endtime", "reason");
            item.addProperty("money", omissionMoney(house, row));
            item.addProperty("submit_status", Store.n(row, "submit_status"));
            list.add(item);
        }
        return Reply.list(list);
    }

    /**
     * The house's other charges; each money is its kind's unit price times the used number
     * (is_number) and the months of its span (is_time).
     */
    public Object propertyThree(Req req) {
        JsonObject house = house(req);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(req.store(), "property_others", house)) {
            JsonObject cate = req.store().need("property_cates", Store.n(row, "cate_id"), "收费项目不存在");
            JsonObject item = Store.pick(row, "id", "starttime", "endtime");
            item.addProperty("startnumber", PropertyHouses.number(row, "startnumber"));
            item.addProperty("endnumber", PropertyHouses.number(row, "endnumber"));
            item.addProperty("money", otherMoney(cate, row));
            item.addProperty("submit_status", Store.n(row, "submit_status"));
            JsonObject propertycate = Store.pick(cate, "id", "name", "is_time", "time_unit", "is_number", "number_unit");
            propertycate.addProperty("price", PropertyHouses.number(cate, "price"));
            item.add("propertycate", propertycate);
            list.add(item);
        }
        return Reply.list(list);
    }

    // ---- payments ----

    /**
     * Pays the fee from the day after property_month (predate) to todate, with the four discounts:
     * vacancy (discount1), coupon (discount2), whole months (discount3), prepay (discount4).
     */
    public Object propertyFeePay(Req req) {
        JsonObject house = house(req);
        if (!req.p("predate", "起始日期").equals(Store.s(house, "property_month"))) {
            throw new Fail("缴费起始日期已变更，请刷新后重试");
        }
        LocalDate paid = PropertyFeeRules.date(Store.s(house, "property_month"));
        LocalDate end = PropertyFeeRules.date(req.p("todate", "缴至日期"));
        double[] fee = PropertyFeeRules.feeAfter(area(house), price(house), paid, end);
        JsonObject order = feeOrder(req, house, fee, paid, end);
        order.addProperty("type", end.isAfter(LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth())) ? 2 : 1);
        return save(req, house, order, paid.plusDays(1), end);
    }

    /**
     * Pays the fee of a chosen span predate..todate (both included), with the four discounts.
     */
    public Object propertyFivePay(Req req) {
        JsonObject house = house(req);
        LocalDate start = PropertyFeeRules.date(req.p("predate", "起始日期"));
        LocalDate end = PropertyFeeRules.date(req.p("todate", "缴至日期"));
        double[] fee = PropertyFeeRules.feeFrom(area(house), price(house), start, end);
        JsonObject order = feeOrder(req, house, fee, start, end);
        order.addProperty("type", 5);
        return save(req, house, order, start, end);
    }

    /**
     * Pays a sum (allprice) from predate on; todate must be the last day the sum pays for.
     */
    public Object propertySixPay(Req req) {
        JsonObject house = house(req);
        LocalDate start = PropertyFeeRules.date(req.p("predate", "起始日期"));
        double total = req.d("allprice");
        if (total <= 0) {
            throw new Fail("缴费金额错误");
        }
        LocalDate end = PropertyFeeRules.paidTo(area(house), price(house), start, total);
        if (!end.equals(PropertyFeeRules.date(req.p("todate", "缴至日期")))) {
            throw new Fail("缴至日期与收费标准不符，请刷新后重试");
        }
        same(req, "discountprice", total);
        JsonObject order = order(req, house, 6, total, total);
        order.addProperty("predate", start.toString());
        order.addProperty("todate", end.toString());
        order.addProperty("check_status", Math.abs(PropertyHouses.number(order, "discount")) > 1 ? 1 : 2);
        return save(req, house, order, start, end);
    }

    /**
     * Pays one back payment (property_omission_id) at its money.
     */
    public Object propertyFourPay(Req req) {
        JsonObject house = house(req);
        JsonObject row = row(req, "property_omissions", "property_omission_id", house);
        double money = omissionMoney(house, row);
        same(req, "allprice", money);
        JsonObject order = order(req, house, 4, money, money);
        order.addProperty("predate", Store.s(row, "starttime"));
        order.addProperty("todate", Store.s(row, "endtime"));
        order.addProperty("property_omission_id", Store.n(row, "id"));
        return save(req, row, order);
    }

    /**
     * Pays one other charge (property_other_id) at its money.
     */
    public Object propertyThreePay(Req req) {
        JsonObject house = house(req);
        JsonObject row = row(req, "property_others", "property_other_id", house);
        if (req.i("property_cate_id") != Store.n(row, "cate_id")) {
            throw new Fail("收费项目不符");
        }
        JsonObject cate = req.store().need("property_cates", Store.n(row, "cate_id"), "收费项目不存在");
        double money = otherMoney(cate, row);
        same(req, "allprice", money);
        JsonObject order = order(req, house, 3, money, money);
        order.addProperty("predate", Store.s(row, "starttime"));
        order.addProperty("todate", Store.s(row, "endtime"));
        order.addProperty("property_other_id", Store.n(row, "id"));
        order.addProperty("property_cate_name", Store.s(cate, "name"));
        return save(req, row, order);
    }

    // ---- orders ----

    /**
     * The house's orders, newest first, paged.
     */
    public Object propertyOrderList(Req req) {
        JsonObject house = house(req);
        List<JsonObject> orders = req.store().where("property_orders", "house_id", Store.n(house, "id"));
        orders.sort(Store.desc("createtime"));
        return req.page(orders, order -> Store.pick(order, "id", "type", "orderno", "price", "status", "check_status", "createtime"));
    }

    /**
     * One order with its project and house.
     */
    public Object propertyOrderDetail(Req req) {
        req.entry();
        JsonObject order = req.store().need("property_orders", req.i("order_id"), "订单不存在");
        JsonObject data = Store.pick(order, "type", "orderno", "predate", "todate", "allprice", "discountprice", "price",
                "discount", "paytype", "status", "check_status", "createtime", "checktime", "paytime",
                "zswy_create_name", "zswy_create_mobile");
        JsonObject housing = req.store().find("housings", Store.n(order, "housing_id"));
        data.add("housing", Store.pick(housing == null ? new JsonObject() : housing, "name"));
        JsonObject house = req.store().need("houses", Store.n(order, "house_id"), "房屋不存在");
        JsonObject houseItem = new JsonObject();
        for (String field : new String[]{"name", "house_number", "child_number"}) {
            houseItem.addProperty(field, Store.s(house, field));
        }
        data.add("house", houseItem);
        return data;
    }

    /**
     * After an order's check_status changed: a back payment or other charge shows its order's
     * check status; a rejected fee order gives the house back the paid-up date it had before.
     */
    public static void follow(Store store, JsonObject order) {
        int checkStatus = Store.n(order, "check_status");
        String table = order.has("property_omission_id") ? "property_omissions" : order.has("property_other_id") ? "property_others" : null;
        if (table != null) {
            JsonObject row = store.find(table, Store.n(order, order.has("property_omission_id") ? "property_omission_id" : "property_other_id"));
            if (row != null) {
                row.addProperty("submit_status", checkStatus);
            }
        } else if (checkStatus == 3) {
            JsonObject house = store.find("houses", Store.n(order, "house_id"));
            if (house != null && Store.s(house, "property_month").equals(Store.s(order, "todate"))) {
                house.addProperty("property_month", Store.s(order, "prev_month"));
            }
        }
    }

    // ---- helpers ----

    private static JsonObject house(Req req) {
        req.entry();
        return req.store().need("houses", req.i("house_id"), "房屋不存在");
    }

    private static double area(JsonObject house) {
        return PropertyHouses.number(house, "house_area");
    }

    private static double price(JsonObject house) {
        double price = PropertyHouses.number(house, "property_price");
        if (price <= 0 || Store.s(house, "property_month").isEmpty()) {
            throw new Fail("该房屋未设置物业费标准");
        }
        return price;
    }

    private static List<JsonObject> rows(Store store, String table, JsonObject house) {
        List<JsonObject> rows = store.where(table, "house_id", Store.n(house, "id"));
        rows.sort(Store.asc("id"));
        return rows;
    }

    private static List<JsonObject> vacants(Store store, JsonObject house) {
        return rows(store, "property_vacants", house);
    }

    /**
     * The prepay rules of the house's project in force today.
     */
    private static List<JsonObject> discounts(Store store, JsonObject house) {
        String today = Store.today();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rule : store.where("property_discounts", "housing_id", Store.n(house, "housing_id"))) {
            if (Store.s(rule, "startdate").compareTo(today) <= 0 && Store.s(rule, "enddate").compareTo(today) >= 0) {
                list.add(rule);
            }
        }
        list.sort(Store.asc("id"));
        return list;
    }

    private static double omissionMoney(JsonObject house, JsonObject row) {
        return PropertyFeeRules.feeFrom(area(house), price(house), PropertyFeeRules.date(Store.s(row, "starttime")),
                PropertyFeeRules.date(Store.s(row, "endtime")))[0];
    }

    private static double otherMoney(JsonObject cate, JsonObject row) {
        BigDecimal money = BigDecimal.valueOf(PropertyHouses.number(cate, "price"));
        if (Store.n(cate, "is_number") == 1) {
            money = money.multiply(BigDecimal.valueOf(PropertyHouses.number(row, "endnumber"))
                    .subtract(BigDecimal.valueOf(PropertyHouses.number(row, "startnumber"))));
        }
        if (Store.n(cate, "is_time") == 1) {
            money = money.multiply(BigDecimal.valueOf(PropertyFeeRules.vacantMonths(Store.s(row, "starttime"), Store.s(row, "endtime"))));
        }
        return money.setScale(2, RoundingMode.DOWN).doubleValue();
    }

    private JsonObject quote(Req req, JsonObject house, boolean discounts) {
        Store store = req.store();
        double price = price(house);
        LocalDate paid = PropertyFeeRules.date(Store.s(house, "property_month"));
        LocalDate today = LocalDate.now();
        JsonObject data = new JsonObject();
        data.addProperty("house_area", area(house));
        data.addProperty("property_price", price);
        data.addProperty("property_month", Store.s(house, "property_month"));
        data.addProperty("date", today.toString());
        data.addProperty("todate", today.withDayOfMonth(today.lengthOfMonth()).toString());
        JsonArray yearList = new JsonArray();
        int last = Math.max(paid.plusDays(1).getYear(), today.getYear()) + 2;
        for (int year = Math.min(paid.getYear(), today.getYear()); year <= last; year++) {
            JsonObject item = new JsonObject();
            item.addProperty("yearId", year);
            item.addProperty("yearName", String.valueOf(year));
            JsonArray monthList = new JsonArray();
            JsonArray dayList = new JsonArray();
            for (int month = 1; month <= 12; month++) {
                monthList.add(String.format("%02d", month));
                JsonArray days = new JsonArray();
                for (int day = 1; day <= LocalDate.of(year, month, 1).lengthOfMonth(); day++) {
                    days.add(String.format("%02d", day));
                }
                dayList.add(days);
            }
            item.add("monthList", monthList);
            item.add("dayList", dayList);
            yearList.add(item);
        }
        data.add("yearList", yearList);
        JsonArray paytypeList = new JsonArray();
        JsonObject housing = store.need("housings", Store.n(house, "housing_id"), "小区不存在");
        for (JsonObject paytype : store.where("property_paytypes", "housing_id", Store.n(house, "housing_id"))) {
            JsonObject item = Store.pick(paytype, "id", "name");
            item.add("housing", Store.pick(housing, "id", "name"));
            paytypeList.add(item);
        }
        data.add("paytypeList", paytypeList);
        if (discounts) {
            JsonArray discountList = new JsonArray();
            for (JsonObject rule : discounts(store, house)) {
                JsonObject item = Store.pick(rule, "id", "name", "description", "startdate", "enddate", "month", "type", "discount_month");
                for (String field : new String[]{"money", "discount_money", "discount_percent", "discount_minus"}) {
                    item.addProperty(field, PropertyHouses.number(rule, field));
                }
                discountList.add(item);
            }
            data.add("discountList", discountList);
        }
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : store.where("property_orders", "house_id", Store.n(house, "id"))) {
            int type = Store.n(order, "type");
            if (type == 1 || type == 2 || type == 5 || type == 6) {
                orders.add(order);
            }
        }
        orders.sort(Store.desc("createtime"));
        data.addProperty("lastCount", orders.size());
        data.add("lastOrder", orders.isEmpty() ? new JsonObject() : Store.pick(orders.get(0), "predate", "todate", "price", "check_status"));
        return data;
    }

    /**
     * A fee order of types 1/2/5: the sent total must be the fee of the span and each discount one
     * the rules allow; the payable is the total less the discounts.
     */
    private JsonObject feeOrder(Req req, JsonObject house, double[] fee, LocalDate from, LocalDate end) {
        double area = area(house);
        double price = price(house);
        double total = fee[0];
        same(req, "allprice", total);
        double vacant = req.d("discount1");
        if (vacant != 0 && !vacantAllowed(req.store(), house, vacant)) {
            throw new Fail("空置优惠与收费标准不符");
        }
        double coupon = req.d("discount2");
        if (coupon < 0 || coupon > total) {
            throw new Fail("优惠券金额错误");
        }
        double month = req.d("discount3");
        if (month != 0 && !monthAllowed(area, price, (int) fee[1], month)) {
            throw new Fail("整月优惠与收费标准不符");
        }
        double prepay = req.d("discount4");
        List<JsonObject> rules = discounts(req.store(), house);
        if (prepay != 0 && (rules.size() != 1 || !near(prepay,
                PropertyFeeRules.prepay(rules.get(0), area, price, total, end, LocalDate.now(), from)))) {
            throw new Fail("预缴优惠与收费标准不符");
        }
        double payable = BigDecimal.valueOf(total).subtract(BigDecimal.valueOf(vacant)).subtract(BigDecimal.valueOf(coupon))
                .subtract(BigDecimal.valueOf(month)).subtract(BigDecimal.valueOf(prepay)).setScale(2, RoundingMode.DOWN).doubleValue();
        same(req, "discountprice", payable);
        JsonObject order = order(req, house, 0, total, payable);
        order.addProperty("predate", req.p("predate"));
        order.addProperty("todate", end.toString());
        order.addProperty("discount1", vacant);
        order.addProperty("discount2", coupon);
        order.addProperty("discount3", month);
        order.addProperty("discount4", prepay);
        order.addProperty("check_status", Math.abs(PropertyHouses.number(order, "discount")) > 1 ? 1 : 2);
        return order;
    }

    private static boolean vacantAllowed(Store store, JsonObject house, double discount) {
        for (JsonObject vacant : vacants(store, house)) {
            for (int months = 1; months <= 120; months++) {
                if (near(discount, PropertyFeeRules.percentOff(area(house), price(house), months,
                        PropertyHouses.number(vacant, "discount_percent")))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean monthAllowed(double area, double price, int wholeMonths, double discount) {
        for (int months = 1; months <= 12 && months < wholeMonths; months++) {
            if (near(discount, PropertyFeeRules.monthsFee(area, price, months))) {
                return true;
            }
        }
        return false;
    }

    private static boolean near(double a, double b) {
        return Math.abs(a - b) < 0.005;
    }

    /**
     * Refuses when the sent number differs from the one the rules give.
     */
    private static void same(Req req, String key, double expected) {
        if (!near(req.d(key), expected)) {
            throw new Fail("金额与收费标准不符，请刷新后重试");
        }
    }

    /**
     * A back payment or other charge row of the house named by param key, not yet paid or audited.
     */
    private static JsonObject row(Req req, String table, String key, JsonObject house) {
        JsonObject row = req.store().need(table, req.i(key), "缴费项目不存在");
        if (Store.n(row, "house_id") != Store.n(house, "id")) {
            throw new Fail("缴费项目不存在");
        }
        int status = Store.n(row, "submit_status");
        if (status == 1 || status == 2) {
            throw new Fail("该数据已提交，不能重复申请");
        }
        return row;
    }

    /**
     * A new order of the house for `total`, payable `payable`, paid `price` (at most 1 yuan over
     * the payable), with bill number, pay type (one of the project's) and the member taking it.
     */
    private static JsonObject order(Req req, JsonObject house, int type, double total, double payable) {
        Store store = req.store();
        double paid = req.d("price");
        if (paid < 0 || BigDecimal.valueOf(paid).subtract(BigDecimal.valueOf(payable)).setScale(2, RoundingMode.DOWN).doubleValue() > 1) {
            throw new Fail("实缴金额错误");
        }
        String billnumber = req.p("billnumber", "票据号");
        String paytype = req.p("paytype", "支付方式");
        JsonObject housing = store.need("housings", Store.n(house, "housing_id"), "小区不存在");
        boolean known = false;
        for (JsonObject row : store.where("property_paytypes", "housing_id", Store.n(housing, "id"))) {
            known |= paytype.equals(Store.s(housing, "name") + "-" + Store.s(row, "name"));
        }
        if (!known) {
            throw new Fail("支付方式错误");
        }
        JsonObject person = store.person(Store.n(req.entry(), "id"));
        JsonObject order = new JsonObject();
        order.addProperty("company_id", Store.n(housing, "company_id"));
        order.addProperty("housing_id", Store.n(housing, "id"));
        order.addProperty("house_id", Store.n(house, "id"));
        order.addProperty("type", type);
        order.addProperty("allprice", total);
        order.addProperty("discountprice", payable);
        order.addProperty("price", paid);
        order.addProperty("discount", BigDecimal.valueOf(total).subtract(BigDecimal.valueOf(paid)).setScale(2, RoundingMode.DOWN).doubleValue());
        order.addProperty("billnumber", billnumber);
        order.addProperty("paytype", paytype);
        order.add("images", Store.array(req.files("image[]")));
        order.addProperty("status", 1);
        order.addProperty("check_status", 1);
        order.addProperty("checktime", 0);
        order.addProperty("paytime", 0);
        order.addProperty("zswy_create_id", Store.n(person, "id"));
        order.addProperty("zswy_create_name", Store.s(person, "name"));
        order.addProperty("zswy_create_mobile", Store.s(person, "mobile"));
        return order;
    }

    /**
     * Stores a fee order for from..end; when it runs on from the house's paid-up date, the house is
     * paid up to end, and the order remembers the date before.
     */
    private static Object save(Req req, JsonObject house, JsonObject order, LocalDate from, LocalDate end) {
        String before = Store.s(house, "property_month");
        order.addProperty("prev_month", before);
        LocalDate paid = PropertyFeeRules.date(before);
        if (!from.isAfter(paid.plusDays(1)) && end.isAfter(paid)) {
            house.addProperty("property_month", end.toString());
        }
        return insert(req, order);
    }

    /**
     * Stores a back payment or other charge order; its row shows the order's check status.
     */
    private static Object save(Req req, JsonObject row, JsonObject order) {
        Object reply = insert(req, order);
        row.addProperty("submit_status", Store.n(order, "check_status"));
        return reply;
    }

    private static Object insert(Req req, JsonObject order) {
        req.store().insert("property_orders", order);
        order.addProperty("orderno", "WY" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", Store.n(order, "id")));
        return Reply.ok("提交成功");
    }
}
