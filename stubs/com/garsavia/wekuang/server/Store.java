// A stand-in for the server of the WeKuang app (com.garsavia.wekuang), not the real one: a small
// in-memory HTTP server used by the tests and by the README's start command. It answers the API
// described in shared/API.md from the state seeded by stubs/seed.json and what the app sends.
// This file: the in-memory state and the calls, each answer computed from that state.
package com.garsavia.wekuang.server;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Store {

    static final class User {
        int id, type, mineId, groupId, lastRead;
        String phone, pwdMd5, name, company, email, picture = "", pictureThumb = "";
    }

    static final class Device {
        String id, name, brand, model;
        int owner, state;
        final List<long[]> events = new ArrayList<long[]>(); // {time ms, action}, oldest first
    }

    static final class Post {
        int id, tid, userId, replies;
        String deviceId, message, cellModel;
        long time; // seconds
        final List<String> imgs = new ArrayList<String>();
    }

    /** An error answer: code 1 and a message for the app's toast. */
    static final class ApiError extends RuntimeException {
        ApiError(String msg) {
            super(msg);
        }
    }

    private static final long HOUR = 3600000L;

    final long startMs = System.currentTimeMillis();
    String root = ""; // http://127.0.0.1:PORT, set once the port is known
    private final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    private final Map<String, Device> devices = new LinkedHashMap<String, Device>();
    private final List<Post> posts = new ArrayList<Post>(); // post id i at index i - 1
    private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    private int uploadCount;

    static Store load(File seed) throws IOException {
        Store s = new Store();
        try {
            s.seed(new JSONObject(new String(Files.readAllBytes(seed.toPath()), ApiServer.UTF8)));
        } catch (JSONException e) {
            throw new IOException("bad seed " + seed + ": " + e.getMessage(), e);
        }
        return s;
    }

    private void seed(JSONObject j) throws JSONException, IOException {
        JSONArray a = j.getJSONArray("users");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            User u = new User();
            u.id = o.getInt("id");
            u.phone = o.getString("phone");
            u.pwdMd5 = md5(o.getString("password"));
            u.name = o.getString("name");
            u.company = o.optString("company");
            u.picture = o.optString("picture");
            u.pictureThumb = u.picture;
            u.type = o.optInt("type");
            u.mineId = o.optInt("mine_id");
            u.groupId = o.optInt("group_id");
            u.email = o.optString("email");
            users.put(u.id, u);
        }
        a = j.getJSONArray("devices");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            Device d = new Device();
            d.id = o.getString("id");
            d.name = o.getString("name");
            d.brand = o.optString("brand");
            d.model = o.optString("model");
            d.owner = o.getInt("owner");
            d.state = o.optInt("state");
            JSONArray h = o.optJSONArray("history");
            for (int k = 0; h != null && k < h.length(); k++) {
                JSONObject e = h.getJSONObject(k);
                d.events.add(new long[] {hoursAgo(e.getDouble("hours_ago")), e.getInt("action")});
            }
            Collections.sort(d.events, (x, y) -> Long.compare(x[0], y[0]));
            if (!d.events.isEmpty() && d.events.get(d.events.size() - 1)[1] != d.state) {
                throw new IOException("seed: device " + d.id + " state disagrees with its history");
            }
            devices.put(d.id, d);
        }
        a = j.optJSONArray("posts");
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            int tid = o.optInt("tid");
            if (tid != 0 && (post(tid) == null || post(tid).tid != 0)) {
                throw new IOException("seed: post " + (i + 1) + " replies to no main post");
            }
            addPost(o.getInt("user"), o.getString("device"), tid, o.getString("message"),
                    o.optString("cellmodel"), new ArrayList<String>(),
                    hoursAgo(o.getDouble("hours_ago")) / 1000);
        }
    }

    private long hoursAgo(double hours) {
        return startMs - (long) (hours * HOUR);
    }

    /** Answers a call (path below /index.php/Home); null for an unknown path. */
    synchronized JSONObject call(String path, Map<String, String> p, List<ApiServer.Part> files)
            throws JSONException {
        JSONObject data;
        try {
            if (path.equals("/User/login")) data = login(p);
            else if (path.equals("/User/edit_user")) data = editUser(p);
            else if (path.equals("/User/edit_password")) data = editPassword(p);
            else if (path.equals("/Equipment/equipment_list")) data = equipmentList(p);
            else if (path.equals("/Equipment/equipment_action")) data = equipmentAction(p);
            else if (path.equals("/Equipment/equipment_run")) data = equipmentRun(p);
            else if (path.equals("/Equipment/equipment_statistics")) data = statistics(p);
            else if (path.equals("/Post/add_post")) data = addPostCall(p);
            else if (path.equals("/Post/post_list")) data = postList(p);
            else if (path.equals("/Post/post_detail")) data = postDetail(p);
            else if (path.equals("/Post/equipment_post_list")) data = equipmentPostList(p);
            else if (path.equals("/Post/unread_info")) data = unreadInfo(p);
            else if (path.equals("/Post/upload_file")) data = uploadFile(files);
            else if (path.equals("/Post/batch_upload_file")) data = batchUpload(files);
            else return null;
        } catch (ApiError e) {
            return new JSONObject().put("code", 1).put("msg", e.getMessage()).put("data", new JSONObject());
        }
        return new JSONObject().put("code", 0).put("msg", "").put("data", data);
    }

    synchronized byte[] uploadBytes(String imgName) {
        return uploads.get(imgName);
    }

    // ---- users

    private JSONObject login(Map<String, String> p) throws JSONException {
        User u = null;
        for (User c : users.values()) {
            if (c.phone.equals(p.get("user_phone"))) {
                u = c;
            }
        }
        if (u == null || !u.pwdMd5.equals(str(p, "user_password").toLowerCase(Locale.ROOT))) {
            throw new ApiError("手机号或密码错误");
        }
        return new JSONObject().put("user_id", u.id).put("user_name", u.name)
                .put("user_picture", u.picture).put("user_picture_thumb", u.pictureThumb)
                .put("user_phone", u.phone).put("user_type", u.type).put("fk_mine_id", u.mineId)
                .put("fk_group_id", u.groupId).put("user_email", u.email)
                .put("token", UUID.randomUUID().toString().replace("-", ""))
                .put("abbreviation", u.company);
    }

    private JSONObject editUser(Map<String, String> p) {
        User u = user(p, "user_id");
        String name = p.get("user_name");
        String pic = p.get("user_picture");
        if (name == null && pic == null) throw new ApiError("没有要修改的信息");
        if (name != null && name.trim().isEmpty()) throw new ApiError("用户名不能为空");
        if (pic != null && !uploads.containsKey(pic)) throw new ApiError("图片不存在");
        if (name != null) u.name = name.trim();
        if (pic != null) {
            u.picture = imgUrl(pic);
            u.pictureThumb = thumbUrl(pic);
        }
        return new JSONObject();
    }

    private JSONObject editPassword(Map<String, String> p) {
        User u = user(p, "user_id");
        if (!u.pwdMd5.equals(str(p, "old_password").toLowerCase(Locale.ROOT))) {
            throw new ApiError("原密码错误");
        }
        String fresh = str(p, "new_password").toLowerCase(Locale.ROOT);
        if (!fresh.matches("[0-9a-f]{32}")) throw new ApiError("新密码格式错误");
        u.pwdMd5 = fresh;
        return new JSONObject();
    }

    // ---- devices

    private JSONObject equipmentList(Map<String, String> p) throws JSONException {
        User u = user(p, "user_id");
        JSONArray list = new JSONArray();
        for (Device d : devices.values()) {
            if (d.owner == u.id) {
                list.put(new JSONObject().put("equipment_id", d.id).put("equipment_name", d.name)
                        .put("equipment_desc", desc(d)).put("equipment_brand", d.brand)
                        .put("equipment_model", d.model).put("action", d.state));
            }
        }
        return new JSONObject().put("list", list);
    }

    private static String desc(Device d) {
        return d.state == 1 ? "运行中" : "已停机";
    }

    private JSONObject equipmentAction(Map<String, String> p) throws JSONException {
        User u = user(p, "user_id");
        Device d = device(p.get("equipment_id"));
        if (d.owner != u.id) throw new ApiError("无权操作该设备");
        String action = str(p, "action");
        if (!action.equals("0") && !action.equals("1")) throw new ApiError("操作参数错误");
        long now = System.currentTimeMillis();
        d.state = Integer.parseInt(action);
        d.events.add(new long[] {now, d.state});
        Post post = addPost(u.id, d.id, 0, d.state == 1 ? "开启了设备" : "关闭了设备",
                str(p, "cellmodel"), new ArrayList<String>(), now / 1000);
        return new JSONObject().put("post_info", postJson(post, true)).put("desc", desc(d));
    }

    private JSONObject equipmentRun(Map<String, String> p) throws JSONException {
        User u = user(p, "user_id");
        int total = 0, run = 0;
        for (Device d : devices.values()) {
            if (d.owner == u.id) {
                total++;
                run += d.state == 1 ? 1 : 0;
            }
        }
        return new JSONObject().put("total", total).put("run", run);
    }

    // ---- statistics

    private JSONObject statistics(Map<String, String> p) throws JSONException {
        user(p, "user_id");
        Device d = device(p.get("equipment_id"));
        Calendar date = Calendar.getInstance();
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            f.setLenient(false);
            date.setTime(f.parse(str(p, "date")));
        } catch (ParseException e) {
            throw new ApiError("日期格式错误");
        }
        long now = System.currentTimeMillis();
        int y = date.get(Calendar.YEAR), m = date.get(Calendar.MONTH);
        int days = date.getActualMaximum(Calendar.DAY_OF_MONTH);
        long start = at(y, m, 1, 0), end = at(y, m, days + 1, 0);

        StringBuilder hours = new StringBuilder();
        for (int day = 1; day <= days; day++) {
            for (int h = 0; h < 24; h++) {
                long s = at(y, m, day, h);
                hours.append(s > now ? '2' : ranDuring(d, s, at(y, m, day, h + 1)) ? '1' : '0');
            }
        }
        JSONObject month = new JSONObject().put("action_cnt", actions(d, start, end))
                .put("duration", duration(runMs(d, start, end, now)))
                .put("percent", percent(d, start, end, now)).put("month_str", hours.toString());

        JSONArray week = new JSONArray();
        if (start <= now) {
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(now);
            boolean thisMonth = today.get(Calendar.YEAR) == y && today.get(Calendar.MONTH) == m;
            int last = thisMonth ? today.get(Calendar.DAY_OF_MONTH) : days;
            for (int day = Math.max(1, last - 6); day <= last; day++) {
                long s = at(y, m, day, 0), e = at(y, m, day + 1, 0);
                int mains = 0, replies = 0;
                for (Post q : posts) {
                    if (q.deviceId.equals(d.id) && q.time * 1000 >= s && q.time * 1000 < e) {
                        if (q.tid == 0) mains++;
                        else replies++;
                    }
                }
                week.put(new JSONObject()
                        .put("date_str", String.format(Locale.ROOT, "%02d-%02d", m + 1, day))
                        .put("action_cnt", actions(d, s, e)).put("post_cnt", mains)
                        .put("discuss_cnt", replies).put("duration", duration(runMs(d, s, e, now)))
                        .put("percent", percent(d, s, e, now)));
            }
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        long thisMonthStart = at(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0);
        long since = d.events.isEmpty() ? startMs : Math.min(startMs, d.events.get(0)[0]);
        return new JSONObject().put("prev_month", since < start ? 1 : 0)
                .put("next_month", start < thisMonthStart ? 1 : 0)
                .put("month", month).put("week", week);
    }

    /** Start of the given hour in the default time zone (day and hour may overflow). */
    private static long at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, 0, 0);
        return c.getTimeInMillis();
    }

    /** The device's state at time t (after the events up to t). */
    private static int stateAt(Device d, long t) {
        int state = d.events.isEmpty() ? d.state : 1 - (int) d.events.get(0)[1];
        for (long[] e : d.events) {
            if (e[0] > t) break;
            state = (int) e[1];
        }
        return state;
    }

    private static boolean ranDuring(Device d, long a, long b) {
        if (stateAt(d, a) == 1) return true;
        for (long[] e : d.events) {
            if (e[0] > a && e[0] < b && e[1] == 1) return true;
        }
        return false;
    }

    /** Running time in [a, min(b, now)). */
    private static long runMs(Device d, long a, long b, long now) {
        b = Math.min(b, now);
        if (b <= a) return 0;
        int state = stateAt(d, a);
        long cursor = a, total = 0;
        for (long[] e : d.events) {
            if (e[0] > a && e[0] < b) {
                if (state == 1) {
                    total += e[0] - cursor;
                }
                cursor = e[0];
                state = (int) e[1];
            }
        }
        return state == 1 ? total + b - cursor : total;
    }

    private static int actions(Device d, long a, long b) {
        int n = 0;
        for (long[] e : d.events) {
            if (e[0] >= a && e[0] < b) n++;
        }
        return n;
    }

    private static String duration(long ms) {
        long minutes = ms / 60000;
        return (minutes / 60) + "小时" + (minutes % 60) + "分";
    }

    private static String percent(Device d, long a, long b, long now) {
        long gone = Math.min(b, now) - a;
        return gone <= 0 ? "0%" : Math.round(100.0 * runMs(d, a, b, now) / gone) + "%";
    }

    // ---- posts

    private Post addPost(int userId, String deviceId, int tid, String message, String cellModel,
                         List<String> imgs, long time) {
        Post q = new Post();
        q.id = posts.size() + 1;
        q.tid = tid;
        q.userId = userId;
        q.deviceId = deviceId;
        q.message = message;
        q.cellModel = cellModel;
        q.time = time;
        q.imgs.addAll(imgs);
        posts.add(q);
        if (tid != 0) {
            post(tid).replies++;
        }
        return q;
    }

    private Post post(int id) {
        return id >= 1 && id <= posts.size() ? posts.get(id - 1) : null;
    }

    private JSONObject addPostCall(Map<String, String> p) throws JSONException {
        User u = user(p, "fk_user_id");
        int tid = 0;
        String deviceId;
        if ("0".equals(p.get("post_first"))) {
            Post parent = post(num(p, "post_pid", 0));
            if (parent == null) throw new ApiError("帖子不存在");
            tid = parent.tid == 0 ? parent.id : parent.tid;
            deviceId = post(tid).deviceId;
        } else {
            deviceId = device(p.get("fk_equipment_id")).id;
        }
        List<String> imgs = new ArrayList<String>();
        for (String name : str(p, "post_imgs").split("\\|")) {
            name = name.trim();
            if (name.isEmpty()) continue;
            if (!uploads.containsKey(name)) throw new ApiError("图片不存在");
            imgs.add(name);
        }
        Post q = addPost(u.id, deviceId, tid, str(p, "post_message"), str(p, "post_cellmodel"),
                imgs, System.currentTimeMillis() / 1000);
        return new JSONObject().put("post_info", postJson(q, true));
    }

    private boolean ownedBy(Post q, User u) {
        Device d = devices.get(q.deviceId);
        return d != null && d.owner == u.id;
    }

    private JSONObject postList(Map<String, String> p) throws JSONException {
        User u = user(p, "user_id");
        int before = num(p, "post_id", 0);
        int size = num(p, "page_size", 25);
        size = size > 0 ? size : 25;
        JSONArray list = new JSONArray();
        for (int i = posts.size() - 1; i >= 0 && list.length() < size; i--) {
            Post q = posts.get(i);
            if ((before <= 0 || q.id < before) && ownedBy(q, u)) list.put(postJson(q, true));
        }
        if (before == 0) {
            u.lastRead = posts.size();
        }
        return new JSONObject().put("list", list);
    }

    private JSONObject postDetail(Map<String, String> p) throws JSONException {
        user(p, "user_id");
        Post q = post(num(p, "post_id", 0));
        if (q == null) throw new ApiError("帖子不存在");
        Post main = q.tid == 0 ? q : post(q.tid);
        JSONArray list = new JSONArray();
        for (Post r : posts) {
            if (r.tid == main.id) list.put(postJson(r, true));
        }
        return postJson(main, false).put("list", list);
    }

    private JSONObject equipmentPostList(Map<String, String> p) throws JSONException {
        user(p, "user_id");
        Device d = device(p.get("equipment_id"));
        JSONArray list = new JSONArray();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post q = posts.get(i);
            if (q.tid == 0 && q.deviceId.equals(d.id)) list.put(postJson(q, true));
        }
        return new JSONObject().put("list", list);
    }

    private JSONObject unreadInfo(Map<String, String> p) throws JSONException {
        User u = user(p, "user_id");
        int unread = 0;
        for (Post q : posts) {
            if (q.id > u.lastRead && ownedBy(q, u)) {
                unread++;
            }
        }
        return new JSONObject().put("unread", unread).put("abbreviation", u.company);
    }

    private JSONObject postJson(Post q, boolean withMain) throws JSONException {
        Device d = devices.get(q.deviceId);
        User a = users.get(q.userId);
        JSONArray pictures = new JSONArray();
        for (String name : q.imgs) {
            pictures.put(new JSONObject().put("path", name).put("post_picture", imgUrl(name))
                    .put("post_picture_thumb", thumbUrl(name)));
        }
        JSONObject o = new JSONObject().put("post_pid", q.id).put("tid", q.tid)
                .put("fk_equipment_id", q.deviceId).put("equipment_name", d == null ? "" : d.name)
                .put("post_dateline", q.time).put("post_message", q.message)
                .put("post_reply", q.replies).put("picture", pictures).put("fk_user_id", q.userId)
                .put("post_name", a == null ? "" : a.name)
                .put("user_picture", a == null ? "" : a.picture)
                .put("user_picture_thumb", a == null ? "" : a.pictureThumb);
        if (withMain && q.tid != 0) {
            o.put("main_post", postJson(post(q.tid), false));
        }
        return o;
    }

    // ---- uploads

    private JSONObject uploadFile(List<ApiServer.Part> files) throws JSONException {
        for (ApiServer.Part f : files) {
            if ("file".equals(f.name)) return imageJson(store(f));
        }
        throw new ApiError("没有上传文件");
    }

    private JSONObject batchUpload(List<ApiServer.Part> files) throws JSONException {
        if (files.isEmpty()) throw new ApiError("没有上传文件");
        JSONArray list = new JSONArray();
        for (ApiServer.Part f : files) {
            list.put(imageJson(store(f)));
        }
        return new JSONObject().put("list", list);
    }

    private String store(ApiServer.Part f) {
        int dot = f.fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : f.fileName.substring(dot).toLowerCase(Locale.ROOT);
        if (!ext.matches("\\.[a-z0-9]{1,5}")) {
            ext = "";
        }
        String name = "img" + (++uploadCount) + ext;
        uploads.put(name, f.bytes);
        return name;
    }

    private JSONObject imageJson(String name) throws JSONException {
        return new JSONObject().put("img_name", name).put("img_path", imgUrl(name))
                .put("img_path_thumb", thumbUrl(name));
    }

    private String imgUrl(String name) {
        return root + "/uploads/" + name;
    }

    private String thumbUrl(String name) {
        return root + "/uploads/thumb/" + name;
    }

    // ---- helpers

    private static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    private static int num(Map<String, String> p, String key, int fallback) {
        try {
            return Integer.parseInt(str(p, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private User user(Map<String, String> p, String key) {
        User u = users.get(num(p, key, -1));
        if (u == null) throw new ApiError("用户不存在");
        return u;
    }

    private Device device(String id) {
        Device d = id == null ? null : devices.get(id.trim());
        if (d == null) throw new ApiError("设备不存在");
        return d;
    }

    static String md5(String text) {
        try {
            byte[] sum = MessageDigest.getInstance("MD5").digest(text.getBytes(ApiServer.UTF8));
            StringBuilder hex = new StringBuilder();
            for (byte b : sum) {
                hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
