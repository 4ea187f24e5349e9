// Stand-in for the app's gateway server, for tests and the README's start command:
// drivers' notices with read and deleted state (path saasmobileapi/drivernotice).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.Handler.env;
import static backend.Handler.str;

/** list, read, delete. Tests add notices with store().line.addNotice(title, html). */
final class NoticeHandlers {

    static final String PATH = "saasmobileapi/drivernotice";

    private NoticeHandlers() {
    }

    static void register(BackendServer server) {
        // statusListStr "1" unread only, "1,2" unread and read; newest first, pageNo from 1.
        server.register(PATH, "list", (body, call) -> {
            Store.Driver d = LineHandlers.driver(body, call);
            Set<Integer> statuses = new HashSet<>();
            for (long s : LineState.ids(str(body, "statusListStr"))) {
                statuses.add((int) s);
            }
            int pageNo = Math.max(1, body.has("pageNo") ? body.get("pageNo").getAsInt() : 1);
            int pageSize = Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : 10);
            List<LineState.Notice> all = call.store.line.notices(d.driverId, statuses);
            JsonArray list = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
                LineState.Notice n = all.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("id", n.id);
                o.addProperty("title", n.title);
                o.addProperty("content", n.content);
                o.addProperty("status", call.store.line.status(d.driverId, n.id));
                o.addProperty("createTime", n.createTime);
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalPage", (all.size() + pageSize - 1) / pageSize);
            data.add("list", list);
            JsonObject res = env("200", all.isEmpty() ? "暂无通知" : "成功", true);
            res.add("data", data);
            return res;
        });

        server.register(PATH, "read", (body, call) -> {
            Store.Driver d = LineHandlers.driver(body, call);
            Set<Long> ids = new HashSet<>();
            for (long id : LineState.ids(str(body, "noticeReadIdListStr"))) {
                if (call.store.line.status(d.driverId, id) != 0) {
                    ids.add(id);
                }
            }
            call.store.line.setStatus(d.driverId, ids, 2);
            return env("200", "成功", true);
        });

        server.register(PATH, "delete", (body, call) -> {
            Store.Driver d = LineHandlers.driver(body, call);
            Set<Long> ids = LineState.ids(str(body, "noticeReadIdListStr"));
            if (ids.isEmpty()) {
                return env("400", "请先选择要删除的消息", false);
            }
            call.store.line.setStatus(d.driverId, ids, 0);
            return env("200", "删除成功", true);
        });
    }
}
