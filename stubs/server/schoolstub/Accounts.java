// Stands in for the school's account endpoints (User/*, Reg/*, My/* profile and password, About
// update check): passwords and tokens, SMS codes it issues and checks, profile and avatar,
// notifications.
package schoolstub;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Accounts {
    private final School s;
    private final SecureRandom random = new SecureRandom();
    /** mobile → {code, sms_type} of the last SMS sent there. */
    private final Map<String, String[]> sms = new HashMap<>();
    private int uploads;

    Accounts(School s) {
        this.s = s;
    }

    String lastSmsCode(String mobile) {
        String[] e = sms.get(mobile);
        return e == null ? null : e[0];
    }

    /** The latest version's update when its versionCode is above the app's ("code"), else null. */
    Object appUpdate(SchoolServer.Req r) {
        School.Version v = s.data.latestVersion;
        if (v.versionCode <= r.getInt("code", Integer.MAX_VALUE)) {
            return null;
        }
        return School.map("updateInfo", v.updateInfo, "updateUrl", s.url(v.updateUrl));
    }

    Object login(SchoolServer.Req r) {
        String name = r.get("_username");
        String password = r.get("_password");
        School.User u = School.find(s.data.users,
                x -> name.equals(x.mobile) || name.equalsIgnoreCase(x.email == null ? "" : x.email));
        if (name.isEmpty() || u == null || !password.equals(u.password)) {
            throw new School.Fail("login_failed", "用户名或密码错误");
        }
        return tokenResult(u, newToken(u));
    }

    Object loginWithToken(SchoolServer.Req r) {
        String token = r.get("token").isEmpty() ? r.tokenHeader : r.get("token");
        School.User u = token == null ? null : s.user(s.tokens.getOrDefault(token, 0));
        if (u == null) {
            throw new School.Fail("token_invalid", "登录已失效，请重新登录");
        }
        return tokenResult(u, token);
    }

    Object logout(SchoolServer.Req r) {
        s.tokens.remove(r.tokenHeader == null ? r.get("token") : r.tokenHeader);
        return true;
    }

    Object userNum(SchoolServer.Req r) {
        School.User u = s.requireUser(r);
        return School.map("courseNum", u.courses.size(),
                "homeworkNum", School.filter(s.data.works, w -> w.userId == u.id).size(),
                "medalNum", s.works.medalList(u).size(),
                "favoriteNum", u.favoriteCourses.size() + u.favoriteWorks.size(),
                "newNotificationNum", s.userJson(u).get("newNotificationNum"));
    }

    /** The caller's notifications, newest first; reading them marks all of them read. */
    Object notifications(SchoolServer.Req r) {
        School.User u = s.requireUser(r);
        List<School.Note> mine = School.filter(s.data.notifications, n -> n.userId == u.id);
        mine.sort(Comparator.comparingLong((School.Note n) -> s.sec(n.created)).thenComparingInt(n -> n.id).reversed());
        int start = r.getInt("start", 0), limit = r.getInt("limit", 10);
        List<Object> out = new ArrayList<>();
        for (School.Note n : School.page(mine, start, limit)) {
            out.add(School.map("id", n.id, "message", n.message, "createdTime", String.valueOf(s.sec(n.created)),
                    "isRead", n.read ? 1 : 0));
        }
        mine.forEach(n -> n.read = true);
        return School.map("start", start, "limit", limit, "total", mine.size(), "data", out);
    }

    Object requestSms(SchoolServer.Req r) {
        String mobile = r.get("to");
        String type = r.get("sms_type");
        if (!mobile.matches("1[3-9]\\d{9}")) {
            throw new School.Fail("mobile_invalid", "请输入正确的手机号");
        }
        School.User u = byMobile(mobile);
        if (type.equals("sms_registration")) {
            if (u != null) {
                throw new School.Fail("mobile_used", "该手机号已注册");
            }
        } else if (type.equals("sms_forget_password")) {
            if (u == null) {
                throw new School.Fail("mobile_unknown", "该手机号尚未注册");
            }
        } else {
            throw new School.Fail("sms_type_invalid", "短信类型错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(mobile, new String[] {code, type});
        return School.success("验证码已发送至 " + mobile.substring(0, 3) + "****" + mobile.substring(7));
    }

    private void checkSms(String mobile, String type, String code) {
        String[] e = sms.get(mobile);
        if (e == null || !e[1].equals(type) || !e[0].equals(code)) {
            throw new School.Fail("sms_code_error", "短信验证码错误");
        }
        sms.remove(mobile);
    }

    Object register(SchoolServer.Req r) {
        String mobile = r.get("mobile");
        String password = r.get("password");
        if (!mobile.matches("1[3-9]\\d{9}")) {
            throw new School.Fail("mobile_invalid", "请输入正确的手机号");
        }
        if (byMobile(mobile) != null) {
            throw new School.Fail("mobile_used", "该手机号已注册");
        }
        if (password.length() < 6 || password.length() > 20) {
            throw new School.Fail("password_invalid", "密码需要在6-20位之间");
        }
        checkSms(mobile, "sms_registration", r.get("sms_code"));
        School.User u = new School.User();
        u.id = s.data.users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.mobile = mobile;
        u.password = password;
        u.truename = r.get("truename").isEmpty() ? mobile : r.get("truename");
        u.nickname = u.truename;
        u.avatar = "/files/avatar-" + u.id + ".png";
        u.age = u.signature = u.province = u.city = u.email = "";
        u.varcharField1 = u.varcharField2 = u.varcharField3 = "";
        s.data.users.add(u);
        s.notify(u.id, "欢迎加入" + s.data.school.name + "！");
        return tokenResult(u, newToken(u));
    }

    Object passwordReset(SchoolServer.Req r) {
        String mobile = r.get("mobile");
        String password = r.get("password");
        School.User u = byMobile(mobile);
        if (u == null) {
            throw new School.Fail("mobile_unknown", "该手机号尚未注册");
        }
        if (password.length() < 6 || password.length() > 20) {
            throw new School.Fail("password_invalid", "密码需要在6-20位之间");
        }
        checkSms(mobile, "sms_forget_password", r.get("sms_code"));
        u.password = password;
        s.tokens.values().removeIf(id -> id == u.id);
        return tokenResult(u, newToken(u));
    }

    Object settingProfile(SchoolServer.Req r) {
        School.User u = s.requireUser(r);
        int changed = 0;
        for (String f : new String[] {"truename", "nickname", "signature", "province", "city", "varcharField1", "varcharField2", "varcharField3"}) {
            if (!r.params.containsKey(f)) {
                continue;
            }
            String v = r.get(f);
            switch (f) {
                case "truename": u.truename = v; break;
                case "nickname": u.nickname = v; break;
                case "signature": u.signature = v; break;
                case "province": u.province = v; break;
                case "city": u.city = v; break;
                case "varcharField1": u.varcharField1 = v; break;
                case "varcharField2": u.varcharField2 = v; break;
                default: u.varcharField3 = v; break;
            }
            changed++;
        }
        if (changed == 0) {
            throw new School.Fail("nothing_to_save", "没有要保存的资料");
        }
        if (r.params.containsKey("nickname") && u.nickname.isEmpty()) {
            throw new School.Fail("nickname_empty", "昵称不能为空");
        }
        return School.success("保存成功");
    }

    Object settingAvatar(SchoolServer.Req r) {
        School.User u = s.requireUser(r);
        SchoolServer.Upload f = r.files.get("file");
        if (f == null || f.data.length == 0) {
            throw new School.Fail("file_missing", "请选择头像图片");
        }
        String name = "avatar-" + u.id + "-" + (++uploads) + ext(f.filename);
        s.files.put(name, f.data);
        u.avatar = "/files/" + name;
        String url = s.url(u.avatar);
        return School.map("smallAvatar", url, "mediumAvatar", url, "largeAvatar", url);
    }

    static String ext(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        String e = dot < 0 ? "" : filename.substring(dot).toLowerCase();
        return e.matches("\\.(png|jpg|jpeg)") ? e : ".jpg";
    }

    private School.User byMobile(String mobile) {
        return School.find(s.data.users, x -> mobile.equals(x.mobile));
    }

    private String newToken(School.User u) {
        String t = new java.math.BigInteger(128, random).toString(16);
        s.tokens.put(t, u.id);
        return t;
    }

    private Object tokenResult(School.User u, String token) {
        return School.map("token", token, "user", s.userJson(u));
    }
}
