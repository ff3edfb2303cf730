// Stands in for the school's homework and medal endpoints (Homework/*, Medal/*): works with their
// teacher's comment, favourites, discussions with nested replies, the upload of a work (content,
// cover, then its editor images one by one), and the medals a user has earned.
package schoolstub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Works {
    private static final Pattern PLACEHOLDER = Pattern.compile("\\*img\\*XX_(\\d+)");
    private final School s;
    private int uploads;

    Works(School s) {
        this.s = s;
    }

    Object list(SchoolServer.Req r) {
        return result(s.data.works, r, s.caller(r));
    }

    Object item(SchoolServer.Req r) {
        return json(work(r.getInt("homeworkId", 0)), s.caller(r));
    }

    Object comments(SchoolServer.Req r) {
        School.Work w = work(r.getInt("homeworkId", 0));
        List<Object> out = new ArrayList<>();
        if (w.comment != null) {
            out.add(School.map("createdTime", s.sec(w.comment.created), "rate", w.comment.rate,
                    "tags", w.comment.tags, "content", s.html(w.comment.content)));
        }
        return School.map("total", out.size(), "comments", out);
    }

    Object favorite(SchoolServer.Req r, boolean add) {
        School.User me = s.requireUser(r);
        School.Work w = work(r.getInt("workId", 0));
        me.favoriteWorks.remove((Integer) w.id);
        if (add) {
            me.favoriteWorks.add(w.id);
        }
        return School.map("status", 1);
    }

    Object favorites(SchoolServer.Req r) {
        School.User u = s.subject(r);
        List<School.Work> list = new ArrayList<>();
        for (int id : School.reversed(u.favoriteWorks)) {
            School.Work w = s.work(id);
            if (w != null) {
                list.add(w);
            }
        }
        return School.map("start", r.getInt("start", 0), "limit", r.getInt("limit", 10), "total", list.size(),
                "homework", jsonList(School.page(list, r.getInt("start", 0), r.getInt("limit", 10)), s.caller(r)));
    }

    Object userWorks(SchoolServer.Req r) {
        School.User u = s.subject(r);
        return result(School.filter(s.data.works, w -> w.userId == u.id), r, s.caller(r));
    }

    /** Top-level discussions newest first, each with its replies oldest first. */
    Object discussions(SchoolServer.Req r) {
        School.Work w = work(r.getInt("homeworkId", 0));
        List<School.Discussion> top = School.filter(s.data.discussions, d -> d.workId == w.id && d.parentId == 0);
        top.sort(Comparator.comparingLong((School.Discussion d) -> s.sec(d.created)).thenComparingInt(d -> d.id).reversed());
        int start = r.getInt("start", 0), limit = r.getInt("limit", 10);
        List<Object> out = new ArrayList<>();
        for (School.Discussion d : School.page(top, start, limit)) {
            out.add(discussJson(d));
        }
        return School.map("start", start, "limit", limit, "total", top.size(), "discussData", out);
    }

    /** A discussion, or with parentId a reply (a reply to a reply goes under the same parent). */
    Object discuss(SchoolServer.Req r) {
        School.User me = s.requireUser(r);
        School.Work w = work(r.getInt("workId", 0));
        String content = r.get("content");
        if (content.isEmpty()) {
            throw new School.Fail("content_empty", "请输入评论");
        }
        int asked = r.getInt("parentId", 0), parentId = 0;
        if (asked != 0) {
            School.Discussion parent = School.find(s.data.discussions, d -> d.id == asked && d.workId == w.id);
            if (parent == null) {
                throw new School.Fail("discussion_not_found", "要回复的评论不存在");
            }
            parentId = parent.parentId != 0 ? parent.parentId : parent.id;
        }
        School.Discussion d = new School.Discussion();
        d.id = s.data.discussions.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        d.workId = w.id;
        d.userId = me.id;
        d.parentId = parentId;
        d.content = content;
        d.created = String.valueOf(s.now());
        s.data.discussions.add(d);
        if (w.userId != me.id) {
            s.notify(w.userId, me.nickname + "评论了你的作品《" + w.title + "》：" + content);
        }
        return discussJson(d);
    }

    /** Only its author may delete a discussion; its replies go with it. */
    Object discussDelete(SchoolServer.Req r) {
        School.User me = s.requireUser(r);
        int id = r.getInt("discussId", 0);
        School.Discussion d = School.find(s.data.discussions, x -> x.id == id);
        if (d == null) {
            throw new School.Fail("discussion_not_found", "评论不存在");
        }
        if (d.userId != me.id) {
            throw new School.Fail("not_author", "只能删除自己的评论");
        }
        s.data.discussions.removeIf(x -> x.id == id || x.parentId == id);
        return School.success("删除成功");
    }

    /**
     * Creates the caller's work for a challenge (or edits it: "homeworkId", or the work the caller
     * already has for that challenge) with its cover. The content keeps its "*img*XX_n"
     * placeholders until uploadImage fills them. Answers {index, homeworkId}, see nextIndex.
     */
    Object uploadContent(SchoolServer.Req r) {
        School.User me = s.requireUser(r);
        int homeworkId = r.getInt("homeworkId", 0);
        School.Work w;
        if (homeworkId > 0) {
            w = work(homeworkId);
        } else {
            School.Challenge ch = s.challenge(r.getInt("challengeId", 0));
            if (ch == null) {
                throw new School.Fail("challenge_not_found", "挑战不存在");
            }
            w = School.find(s.data.works, x -> x.userId == me.id && x.challengeId == ch.id);
            if (w == null) {
                w = new School.Work();
                w.userId = me.id;
                w.challengeId = ch.id;
            }
        }
        if (w.userId != me.id) {
            throw new School.Fail("not_author", "只能修改自己的作品");
        }
        if (w.comment != null) {
            throw new School.Fail("commented", "作品已点评，不能再修改");
        }
        String title = r.get("title"), content = r.get("content");
        SchoolServer.Upload cover = r.files.get("file");
        if (title.isEmpty()) {
            throw new School.Fail("title_empty", "请输入作品标题");
        }
        if (content.isEmpty()) {
            throw new School.Fail("content_empty", "请填写作品内容");
        }
        if (w.cover == null && (cover == null || cover.data.length == 0)) {
            throw new School.Fail("cover_missing", "请上传作品封面图片");
        }
        if (w.id == 0) {
            w.id = s.data.works.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            w.created = String.valueOf(s.now());
            s.data.works.add(w);
        }
        if (cover != null && cover.data.length > 0) {
            w.cover = store(cover, "work-" + w.id + "-cover");
        }
        w.title = title;
        w.content = content;
        return School.map("index", nextIndex(w), "homeworkId", w.id);
    }

    /** Stores editor image "index" and puts it in place of its placeholder *img*XX_<index>. */
    Object uploadImage(SchoolServer.Req r) {
        School.User me = s.requireUser(r);
        School.Work w = work(r.getInt("homeworkId", 0));
        if (w.userId != me.id) {
            throw new School.Fail("not_author", "只能修改自己的作品");
        }
        int index = r.getInt("index", 0);
        SchoolServer.Upload f = r.files.get("file");
        Pattern p = Pattern.compile(Pattern.quote("*img*XX_" + index) + "(?!\\d)");
        if (!p.matcher(w.content).find()) {
            throw new School.Fail("image_not_needed", "作品中没有第" + index + "张图片");
        }
        if (f == null || f.data.length == 0) {
            throw new School.Fail("file_missing", "请选择图片");
        }
        String url = s.url(store(f, "work-" + w.id + "-" + index));
        w.content = p.matcher(w.content).replaceAll(Matcher.quoteReplacement("<img src='" + url + "'>"));
        return School.map("index", nextIndex(w), "homeworkId", w.id);
    }

    /**
     * -1 when no placeholder is left; otherwise one less than the lowest placeholder number
     * still waiting for its image: the app uploads image (index + 1) next.
     */
    private static int nextIndex(School.Work w) {
        Matcher m = PLACEHOLDER.matcher(w.content);
        int lowest = Integer.MAX_VALUE;
        while (m.find()) {
            lowest = Math.min(lowest, Integer.parseInt(m.group(1)));
        }
        return lowest == Integer.MAX_VALUE ? -1 : lowest - 1;
    }

    private String store(SchoolServer.Upload f, String prefix) {
        String name = prefix + "-" + (++uploads) + Accounts.ext(f.filename);
        s.files.put(name, f.data);
        return "/files/" + name;
    }

    Object medals(SchoolServer.Req r) {
        List<Map<String, Object>> list = medalList(s.subject(r));
        int[] counts = new int[3];
        for (Map<String, Object> m : list) {
            counts["normal".equals(m.get("type")) ? 0 : "course".equals(m.get("type")) ? 1 : 2]++;
        }
        return School.map("normalMedalsCount", counts[0], "courseMedalsCount", counts[1], "challengeMedalsCount", counts[2],
                "medals", list);
    }

    /**
     * The user's medals, newest first: the seed's awards ("normal"), a challenge's medal for each
     * work of the user that the teacher commented ("challenge", target the work), and a course's
     * medal once every challenge of a joined course has such a work ("course", target the course).
     */
    List<Map<String, Object>> medalList(School.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (School.Award a : s.data.awards) {
            if (a.userId == u.id) {
                School.Medal m = new School.Medal();
                m.title = a.title;
                m.about = a.about;
                m.icon = a.icon;
                out.add(s.courses.medalJson(m, "normal", 0, s.sec(a.created)));
            }
        }
        for (School.Work w : s.data.works) {
            School.Challenge ch = s.challenge(w.challengeId);
            if (w.userId == u.id && w.comment != null && ch != null && ch.medal != null) {
                out.add(s.courses.medalJson(ch.medal, "challenge", w.id, s.sec(w.comment.created)));
            }
        }
        for (School.Course c : s.data.courses) {
            if (c.medal == null || c.challenges.isEmpty() || !u.courses.contains(c.id)) {
                continue;
            }
            long last = 0;
            boolean all = true;
            for (School.Challenge ch : c.challenges) {
                School.Work w = School.find(s.data.works, x -> x.userId == u.id && x.challengeId == ch.id && x.comment != null);
                if (w == null) {
                    all = false;
                    break;
                }
                last = Math.max(last, s.sec(w.comment.created));
            }
            if (all) {
                out.add(s.courses.medalJson(c.medal, "course", c.id, last));
            }
        }
        out.sort(Comparator.comparingLong((Map<String, Object> m) -> (Long) m.get("createdTime")).reversed());
        return out;
    }

    // Shapes

    private School.Work work(int id) {
        School.Work w = s.work(id);
        if (w == null) {
            throw new School.Fail("homework_not_found", "作品不存在");
        }
        return w;
    }

    private Object result(List<School.Work> works, SchoolServer.Req r, School.User me) {
        List<School.Work> list = new ArrayList<>(works);
        list.sort(Comparator.comparingLong((School.Work w) -> s.sec(w.created)).thenComparingInt(w -> w.id).reversed());
        int start = r.getInt("start", 0), limit = r.getInt("limit", 10);
        return School.map("start", start, "limit", limit, "total", list.size(), "homework", jsonList(School.page(list, start, limit), me));
    }

    private List<Object> jsonList(List<School.Work> works, School.User me) {
        List<Object> out = new ArrayList<>();
        for (School.Work w : works) {
            out.add(json(w, me));
        }
        return out;
    }

    /** A work in the shape of both Homework (coverImg) and HomeworkItem (cover, hasFavorite...). */
    Map<String, Object> json(School.Work w, School.User me) {
        School.Challenge ch = s.challenge(w.challengeId);
        School.Course c = ch == null ? null : s.courseOf(ch);
        return School.map("id", w.id, "title", w.title, "content", s.html(w.content), "userId", w.userId,
                "author", s.author(s.user(w.userId)), "cover", s.url(w.cover), "coverImg", s.coverImg(w.cover),
                "challengeId", w.challengeId, "challengeTitle", ch == null ? "" : ch.title,
                "courseId", c == null ? 0 : c.id, "courseTitle", c == null ? "" : c.title,
                "isComment", w.comment != null ? 1 : 0, "hasFavorite", me != null && me.favoriteWorks.contains(w.id) ? 1 : 0,
                "discussionCount", s.data.discussions.stream().filter(d -> d.workId == w.id && d.parentId == 0).count(),
                "favoriteCount", s.data.users.stream().filter(u -> u.favoriteWorks.contains(w.id)).count(),
                "createdTime", s.sec(w.created));
    }

    private Map<String, Object> discussJson(School.Discussion d) {
        List<Object> replies = new ArrayList<>();
        for (School.Discussion x : s.data.discussions) {
            if (x.parentId == d.id) {
                replies.add(discussJson(x));
            }
        }
        return School.map("id", d.id, "workId", d.workId, "parentId", d.parentId, "content", d.content,
                "createdTime", s.sec(d.created), "user", s.author(s.user(d.userId)), "replies", replies);
    }
}
