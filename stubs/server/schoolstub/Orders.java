// Stands in for the school's order endpoints (Order/*, My/myCouponList, Course/getCourseMember):
// coupons checked and spent, orders for a course's term, joining at once when the order comes to
// 0, and a WeChat pre-pay whose order stays unpaid: only a test's own markPaid pays it. An order or
// pre-pay that can't be made is answered with null, which the app's pay screens read as "not made".
package schoolstub;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Orders {
    private final School s;
    private int seq;

    Orders(School s) {
        this.s = s;
    }

    /** The caller's coupons that can still be used, soonest deadline first. */
    Object myCoupons(SchoolServer.Req r) {
        School.User me = s.requireUser(r);
        List<Object> out = new ArrayList<>();
        List<School.Coupon> list = School.filter(s.data.coupons,
                c -> c.userId == me.id && "unused".equals(c.status) && s.sec(c.deadline) > s.now());
        list.sort((a, b) -> Long.compare(s.sec(a.deadline), s.sec(b.deadline)));
        for (School.Coupon c : list) {
            School.Course course = s.course(c.courseId);
            out.add(School.map("code", c.code, "type", c.type, "rate", c.rate, "status", c.status,
                    "deadline", s.sec(c.deadline), "courseId", c.courseId, "courseTitle", course == null ? "" : course.title,
                    "description", (c.type.equals("minus") ? "减" + money(c.rate) + "元" : money(c.rate) + "折")
                            + (course == null ? "" : "（限《" + course.title + "》）")));
        }
        return out;
    }

    Object couponCheck(SchoolServer.Req r) {
        School.User me = s.requireUser(r);
        School.Course course = term(r);
        double amount = r.getDouble("amount", course.price);
        try {
            double decrease = decrease(me, course, r.get("code"), amount);
            return School.map("useable", "yes", "afterAmount", round(amount - decrease), "decreaseAmount", decrease,
                    "message", "优惠码可用，立减" + money(decrease) + "元");
        } catch (School.Fail f) {
            return School.map("useable", "no", "afterAmount", amount, "decreaseAmount", 0.0, "message", f.getMessage());
        }
    }

    /** "paid" once the caller is a member, else the status of the caller's last order, or "none". */
    Object show(SchoolServer.Req r) {
        School.User me = s.requireUser(r);
        School.Course c = term(r);
        School.Order o = School.find(School.reversed(s.data.orders), x -> x.userId == me.id && x.courseId == c.id);
        boolean member = s.isMember(me, c);
        return School.map("status", member ? "paid" : o == null ? "none" : o.status, "isJoin", member,
                "sn", o == null ? "" : o.sn, "amount", o == null ? c.price : o.amount, "title", c.title);
    }

    Object createOrder(SchoolServer.Req r) {
        try {
            School.User me = s.requireUser(r);
            School.Order o = order(me, term(r), r);
            return School.map("isJoin", "paid".equals(o.status), "sn", o.sn, "amount", o.amount, "title", o.title,
                    "status", o.status);
        } catch (School.Fail f) {
            return null;
        }
    }

    /** Order/create: the order and, unless it joined at once, its WeChat pre-pay. */
    Object create(SchoolServer.Req r) {
        try {
            School.User me = s.requireUser(r);
            return payResult(order(me, term(r), r));
        } catch (School.Fail f) {
            return null;
        }
    }

    Object wechatPrePay(SchoolServer.Req r) {
        School.User me = s.caller(r);
        String sn = r.get("sn");
        School.Order o = me == null ? null : School.find(s.data.orders, x -> x.sn.equals(sn) && x.userId == me.id);
        return o == null ? null : payResult(o);
    }

    Object member(SchoolServer.Req r) {
        School.User me = s.requireUser(r);
        int id = r.getInt("courseId", 0);
        School.Course c = s.courseOfTerm(id) != null ? s.courseOfTerm(id) : s.course(id);
        if (!s.isMember(me, c)) {
            throw new School.Fail("not_member", "你还不是该课程的学员");
        }
        return School.map("userId", me.id, "courseId", c.id, "termId", c.termId, "role", "student");
    }

    void markPaid(String sn) {
        School.Order o = School.find(s.data.orders, x -> x.sn.equals(sn));
        if (o == null) {
            throw new IllegalArgumentException("no order " + sn);
        }
        o.status = "paid";
        join(s.user(o.userId), s.course(o.courseId));
    }

    // Work

    private School.Course term(SchoolServer.Req r) {
        School.Course c = s.courseOfTerm(r.getInt("targetId", 0));
        if (c == null) {
            throw new School.Fail("course_not_found", "课程不存在");
        }
        return c;
    }

    /**
     * A new order at the course's own price, less a coupon or the VIP 5% ("preferential" =
     * discount); it is paid at once, and the user joins, when it comes to 0. A used coupon is spent.
     */
    private School.Order order(School.User me, School.Course c, SchoolServer.Req r) {
        School.Order o = new School.Order();
        o.userId = me.id;
        o.courseId = c.id;
        o.termId = c.termId;
        o.title = c.title;
        o.totalPrice = c.free == 1 ? 0 : c.price;
        o.couponCode = r.get("couponCode");
        o.created = String.valueOf(s.now());
        o.sn = String.format("QK%d%04d", System.currentTimeMillis() / 1000, ++seq);
        if (s.isMember(me, c)) {
            o.amount = 0;
        } else if (!o.couponCode.isEmpty() && o.totalPrice > 0) {
            o.amount = round(o.totalPrice - decrease(me, c, o.couponCode, o.totalPrice));
            School.Coupon coupon = coupon(o.couponCode);
            coupon.status = "used";
            coupon.orderSn = o.sn;
        } else if ("discount".equals(r.get("preferential")) && me.vip == 1) {
            o.amount = round(o.totalPrice * 0.95);
        } else {
            o.amount = o.totalPrice;
        }
        o.status = o.amount <= 0 ? "paid" : "created";
        s.data.orders.add(o);
        if (o.amount <= 0) {
            join(me, c);
        }
        return o;
    }

    private void join(School.User u, School.Course c) {
        if (!u.courses.contains(c.id)) {
            u.courses.add(c.id);
            s.notify(u.id, "你已成功加入课程《" + c.title + "》。");
        }
    }

    private Map<String, Object> payResult(School.Order o) {
        if ("paid".equals(o.status)) {
            return School.map("isJoin", true, "payType", "wechat", "price", o.amount, "orderId", o.sn);
        }
        School.Info info = s.data.school;
        String nonce = new BigInteger(64, new java.security.SecureRandom()).toString(16);
        String prepayId = "wx" + md5(o.sn + nonce).substring(0, 28);
        String timeStamp = String.valueOf(s.now());
        String sign = md5("appid=" + info.payAppId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + info.payPartnerId
                + "&prepayid=" + prepayId + "&timestamp=" + timeStamp + "&key=" + info.payKey).toUpperCase();
        return School.map("isJoin", false, "payType", "wechat", "price", o.amount, "orderId", o.sn,
                "payOrder", School.map("prepayId", prepayId, "nonceStr", nonce, "timeStamp", timeStamp, "sign", sign));
    }

    /** How much the coupon takes off the amount; a Fail with the reason when it can't be used. */
    private double decrease(School.User me, School.Course c, String code, double amount) {
        School.Coupon coupon = coupon(code);
        if (coupon == null) {
            throw new School.Fail("coupon_not_found", "优惠码不存在");
        }
        if (!"unused".equals(coupon.status)) {
            throw new School.Fail("coupon_used", "该优惠码已被使用");
        }
        if (coupon.userId != 0 && coupon.userId != me.id) {
            throw new School.Fail("coupon_not_yours", "该优惠码不属于你");
        }
        if (s.sec(coupon.deadline) <= s.now()) {
            throw new School.Fail("coupon_expired", "该优惠码已过期");
        }
        if (coupon.courseId != 0 && coupon.courseId != c.id) {
            throw new School.Fail("coupon_not_for_course", "该优惠码不适用于本课程");
        }
        double d = "discount".equals(coupon.type) ? amount - round(amount * coupon.rate / 10) : coupon.rate;
        return round(Math.max(0, Math.min(amount, d)));
    }

    private School.Coupon coupon(String code) {
        return School.find(s.data.coupons, x -> x.code.equalsIgnoreCase(code));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(round(v));
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
