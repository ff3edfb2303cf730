// Stands in for the school's course endpoints (School/getSchoolBanner, Course/*, Quketang/explore):
// banners, the premium and open lists, a course with its challenges as the caller sees it,
// favourites, the caller's courses, reviews, and the micro videos.
package schoolstub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Courses {
    private final School s;

    Courses(School s) {
        this.s = s;
    }

    Object banners(List<School.Banner> list) {
        List<Object> out = new ArrayList<>();
        for (School.Banner b : list) {
            String params = "webview".equals(b.action) ? s.url(b.params) : b.params;
            out.add(School.map("title", b.title, "url", s.url(b.image), "action", b.action, "params", params));
        }
        return out;
    }

    /** Pages of 10 from exploreStart; free = 0 for premium courses, 1 for open ones. */
    Object explorePage(SchoolServer.Req r, int free) {
        String type = r.get("exploreType");
        List<School.Course> all = School.filter(s.data.courses, c -> c.free == free && (type.isEmpty() || type.equals(type(c))));
        int start = r.getInt("exploreStart", 0);
        return School.map("start", start, "limit", 10, "total", all.size(),
                "courses", list(School.page(all, start, 10), s.caller(r)));
    }

    Object explore(SchoolServer.Req r) {
        return result(s.data.courses, r, s.caller(r));
    }

    Object details(SchoolServer.Req r) {
        School.Course c = s.course(r.getInt("courseId", 0));
        if (c == null) {
            throw new School.Fail("course_not_found", "课程不存在");
        }
        School.User me = s.caller(r);
        Map<String, Object> course = json(c, me);
        List<Object> challenges = new ArrayList<>();
        for (School.Challenge ch : c.challenges) {
            challenges.add(challengeJson(ch, c, me));
        }
        course.put("challenges", challenges);
        return School.map("course", course);
    }

    /** true when the course is now (un)favourited as asked; false for an unknown course. */
    Object favorite(SchoolServer.Req r, boolean add) {
        School.User me = s.requireUser(r);
        School.Course c = s.course(r.getInt("courseId", 0));
        if (c == null) {
            return false;
        }
        me.favoriteCourses.remove((Integer) c.id);
        if (add) {
            me.favoriteCourses.add(c.id);
        }
        return true;
    }

    Object favorites(SchoolServer.Req r) {
        School.User u = s.subject(r);
        List<School.Course> list = new ArrayList<>();
        for (int id : School.reversed(u.favoriteCourses)) {
            School.Course c = s.course(id);
            if (c != null) {
                list.add(c);
            }
        }
        return result(list, r, s.caller(r));
    }

    /** The user's courses; type "live" = premium ones, "openLive" = open ones, else all. */
    Object learning(SchoolServer.Req r) {
        School.User u = s.subject(r);
        String type = r.get("type");
        List<School.Course> list = new ArrayList<>();
        for (int id : School.reversed(u.courses)) {
            School.Course c = s.course(id);
            if (c != null && (type.isEmpty() || type.equals("live") && c.free == 0 || type.equals("openLive") && c.free == 1)) {
                list.add(c);
            }
        }
        return result(list, r, s.caller(r));
    }

    Object reviews(SchoolServer.Req r) {
        int courseId = r.getInt("courseId", 0);
        List<School.Review> list = School.filter(s.data.reviews, v -> v.courseId == courseId);
        list.sort(Comparator.comparingLong((School.Review v) -> s.sec(v.created)).thenComparingInt(v -> v.id).reversed());
        int start = r.getInt("start", 0), limit = r.getInt("limit", 10);
        List<Object> out = new ArrayList<>();
        for (School.Review v : School.page(list, start, limit)) {
            out.add(reviewJson(v));
        }
        return School.map("start", start, "limit", limit, "total", list.size(), "data", out);
    }

    Object review(SchoolServer.Req r) {
        int id = r.getInt("reviewId", 0);
        School.Review v = School.find(s.data.reviews, x -> x.id == id);
        if (v == null) {
            throw new School.Fail("review_not_found", "评价不存在");
        }
        return School.map("data", reviewJson(v));
    }

    /** One review per user and course: posting again edits it. */
    Object postReview(SchoolServer.Req r) {
        School.User me = s.requireUser(r);
        School.Course c = s.course(r.getInt("courseId", 0));
        if (c == null) {
            throw new School.Fail("course_not_found", "课程不存在");
        }
        String content = r.get("content");
        double rating = r.getDouble("rating", 0);
        if (content.isEmpty()) {
            throw new School.Fail("content_empty", "请填写评价内容");
        }
        if (rating < 1 || rating > 5) {
            throw new School.Fail("rating_invalid", "请给课程打分（1-5星）");
        }
        School.Review v = School.find(s.data.reviews, x -> x.courseId == c.id && x.userId == me.id);
        if (v == null) {
            v = new School.Review();
            v.id = s.data.reviews.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            v.courseId = c.id;
            v.userId = me.id;
            s.data.reviews.add(v);
        }
        v.title = r.get("title");
        v.content = content;
        v.rating = rating;
        v.created = String.valueOf(s.now());
        return reviewJson(v);
    }

    Object microVideos(SchoolServer.Req r) {
        int start = r.getInt("start", 0), limit = r.getInt("limit", 10);
        List<Object> out = new ArrayList<>();
        for (School.Video v : School.page(s.data.microVideos, start, limit)) {
            out.add(School.map("vid", v.vid, "title", v.title, "cover", s.url(v.cover), "tvLink", s.url(v.tvLink),
                    "tags", v.tags, "content", s.html(v.content)));
        }
        return School.map("start", start, "limit", limit, "total", s.data.microVideos.size(), "data", out);
    }

    // Shapes

    private Object result(List<School.Course> all, SchoolServer.Req r, School.User me) {
        int start = r.getInt("start", 0), limit = r.getInt("limit", 10);
        return School.map("start", start, "limit", limit, "total", all.size(), "data", list(School.page(all, start, limit), me));
    }

    private List<Object> list(List<School.Course> courses, School.User me) {
        List<Object> out = new ArrayList<>();
        for (School.Course c : courses) {
            out.add(json(c, me));
        }
        return out;
    }

    static String type(School.Course c) {
        return c.type != null ? c.type : c.free == 1 ? "openLive" : "live";
    }

    /** A course as the caller sees it (without challenges); a paid course is on sale until it ends. */
    Map<String, Object> json(School.Course c, School.User me) {
        List<Object> teachers = new ArrayList<>();
        for (int id : c.teachers) {
            School.Teacher t = School.find(s.data.teachers, x -> x.id == id);
            if (t != null) {
                teachers.add(School.map("id", t.id, "nickname", t.nickname, "title", t.title, "avatar", s.url(t.avatar)));
            }
        }
        School.Review mine = me == null ? null : School.find(s.data.reviews, v -> v.courseId == c.id && v.userId == me.id);
        long lessonStart = c.challenges.isEmpty() ? s.sec(c.start) : s.sec(c.challenges.get(0).start);
        long students = s.data.users.stream().filter(u -> u.courses.contains(c.id)).count();
        return School.map("id", c.id, "title", c.title, "type", type(c), "free", c.free, "price", c.free == 1 ? 0.0 : c.price,
                "summary", c.summary, "about", s.html(c.about), "coverImg", s.url(c.cover),
                "startTimeSec", s.sec(c.start), "endTimeSec", s.sec(c.end), "lessonStartTime", lessonStart,
                "reviewsCount", s.data.reviews.stream().filter(v -> v.courseId == c.id).count(),
                "myReviewId", mine == null ? 0 : mine.id, "studentNum", students, "teachers", teachers,
                "hasFavorited", me != null && me.favoriteCourses.contains(c.id), "isTermMember", s.isMember(me, c),
                "termId", c.termId, "sellTermId", c.free == 1 || s.now() < s.sec(c.end) ? c.termId : 0, "mediaUri", s.url(c.trailer),
                "medal", c.medal == null ? null : medalJson(c.medal, "course", c.id, 0));
    }

    Map<String, Object> medalJson(School.Medal m, String type, int targetId, long created) {
        return School.map("type", type, "title", m.title, "about", m.about, "showIcon", s.url(m.icon),
                "createdTime", created, "targetId", targetId);
    }

    /**
     * A challenge as the caller sees it: its one media with a live status from the clock, the
     * caller's work for it, and whether it is open yet (unlocked from a day before it starts).
     */
    Map<String, Object> challengeJson(School.Challenge ch, School.Course c, School.User me) {
        long now = s.now(), start = s.sec(ch.start), end = start + Math.max(ch.minutes, 1) * 60L;
        boolean live = "live".equals(ch.media);
        String status, uri = ch.uri;
        if (now < start) {
            status = "willBeLive";
        } else if (!live || now < end) {
            status = "living";
        } else if (ch.replay != null && !ch.replay.isEmpty()) {
            status = "hasReplay";
            uri = ch.replay;
        } else {
            status = "liveEnd";
        }
        School.Work work = me == null ? null : School.find(School.reversed(s.data.works), w -> w.challengeId == ch.id && w.userId == me.id);
        Map<String, Object> media = School.map("type", live ? "live" : "record", "liveStatus", status,
                "startTimeSec", start, "endTimeSec", live ? end : start, "mediaUri", s.url(uri));
        return School.map("id", ch.id, "courseId", c.id, "title", ch.title, "content", ch.content,
                "coverImg", s.coverImg(ch.cover != null ? ch.cover : c.cover),
                "medal", ch.medal == null ? null : medalJson(ch.medal, "challenge", 0, 0),
                "medias", new Object[] {media},
                "workId", work == null ? "" : String.valueOf(work.id),
                "canSubmitWork", s.isMember(me, c) && now >= start,
                "finishStatus", work != null ? "finished" : "unfinished",
                "scheduleStatus", now >= start - 86400 ? "unlock" : "lock");
    }

    Map<String, Object> reviewJson(School.Review v) {
        return School.map("id", v.id, "courseId", v.courseId, "userId", v.userId, "title", v.title, "content", v.content,
                "rating", v.rating, "createdTime", s.sec(v.created), "user", s.author(s.user(v.userId)));
    }
}
