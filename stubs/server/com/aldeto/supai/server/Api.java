package com.aldeto.supai.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Stand-in for the app's own server: the Message requests, dispatched on messagetype. Takes the
 * request content (JSON in the Gson field names of the app's request models) and gives the
 * result content ({result, resultinfo, ...} in the field names of the app's *ResultInfo models).
 * Success is the request code + 10 (account login: 1000), failures are negative. Answers come
 * from the {@link Store}; lists are [] when empty, pages hold 10 rows, newest first.
 */
final class Api {

	private static final int PAGE = 10;
	private static final int ALL = Integer.MAX_VALUE;
	private static final String[] USER_KEYS = { "personid", "nickname", "identityid", "identity", "useraddress", "ipaddress" };

	private final Store store;
	private final String base;

	Api(Store store, String base) {
		this.store = store;
		this.base = base;
	}

	/**
	 * Answers one request. content is null when it was missing or could not be decrypted;
	 * phone is true for the /phone URL (type 100 there is the phone login).
	 */
	JsonObject answer(int type, JsonElement content, boolean phone, String ip) {
		int failure = type == 101 ? -2000 : -(type + 10);
		if (content == null || content.isJsonNull()) {
			return result(failure, "请求内容为空或无法解密");
		}
		JsonObject o = content.isJsonObject() ? content.getAsJsonObject() : new JsonObject();
		try {
			switch (type) {
			case 100: return phone || o.has("imei") || o.has("imsi") ? phoneLogin(o, ip) : accountLogin(o);
			case 101: return syncContacts(content);
			case 200: case 600: return book(type, o);
			case 300: return train(o);
			case 400: return bookmark(o);
			case 500: return comment(o);
			case 700: return rate(o);
			case 800: return chatLogin(o);
			case 900: return chatRooms(o);
			case 1000: return chatLogout(o);
			case 1100: return chatSend(o);
			case 1200: return chatRefresh(o);
			case 1300: return moreHistory(o);
			case 1400: return nickname(o);
			case 1500: return userCenter(o);
			case 1600: return moreComments(o);
			case 1700: return statistics(o);
			case 1800: return version(o);
			case 2000: return adverts(o);
			case 2300: return feedback(o);
			case 2400: return product(o);
			case 2500: return correction(o);
			case 2600: return express(o);
			case 2700: return splash(o);
			default: return result(-1, "未知的请求类型：" + type);
			}
		} catch (RuntimeException e) {
			return result(failure, "请求内容有误");
		}
	}

	// ---- persons and accounts

	private JsonObject phoneLogin(JsonObject o, String ip) {
		String imei = s(o, "imei");
		JsonObject p = find("persons", r -> Objects.equals(s(r, "imei"), imei));
		if (p == null) {
			p = new JsonObject();
			int id = store.id("persons");
			p.addProperty("personid", id);
			p.addProperty("nickname", "用户" + id);
			p.addProperty("identityid", 1);
			p.addProperty("identity", "普通用户");
			p.addProperty("useraddress", "未知");
			p.addProperty("imei", imei);
			store.table("persons").add(p);
		}
		p.addProperty("imsi", s(o, "imsi"));
		p.addProperty("ipaddress", ip);
		JsonObject r = result(110, "登录成功");
		r.addProperty("loginstate", 1);
		r.add("userinfo", user(i(p, "personid"), null));
		return r;
	}

	private JsonObject accountLogin(JsonObject o) {
		String name = s(o, "username");
		JsonObject a = find("accounts", r -> !empty(name) && name.equals(s(r, "username")) && Objects.equals(s(r, "userpwd"), s(o, "userpwd")));
		if (a == null) {
			return result(-110, "用户名或密码错误");
		}
		JsonObject r = result(1000, "登录成功");
		r.addProperty("userid", i(a, "userid"));
		return r;
	}

	private JsonObject nickname(JsonObject o) {
		JsonObject p = person(i(o, "personid"));
		String name = s(o, "nickname");
		if (p == null) {
			return result(-1410, "用户不存在");
		}
		if (empty(name)) {
			return result(-1410, "昵称不能为空");
		}
		p.addProperty("nickname", name.trim());
		return result(1410, "昵称修改成功");
	}

	private JsonObject userCenter(JsonObject o) {
		JsonObject p = person(i(o, "personid"));
		if (p == null) {
			return result(-1510, "用户不存在");
		}
		JsonObject r = result(1510, "获取用户信息成功");
		r.add("userinfo", user(i(p, "personid"), null));
		return r;
	}

	/** Contacts of an account: the uploaded list (a JSON array, or {contactsinfo:[...]}) merged into the stored one; missing texts are kept as "". */
	private JsonObject syncContacts(JsonElement content) {
		JsonArray list = content.isJsonArray() ? content.getAsJsonArray()
				: content.getAsJsonObject().has("contactsinfo") ? content.getAsJsonObject().getAsJsonArray("contactsinfo") : new JsonArray();
		int userid = 0;
		for (JsonElement e : list) {
			userid = i(e.getAsJsonObject(), "userid") != 0 ? i(e.getAsJsonObject(), "userid") : userid;
		}
		int uid = userid;
		if (uid == 0 || find("accounts", a -> i(a, "userid") == uid) == null) {
			return result(-2000, "请先登录");
		}
		for (JsonElement e : list) {
			JsonObject c = e.getAsJsonObject();
			String name = str(s(c, "contactname")), phone = str(s(c, "contactphonenumber")), tel = str(s(c, "contacttel"));
			if (name.isEmpty() && phone.isEmpty() && tel.isEmpty()
					|| find("contacts", r -> i(r, "userid") == uid && name.equals(str(s(r, "contactname")))
							&& phone.equals(str(s(r, "contactphonenumber"))) && tel.equals(str(s(r, "contacttel")))) != null) {
				continue;
			}
			JsonObject row = new JsonObject();
			for (String k : new String[] { "contactname", "contactphonenumber", "contacttel", "contactcompany", "contactemail", "contactaddress" }) {
				row.addProperty(k, str(s(c, k)));
			}
			row.addProperty("userid", uid);
			store.table("contacts").add(row);
		}
		JsonArray all = array(filter("contacts", r -> i(r, "userid") == uid));
		JsonObject r = result(111, "同步完成，服务器上共有" + all.size() + "个联系人");
		r.add("contactsinfo", all);
		return r;
	}

	// ---- books

	private JsonObject book(int type, JsonObject o) {
		String code = s(o, "code");
		int personid = i(o, "personid");
		JsonObject sent = obj(o, "bookinfo");
		JsonObject book = bookByCode(code);
		if (type == 200 && sent != null && !empty(s(sent, "bookname")) && !empty(code)) {
			if (book == null) {
				book = new JsonObject();
				book.addProperty("bookid", store.id("books"));
				store.table("books").add(book);
			}
			for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
				if (!e.getKey().equals("bookid") && !e.getValue().isJsonNull()) {
					book.add(e.getKey(), e.getValue().deepCopy());
				}
			}
			if (empty(s(book, "bookisbn13"))) {
				book.addProperty("bookisbn13", code);
			}
		}
		if (book == null) {
			return type == 600 ? result(-220, "没有找到这本书") : result(-210, "没有找到这本书的信息");
		}
		int bookid = i(book, "bookid");
		JsonObject douban = obj(o, "ratinginfo");
		if (type == 200 && douban != null) {
			// the book service's average and count (sent with the book) are the base of its rating
			JsonObject row = ratingRow(0, bookid);
			row.addProperty("average", douban.has("average") ? douban.get("average").getAsDouble() : 0);
			row.addProperty("total", i(douban, "total"));
		}
		scan(code, 2, bookid, personid);
		JsonObject mark = find("bookmarks", m -> i(m, "bookid") == bookid && i(m, "personid") == personid);
		JsonObject bookmark = new JsonObject();
		bookmark.addProperty("bookid", bookid);
		bookmark.addProperty("currentpage", mark == null ? 0 : i(mark, "currentpage"));
		List<JsonObject> others = filter("books", b -> i(b, "bookid") != bookid);
		others.sort((a, b) -> scans(i(b, "bookid")) - scans(i(a, "bookid")));
		JsonArray previews = new JsonArray();
		for (JsonObject b : others.subList(0, Math.min(5, others.size()))) {
			JsonObject p = new JsonObject();
			p.addProperty("bookcode", s(b, "bookisbn13"));
			for (String k : new String[] { "bookname", "bookpublisher", "bookauthor", "bookpubdate" }) {
				p.add(k, b.has(k) ? b.get(k).deepCopy() : JsonNull.INSTANCE);
			}
			previews.add(p);
		}
		JsonObject r = result(type + 10, "获取图书信息成功");
		r.add("bookinfo", book.deepCopy());
		r.add("bookinfopreview", previews);
		r.add("bookmark", bookmark);
		r.add("commentinfo", comments(item(0, bookid), ALL));
		r.add("ratinginfo", rating(0, bookid));
		r.add("scannerhistory", scanners(h -> i(h, "codetype") == 2 && Objects.equals(s(h, "codeinfo"), code), ALL));
		return r;
	}

	private JsonObject bookmark(JsonObject o) {
		int page = i(o, "currentpage"), personid = i(o, "personid");
		JsonObject book = find("books", b -> i(b, "bookid") == i(o, "bookid"));
		book = book == null ? bookByCode(s(o, "bookcode")) : book;
		if (book == null) {
			return result(-410, "没有找到这本书");
		}
		if (page < 0) {
			return result(-410, "页码有误");
		}
		int bookid = i(book, "bookid");
		JsonObject mark = find("bookmarks", m -> i(m, "bookid") == bookid && i(m, "personid") == personid);
		if (mark == null) {
			mark = new JsonObject();
			mark.addProperty("personid", personid);
			mark.addProperty("bookid", bookid);
			store.table("bookmarks").add(mark);
		}
		mark.addProperty("currentpage", page);
		return result(410, "书签已保存：第" + page + "页");
	}

	/** Ratings: raters[0] 顶 (10 points), raters[1] 踩 (0), raters[2] 路过 (5); average on 0-10, with the book service's raters (200). */
	private JsonObject rate(JsonObject o) {
		int infotype = i(o, "infotype"), infoid = i(o, "infoid"), val = i(o, "ratingval");
		if (val < 0 || val > 2) {
			return result(-710, "评分有误");
		}
		if (infotype == 0 && find("books", b -> i(b, "bookid") == infoid) == null) {
			return result(-710, "没有找到这本书");
		}
		JsonArray raters = ratingRow(infotype, infoid).getAsJsonArray("raters");
		raters.set(val, new JsonPrimitive(raters.get(val).getAsInt() + 1));
		JsonObject r = result(710, "评分成功");
		r.add("ratinginfo", rating(infotype, infoid));
		return r;
	}

	/** The rating row of an item: this app's raters, and the book service's average and total as base. */
	private JsonObject ratingRow(int infotype, int infoid) {
		JsonObject row = find("ratings", x -> i(x, "infotype") == infotype && i(x, "infoid") == infoid);
		if (row == null) {
			row = new JsonObject();
			row.addProperty("infotype", infotype);
			row.addProperty("infoid", infoid);
			JsonArray raters = new JsonArray();
			raters.add(0);
			raters.add(0);
			raters.add(0);
			row.add("raters", raters);
			store.table("ratings").add(row);
		}
		return row;
	}

	private JsonObject rating(int infotype, int infoid) {
		JsonObject row = find("ratings", x -> i(x, "infotype") == infotype && i(x, "infoid") == infoid);
		int[] n = new int[3];
		for (int k = 0; row != null && k < 3; k++) {
			n[k] = row.getAsJsonArray("raters").get(k).getAsInt();
		}
		int base = i(row, "total");
		double points = base * (row == null || !row.has("average") ? 0 : row.get("average").getAsDouble());
		int total = base + n[0] + n[1] + n[2];
		JsonObject r = new JsonObject();
		r.addProperty("average", total == 0 ? 0 : Math.round((points + 10.0 * n[0] + 5.0 * n[2]) / total * 10) / 10.0);
		r.addProperty("maxvalue", 10);
		r.addProperty("minvalue", 0);
		r.addProperty("numraters", total);
		JsonArray raters = new JsonArray();
		for (int v : n) {
			raters.add(v);
		}
		r.add("raters", raters);
		r.addProperty("ratersid", infoid);
		r.addProperty("total", total);
		return r;
	}

	// ---- train tickets and comments

	private JsonObject train(JsonObject o) {
		String code = s(o, "code");
		if (empty(code)) {
			return result(-310, "车票信息为空");
		}
		JsonObject info = obj(o, "traininfo");
		JsonObject t = new JsonObject();
		t.addProperty("code", code);
		t.addProperty("personid", i(o, "personid"));
		t.addProperty("trainticket", info == null ? null : s(info, "trainticket"));
		t.addProperty("traincode", info == null ? null : s(info, "traincode"));
		t.addProperty("scandate", now());
		store.table("tickets").add(t);
		scan(code, 1, 0, i(o, "personid"));
		JsonObject r = result(310, "获取车票信息成功");
		r.add("commentinfo", comments(item(1, 0), ALL));
		return r;
	}

	private JsonObject comment(JsonObject o) {
		String message = s(o, "message"), voice = s(o, "messagevoice");
		int codetype = i(o, "codetype"), infoid = i(o, "infoid");
		if (empty(message) && empty(voice)) {
			return result(-510, "不可以发送空消息");
		}
		if (codetype == 0 && find("books", b -> i(b, "bookid") == infoid) == null
				|| codetype == 2 && find("products", p -> i(p, "cid") == infoid) == null) {
			return result(-510, "评论的对象不存在");
		}
		int id = store.id("comments");
		JsonObject c = new JsonObject();
		c.addProperty("cid", id);
		c.addProperty("codetype", codetype);
		c.addProperty("infoid", infoid);
		c.addProperty("message", message);
		c.addProperty("messagedate", now());
		c.addProperty("messageid", id);
		c.addProperty("messagetype", i(o, "messagetype"));
		c.add("messagevoice", JsonNull.INSTANCE);
		c.addProperty("messagevoiceurl", empty(voice) ? null : saveVoice(voice, "c" + id));
		JsonObject sender = obj(o, "userinfo");
		c.add("userinfo", user(sender == null ? 0 : i(sender, "personid"), sender));
		store.table("comments").add(c);
		JsonObject r = result(510, "发表成功");
		r.add("commentinfo", comments(item(codetype, infoid), ALL));
		return r;
	}

	/** The page after cid of the item cid belongs to, else of the codetype and infoid sent. */
	private JsonObject moreComments(JsonObject o) {
		int cid = i(o, "cid");
		JsonObject from = find("comments", c -> i(c, "cid") == cid);
		Predicate<JsonObject> of = from != null ? item(i(from, "codetype"), i(from, "infoid")) : item(i(o, "codetype"), i(o, "infoid"));
		JsonObject r = result(1610, "获取发言成功");
		r.add("commentinfo", comments(of, cid <= 0 ? ALL : cid));
		return r;
	}

	private static Predicate<JsonObject> item(int codetype, int infoid) {
		return c -> i(c, "codetype") == codetype && (codetype == 1 || i(c, "infoid") == infoid);
	}

	private JsonArray comments(Predicate<JsonObject> of, int before) {
		List<JsonObject> page = new ArrayList<JsonObject>();
		List<JsonObject> all = store.table("comments");
		for (int k = all.size() - 1; k >= 0 && page.size() < PAGE; k--) {
			if (of.test(all.get(k)) && i(all.get(k), "cid") < before) {
				page.add(all.get(k));
			}
		}
		return array(page);
	}

	// ---- scan history

	private void scan(String code, int codetype, int infoid, int personid) {
		JsonObject h = new JsonObject();
		h.addProperty("codehistoryid", store.id("history"));
		h.addProperty("codehistorytype", 0);
		h.addProperty("codeinfo", code);
		h.addProperty("codetype", codetype);
		h.addProperty("infoid", infoid);
		h.addProperty("personid", personid);
		h.addProperty("scandate", now());
		store.table("history").add(h);
	}

	private int scans(int bookid) {
		return filter("history", h -> i(h, "codetype") == 2 && i(h, "infoid") == bookid).size();
	}

	/** ScannerHistory rows {codehistory, userinfo}, newest first, older than before. */
	private JsonArray scanners(Predicate<JsonObject> of, int before) {
		JsonArray page = new JsonArray();
		List<JsonObject> all = store.table("history");
		for (int k = all.size() - 1; k >= 0 && page.size() < PAGE; k--) {
			JsonObject h = all.get(k);
			if (of.test(h) && i(h, "codehistoryid") < before) {
				JsonObject sh = new JsonObject();
				sh.add("codehistory", h.deepCopy());
				sh.add("userinfo", user(i(h, "personid"), null));
				page.add(sh);
			}
		}
		return page;
	}

	/** The page after cid of the item (code) cid belongs to; without that row, of book bookid. */
	private JsonObject moreHistory(JsonObject o) {
		int cid = i(o, "cid");
		JsonObject from = find("history", h -> i(h, "codehistoryid") == cid);
		Predicate<JsonObject> of = from != null
				? h -> i(h, "codetype") == i(from, "codetype") && Objects.equals(s(h, "codeinfo"), s(from, "codeinfo"))
				: h -> i(h, "codetype") == i(o, "codetype") && i(h, "infoid") == i(o, "bookid");
		JsonObject r = result(1310, "获取扫描记录成功");
		r.add("scannerlist", scanners(of, cid <= 0 ? ALL : cid));
		return r;
	}

	// ---- products

	/** A product by barcode; isshowprice is the row's own (data.json), true where it has none. */
	private JsonObject product(JsonObject o) {
		String code = s(o, "ccode");
		if (empty(code)) {
			return result(-2410, "条码为空");
		}
		JsonObject p = find("products", x -> code.equals(s(x, "cbarcode")));
		scan(code, 0, p == null ? 0 : i(p, "cid"), i(o, "userid"));
		JsonObject r;
		if (p == null) {
			r = result(2410, "暂无该商品信息，欢迎纠错");
			r.add("commodityinfo", JsonNull.INSTANCE);
			r.add("commentinfo", new JsonArray());
		} else {
			r = result(2410, "查询成功");
			r.add("commodityinfo", p.deepCopy());
			r.add("commentinfo", comments(item(2, i(p, "cid")), ALL));
		}
		r.add("scannerhistory", scanners(h -> i(h, "codetype") == 0 && code.equals(s(h, "codeinfo")), ALL));
		r.addProperty("isshowimage", true);
		r.addProperty("isshowprice", p == null || !p.has("isshowprice") || p.get("isshowprice").getAsBoolean());
		return r;
	}

	/** A correction of the product with the code cbarcode. */
	private JsonObject correction(JsonObject o) {
		JsonObject ci = obj(o, "commodityinfo");
		if (ci == null || empty(s(ci, "cname"))) {
			return result(-2510, "请填写商品名称");
		}
		String code = s(ci, "cbarcode");
		JsonObject p = find("products", x -> code.equals(s(x, "cbarcode")));
		if (p == null) {
			p = new JsonObject();
			p.addProperty("cbarcode", code);
			p.addProperty("cid", store.id("products"));
			store.table("products").add(p);
		}
		for (Map.Entry<String, JsonElement> e : ci.entrySet()) {
			if (!e.getKey().equals("cid") && !e.getKey().equals("cbarcode") && !e.getValue().isJsonNull()) {
				p.add(e.getKey(), e.getValue().deepCopy());
			}
		}
		return result(2510, "纠错信息已提交，谢谢");
	}

	// ---- chat

	private JsonObject room(JsonObject o) {
		return find("rooms", r -> i(r, "hallid") == i(o, "hallid") && i(r, "roomid") == i(o, "roomid"));
	}

	private JsonObject chatroom(JsonObject room) {
		JsonObject c = room.deepCopy();
		c.addProperty("roompersoncount", members(room).size());
		return c;
	}

	private List<JsonObject> members(JsonObject room) {
		return filter("members", m -> i(m, "hallid") == i(room, "hallid") && i(m, "roomid") == i(room, "roomid"));
	}

	/** The last 20 messages of a room, oldest first. */
	private JsonArray recent(JsonObject room) {
		List<JsonObject> all = filter("chatmessages", m -> i(m, "hallid") == i(room, "hallid") && i(m, "roomid") == i(room, "roomid"));
		return array(all.subList(Math.max(0, all.size() - 20), all.size()));
	}

	private JsonObject chatRooms(JsonObject o) {
		JsonArray rooms = new JsonArray();
		for (JsonObject room : filter("rooms", r -> i(r, "hallid") == i(o, "hallid"))) {
			rooms.add(chatroom(room));
		}
		JsonObject r = rooms.size() == 0 ? result(-910, "大厅里还没有聊天室") : result(910, "获取聊天室列表成功");
		r.add("chatroom", rooms);
		return r;
	}

	private JsonObject chatLogin(JsonObject o) {
		JsonObject room = room(o);
		if (room == null) {
			return result(-810, "聊天室不存在");
		}
		int personid = i(o, "personid");
		if (members(room).stream().noneMatch(m -> i(m, "personid") == personid)) {
			JsonObject m = new JsonObject();
			m.addProperty("hallid", i(room, "hallid"));
			m.addProperty("roomid", i(room, "roomid"));
			m.addProperty("personid", personid);
			store.table("members").add(m);
		}
		JsonObject r = result(810, "欢迎进入" + s(room, "roomname"));
		r.add("chatcommentinfo", recent(room));
		r.add("chatroom", chatroom(room));
		return r;
	}

	private JsonObject chatLogout(JsonObject o) {
		JsonObject room = room(o);
		if (room == null) {
			return result(-1010, "聊天室不存在");
		}
		store.table("members").removeIf(m -> i(m, "hallid") == i(room, "hallid") && i(m, "roomid") == i(room, "roomid")
				&& i(m, "personid") == i(o, "personid"));
		return result(1010, "已退出聊天室");
	}

	private JsonObject chatSend(JsonObject o) {
		JsonObject room = room(o);
		String message = s(o, "message"), voice = s(o, "messagevoice");
		if (room == null) {
			return result(-1110, "聊天室不存在");
		}
		if (empty(message) && empty(voice)) {
			return result(-1110, "不可以发送空消息");
		}
		int id = store.id("chatmessages");
		JsonObject m = new JsonObject();
		m.addProperty("hallid", i(room, "hallid"));
		m.addProperty("message", message);
		m.addProperty("messagedate", now());
		m.addProperty("messageid", id);
		m.addProperty("messagetype", i(o, "messagetype"));
		m.add("messagevoice", JsonNull.INSTANCE);
		m.addProperty("messagevoiceurl", empty(voice) ? null : saveVoice(voice, "m" + id));
		m.addProperty("roomid", i(room, "roomid"));
		JsonObject sender = obj(o, "userinfo");
		m.add("userinfo", user(sender == null ? 0 : i(sender, "personid"), sender));
		store.table("chatmessages").add(m);
		JsonObject r = result(1110, "发送成功");
		r.add("chatroom", chatroom(room));
		r.add("recentcommentinfo", recent(room));
		return r;
	}

	private JsonObject chatRefresh(JsonObject o) {
		JsonObject room = room(o);
		if (room == null) {
			return result(-1210, "聊天室不存在");
		}
		JsonObject r = result(1210, "刷新成功");
		r.add("chatroom", chatroom(room));
		r.add("recentcommentinfo", recent(room));
		return r;
	}

	// ---- start-up data, parcels, feedback

	private JsonObject statistics(JsonObject o) {
		JsonObject row = o.deepCopy();
		row.addProperty("receivedate", now());
		store.table("statistics").add(row);
		return result(1710, "统计信息已收到");
	}

	/** 1810 when the stored version code is newer than the client's, else 1820; both carry the Version fields. */
	private JsonObject version(JsonObject o) {
		JsonObject v = store.single("version");
		JsonObject r = i(o, "versioncode") < i(v, "versioncode") ? result(1810, "发现新版本" + s(v, "version"))
				: result(1820, "已是最新版本");
		for (Map.Entry<String, JsonElement> e : v.entrySet()) {
			r.add(e.getKey(), e.getValue().deepCopy());
		}
		return r;
	}

	/** 2010 with the slot's adverts when the client's ids differ from them, else 2020 with the refresh interval. */
	private JsonObject adverts(JsonObject o) {
		JsonObject slot = find("adverts", a -> i(a, "wznum") == i(o, "wznum"));
		if (slot == null) {
			return result(-2010, "没有该位置的广告");
		}
		Set<Integer> sent = new HashSet<Integer>(), current = new HashSet<Integer>();
		if (o.has("id") && o.get("id").isJsonArray()) {
			for (JsonElement e : o.getAsJsonArray("id")) {
				sent.add(e.getAsInt());
			}
		}
		for (JsonElement e : slot.getAsJsonArray("promotioncontentinfo")) {
			current.add(i(e.getAsJsonObject(), "id"));
		}
		JsonObject r;
		if (sent.equals(current)) {
			r = result(2020, "广告没有变化");
		} else {
			r = result(2010, "获取广告成功");
			r.add("promotioncontentinfo", slot.getAsJsonArray("promotioncontentinfo").deepCopy());
			r.addProperty("type", i(slot, "type"));
		}
		r.add("refreshinterval", slot.get("refreshinterval"));
		return r;
	}

	private JsonObject feedback(JsonObject o) {
		if (empty(s(o, "feedbackcontent"))) {
			return result(-2310, "反馈内容不能为空");
		}
		JsonObject row = o.deepCopy();
		row.addProperty("feedbackid", store.id("feedback"));
		if (empty(s(row, "feedbackdate"))) {
			row.addProperty("feedbackdate", now());
		}
		store.table("feedback").add(row);
		return result(2310, "感谢您的反馈");
	}

	private JsonObject kuaidi(JsonObject parcel) {
		JsonObject k = new JsonObject();
		k.add("status", parcel.get("status"));
		k.add("expTextName", parcel.get("expTextName"));
		k.add("mailNo", parcel.get("expresscode"));
		k.add("data", parcel.get("data").deepCopy());
		return k;
	}

	private JsonObject express(JsonObject o) {
		String code = str(s(o, "expresscode")).trim(), name = str(s(o, "expressname"));
		JsonObject parcel = find("parcels", p -> code.equalsIgnoreCase(s(p, "expresscode"))
				&& (name.isEmpty() || name.equalsIgnoreCase(s(p, "expressname"))));
		if (parcel == null) {
			return result(-2610, "没有查到单号" + code + "的快递信息");
		}
		JsonObject r = result(2610, "查询成功");
		r.add("kuaidiinfo", kuaidi(parcel));
		return r;
	}

	/** 2710 with the skins when the stored splash version is newer than the client's, else 2720. */
	private JsonObject splash(JsonObject o) {
		JsonObject sp = store.single("splash");
		boolean newer = i(sp, "version") > i(o, "version");
		JsonObject r = newer ? result(2710, "启动画面已更新") : result(2720, "启动画面已是最新");
		r.addProperty("version", i(sp, "version"));
		r.add("splashSkinInfo", newer ? sp.getAsJsonArray("splashSkinInfo").deepCopy() : new JsonArray());
		return r;
	}

	// ---- helpers

	private String saveVoice(String base64, String name) {
		String path = "/files/voice/" + name + ".amr";
		store.putFile(path, Base64.getMimeDecoder().decode(base64));
		return base + path;
	}

	private JsonObject person(int personid) {
		return personid == 0 ? null : find("persons", p -> i(p, "personid") == personid);
	}

	/** UserInfo of a stored person; else what the request sent, as the guest where it lacks a name. */
	private JsonObject user(int personid, JsonObject sent) {
		JsonObject p = person(personid), u = new JsonObject();
		for (String k : USER_KEYS) {
			JsonObject from = p != null ? p : sent;
			u.add(k, from != null && from.has(k) ? from.get(k).deepCopy() : JsonNull.INSTANCE);
		}
		if (p == null) {
			u.addProperty("personid", personid);
			u.addProperty("identityid", i(u, "identityid"));
			u.addProperty("nickname", empty(s(u, "nickname")) ? "游客" : s(u, "nickname"));
		}
		return u;
	}

	private JsonObject bookByCode(String code) {
		return empty(code) ? null : find("books", b -> code.equals(s(b, "bookisbn13")) || code.equals(s(b, "bookisbn10")));
	}

	private JsonObject find(String table, Predicate<JsonObject> p) {
		for (JsonObject row : store.table(table)) {
			if (p.test(row)) {
				return row;
			}
		}
		return null;
	}

	private List<JsonObject> filter(String table, Predicate<JsonObject> p) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject row : store.table(table)) {
			if (p.test(row)) {
				rows.add(row);
			}
		}
		return rows;
	}

	private static JsonArray array(List<JsonObject> rows) {
		JsonArray a = new JsonArray();
		for (JsonObject row : rows) {
			a.add(row.deepCopy());
		}
		return a;
	}

	static JsonObject result(int code, String info) {
		JsonObject r = new JsonObject();
		r.addProperty("result", code);
		r.addProperty("resultinfo", info);
		return r;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static int i(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? 0 : e.getAsInt();
	}

	static String s(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	private static JsonObject obj(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
	}

	private static String str(String s) {
		return s == null ? "" : s;
	}

	static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}
}
