// Part of the stand-in servers (see StubServer): the API's content, loaded with Gson from
// stubs/server/data/content.json: home list, templates, videos, wallpapers, materials, banks,
// notices (with each user's read state), invite/rebate/takeout lists, and the version on offer.
package com.belrarex.stub;

import static com.belrarex.stub.ApiService.map;
import static com.belrarex.stub.ApiService.ok;
import static com.belrarex.stub.ApiService.refuse;
import static com.belrarex.stub.ApiService.url;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Content {
  final JsonObject data;
  /** Sign-ups (user/apply) join the data file's orders. */
  private final JsonArray bawangcanOrders;
  /** The notices each user has read, by user id. */
  private final Set<String> readNotices = new HashSet<>();
  /** False withdraws every notice (tests of an empty list). */
  boolean noticesPublished = true;
  private int versionNum;
  private String version;
  private int model;

  Content() {
    try {
      data = JsonParser.parseString(Files.readString(StubServer.dataDir().resolve("content.json"),
          StandardCharsets.UTF_8)).getAsJsonObject();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    bawangcanOrders = data.getAsJsonArray("bawangcan_orders").deepCopy();
    JsonObject offered = data.getAsJsonObject("version");
    setLatestVersion(offered.get("version_num").getAsInt(), offered.get("version").getAsString(),
        offered.get("model").getAsInt());
  }

  void setLatestVersion(int versionNum, String version, int model) {
    this.versionNum = versionNum;
    this.version = version;
    this.model = model;
  }

  Map<String, Object> version(StubServer.Request request) {
    JsonObject offered = data.getAsJsonObject("version");
    return map("version_num", versionNum, "version", version, "model", model,
        "download_url", url(request.base(), offered.get("download_url").getAsString()),
        "remark", offered.get("remark").getAsString());
  }

  /** A copy of element with every path on this server made absolute (none when base is null). */
  static JsonElement absolute(JsonElement element, String base) {
    if (base == null) {
      return element.deepCopy();
    }
    if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
      return new JsonPrimitive(url(base, element.getAsString()));
    }
    if (element.isJsonArray()) {
      JsonArray copy = new JsonArray();
      element.getAsJsonArray().forEach(item -> copy.add(absolute(item, base)));
      return copy;
    }
    if (element.isJsonObject()) {
      JsonObject copy = new JsonObject();
      element.getAsJsonObject().entrySet().forEach(e -> copy.add(e.getKey(), absolute(e.getValue(), base)));
      return copy;
    }
    return element.deepCopy();
  }

  JsonArray list(String key, String base) {
    return absolute(data.getAsJsonArray(key), base).getAsJsonArray();
  }

  /** The pay plans of conf (alipay_conf or weixin_conf); null when code is none of them. */
  JsonObject plan(String conf, String code) {
    for (Map.Entry<String, JsonElement> plan : data.getAsJsonObject("pay").getAsJsonObject(conf).entrySet()) {
      if (plan.getValue().getAsJsonObject().get("code").getAsString().equals(code)) {
        return plan.getValue().getAsJsonObject();
      }
    }
    return null;
  }

  JsonObject planByProduct(String productId) {
    for (String conf : new String[] {"alipay_conf", "weixin_conf"}) {
      for (Map.Entry<String, JsonElement> plan : data.getAsJsonObject("pay").getAsJsonObject(conf).entrySet()) {
        if (plan.getValue().getAsJsonObject().get("product_id").getAsString().equals(productId)) {
          return plan.getValue().getAsJsonObject();
        }
      }
    }
    return null;
  }

  JsonObject creditTier(String code) {
    JsonObject tiers = data.getAsJsonObject("credit_config");
    return tiers.has(code) ? tiers.getAsJsonObject(code) : null;
  }

  /** Cost in credits of an AI job; -1 for a job the data file doesn't price. */
  int cost(String job) {
    JsonObject costs = data.getAsJsonObject("costs");
    return costs.has(job) ? costs.get(job).getAsInt() : -1;
  }

  JsonObject bank(String code) {
    for (JsonElement bank : data.getAsJsonArray("banks")) {
      if (bank.getAsJsonObject().get("code").getAsString().equals(code)) {
        return bank.getAsJsonObject();
      }
    }
    return null;
  }

  JsonObject image(String id) {
    for (JsonElement image : data.getAsJsonArray("images")) {
      if (image.getAsJsonObject().get("id").getAsString().equals(id)) {
        return image.getAsJsonObject();
      }
    }
    return null;
  }

  /** Templates of a category (cateid) for a sex; category 6 (ID photos) comes as {images:[{list}]}. */
  Object templates(StubServer.Request request) {
    int cateid = ApiService.number(request.param("cateid"), -1);
    JsonPrimitive sex = new JsonPrimitive(ApiService.number(request.param("sex"), 0));
    JsonArray list = new JsonArray();
    for (JsonElement template : list("templates", request.base())) {
      JsonObject item = template.getAsJsonObject();
      if (item.get("cateid").getAsInt() == cateid && item.getAsJsonArray("sex").contains(sex)) {
        list.add(item);
      }
    }
    return cateid == 6 ? map("images", List.of(map("list", list))) : list;
  }

  JsonArray videos(StubServer.Request request) {
    int category = ApiService.number(request.param("cat_type"), 0);
    JsonArray list = new JsonArray();
    for (JsonElement video : list("videos", request.base())) {
      if (category == 0 || video.getAsJsonObject().get("cat_type").getAsInt() == category) {
        list.add(video);
      }
    }
    return list;
  }

  JsonArray wallpaperCategories() {
    JsonArray list = list("wallpaper_categories", null);
    for (int i = 0; i < list.size(); i++) {
      list.get(i).getAsJsonObject().addProperty("isSel", i == 0);
    }
    return list;
  }

  private static boolean matches(JsonObject image, String words) {
    String text = image.get("title").getAsString() + " " + image.get("tags").getAsString();
    return words.isEmpty() || text.contains(words);
  }

  /** Wallpapers by words (query) or by category (cate_id) and words (search), a page at a time. */
  Map<String, Object> images(StubServer.Request request) {
    String words = request.param("query").isEmpty() ? request.param("search") : request.param("query");
    int category = ApiService.number(request.param("cate_id"), 0);
    List<JsonElement> found = new ArrayList<>();
    for (JsonElement image : list("images", request.base())) {
      JsonObject item = image.getAsJsonObject();
      if ((category == 0 || item.get("cid").getAsInt() == category) && matches(item, words.trim())) {
        found.add(item);
      }
    }
    return map("list", ApiService.page(found, request.param("page"), request.param("size"), 20),
        "total", found.size(), "page", ApiService.number(request.param("page"), 1));
  }

  /** Wallpapers matching search, grouped by their category. */
  List<Map<String, Object>> search(StubServer.Request request) {
    String words = request.param("search").trim();
    List<Map<String, Object>> groups = new ArrayList<>();
    if (words.isEmpty()) {
      return groups;
    }
    for (JsonElement category : data.getAsJsonArray("wallpaper_categories")) {
      int id = category.getAsJsonObject().get("id").getAsInt();
      JsonArray found = new JsonArray();
      for (JsonElement image : list("images", request.base())) {
        if (image.getAsJsonObject().get("cid").getAsInt() == id && matches(image.getAsJsonObject(), words)) {
          found.add(image);
        }
      }
      if (found.size() > 0) {
        groups.add(map("cate_id", id, "name", category.getAsJsonObject().get("name").getAsString(), "list", found));
      }
    }
    return groups;
  }

  /** Materials of a type: type 2 (image-to-video keywords) is a list, other types an object. */
  Object materials(StubServer.Request request) {
    int type = ApiService.number(request.param("type"), 0);
    JsonArray list = new JsonArray();
    for (JsonElement material : list("materials", request.base())) {
      if (material.getAsJsonObject().get("type").getAsInt() == type) {
        list.add(material);
      }
    }
    return type == 2 ? list : map("type", type, "list", list);
  }

  /** The notices; reading them clears the user's unread mark. */
  JsonArray notices(Users.User user, StubServer.Request request) {
    JsonArray list = noticesPublished ? list("notices", request.base()) : new JsonArray();
    list.forEach(notice -> readNotices.add(user.id + ":" + notice.getAsJsonObject().get("id").getAsString()));
    return list;
  }

  Map<String, Object> msgStatus(Users.User user) {
    boolean unread = false;
    for (JsonElement notice : noticesPublished ? data.getAsJsonArray("notices") : new JsonArray()) {
      unread |= !readNotices.contains(user.id + ":" + notice.getAsJsonObject().get("id").getAsString());
    }
    return map("is_remind", unread);
  }

  /** A sign-up for a takeout plan; it joins the 霸王餐 orders in state 0 (signed up). */
  Object apply(Users.User user, StubServer.Request request) {
    if (!request.param("telephone").matches("1\\d{10}")) {
      throw refuse("请输入正确的手机号");
    }
    if (request.param("plan_id").isEmpty()) {
      throw refuse("缺少活动ID");
    }
    JsonObject order = new JsonObject();
    order.addProperty("id", bawangcanOrders.size() + 1);
    order.addProperty("plan_id", request.param("plan_id"));
    order.addProperty("user_id", user.id);
    for (String key : new String[] {"telephone", "map_lat", "map_lon", "promotion_id", "user_source"}) {
      order.addProperty(key, request.param(key));
    }
    order.addProperty("state", 0);
    order.addProperty("created_at", ApiService.now());
    bawangcanOrders.add(order);
    return ok(map("id", order.get("id").getAsInt()));
  }

  private static JsonArray filter(JsonArray items, String key, String value) {
    JsonArray found = new JsonArray();
    for (JsonElement item : items) {
      if (value.isEmpty() || item.getAsJsonObject().get(key).getAsString().equals(value)) {
        found.add(item);
      }
    }
    return found;
  }

  private static List<JsonElement> page(JsonArray items, StubServer.Request request) {
    List<JsonElement> all = new ArrayList<>();
    items.forEach(all::add);
    return ApiService.page(all, request.param("page"), request.param("page_size"), 20);
  }

  Object rebates(StubServer.Request request) {
    return ok(map("list", filter(list("rebates", request.base()), "status", request.param("status"))));
  }

  Object takeoutOrders(StubServer.Request request) {
    return ok(map("list", page(list("takeout_orders", request.base()), request)));
  }

  Object bawangcanOrders(StubServer.Request request) {
    return ok(map("list", page(filter(absolute(bawangcanOrders, request.base()).getAsJsonArray(), "state",
        request.param("state")), request)));
  }
}
