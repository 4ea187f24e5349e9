// Stand-in for the app's gateway server, for tests and the README's start command:
// state of the line, settings and notice endpoints (division tree, drivers' settings, notices).
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Lines come from RegisterState's suppliers (lineId = index + 1 in the supplier's list). */
public class LineState {

    /** One administrative division; level 1 province, 2 city, 3 district, 4 street. */
    public static class Division {
        public final long id;
        public final String name;
        public final int level;
        public final long parentId;

        Division(long id, String name, int level, long parentId) {
            this.id = id;
            this.name = name;
            this.level = level;
            this.parentId = parentId;
        }
    }

    /** A driver's saved settings; line ids null until first read (then every supplier line). */
    public static class Settings {
        public Set<Long> lineIds;
        public Long provinceId;
        public Long cityId;
        public Long areaId;
        public Long streetId;
        public String address;
        public Double latitude;
        public Double longitude;
    }

    /** A notice sent to every driver. */
    public static class Notice {
        public final long id;
        public final String title;
        /** HTML. */
        public final String content;
        public final String createTime;

        Notice(long id, String title, String content, String createTime) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.createTime = createTime;
        }
    }

    /** Division tree by id; the city ids 1..6 are RegisterState's line cities. */
    public final Map<Long, Division> divisions = new LinkedHashMap<>();
    /** Supplier hotline by supplierCd. */
    public final Map<String, String> phones = new HashMap<>();
    /** Scheduling times shown to every driver: desc, and whether it is on. */
    public final Map<String, Boolean> schedulingTimes = new LinkedHashMap<>();
    private final Map<Long, Settings> settings = new HashMap<>();
    private final List<Notice> notices = new ArrayList<>();
    /** Per driver: notice id to 2 (read) or 0 (deleted); absent means 1 (unread). */
    private final Map<Long, Map<Long, Integer>> noticeStatus = new HashMap<>();
    private long nextNoticeId = 1;

    public LineState() {
        String[][] tree = {
                {"110000", "北京市", "1", "北京市", "东城区", "西城区"},
                {"120000", "天津市", "2", "天津市", "和平区", "河西区"},
                {"310000", "上海市", "3", "上海市", "黄浦区", "徐汇区"},
                {"320000", "江苏省", "4", "苏州市", "姑苏区", "吴中区"},
                {"330000", "浙江省", "5", "杭州市", "上城区", "西湖区"},
                {"320000", "江苏省", "6", "南京市", "玄武区", "鼓楼区"},
        };
        for (String[] p : tree) {
            long province = Long.parseLong(p[0]);
            long city = Long.parseLong(p[2]);
            divisions.putIfAbsent(province, new Division(province, p[1], 1, 0));
            divisions.put(city, new Division(city, p[3], 2, province));
            for (int a = 1; a <= 2; a++) {
                long area = city * 100 + a;
                divisions.put(area, new Division(area, p[3 + a], 3, city));
                for (int s = 1; s <= 2; s++) {
                    long street = area * 100 + s;
                    divisions.put(street, new Division(street, s == 1 ? "第一街道" : "第二街道", 4, area));
                }
            }
        }
        phones.put("S001", "4001234567");
        schedulingTimes.put("06:00-12:00", true);
        schedulingTimes.put("12:00-18:00", true);
        schedulingTimes.put("18:00-24:00", false);
    }

    public synchronized List<Division> children(long parentId, int level) {
        List<Division> list = new ArrayList<>();
        for (Division d : divisions.values()) {
            if (d.level == level && (level == 1 || d.parentId == parentId)) {
                list.add(d);
            }
        }
        return list;
    }

    public synchronized String name(Long id) {
        Division d = id == null ? null : divisions.get(id);
        return d == null ? null : d.name;
    }

    public synchronized Settings settings(long driverId) {
        return settings.computeIfAbsent(driverId, k -> new Settings());
    }

    /** Adds a notice for every driver (unread for each) and returns it. */
    public synchronized Notice addNotice(String title, String content) {
        Notice n = new Notice(nextNoticeId++, title, content,
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        notices.add(n);
        return n;
    }

    /** 1 unread, 2 read, 0 deleted, for this driver. */
    public synchronized int status(long driverId, long noticeId) {
        return noticeStatus.getOrDefault(driverId, new HashMap<>()).getOrDefault(noticeId, 1);
    }

    public synchronized void setStatus(long driverId, Set<Long> noticeIds, int status) {
        for (long id : noticeIds) {
            noticeStatus.computeIfAbsent(driverId, k -> new HashMap<>()).put(id, status);
        }
    }

    /** The driver's notices whose status is in the set, newest first. */
    public synchronized List<Notice> notices(long driverId, Set<Integer> statuses) {
        List<Notice> list = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            if (statuses.contains(status(driverId, notices.get(i).id))) {
                list.add(notices.get(i));
            }
        }
        return list;
    }

    /** "3,7" as a set of ids; blanks are skipped. */
    static Set<Long> ids(String text) {
        Set<Long> ids = new LinkedHashSet<>();
        for (String s : text == null ? new String[0] : text.split(",")) {
            if (!s.trim().isEmpty()) {
                ids.add(Long.parseLong(s.trim()));
            }
        }
        return ids;
    }
}
