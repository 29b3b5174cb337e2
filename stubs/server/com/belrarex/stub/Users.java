// Part of the stand-in servers (see StubServer): the API's users. A device (androdid) is a
// visitor user until it logs in by SMS code or WeChat; users keep their profile, VIP date,
// credit records and invite code.
package com.belrarex.stub;

import static com.belrarex.stub.ApiService.map;
import static com.belrarex.stub.ApiService.ok;
import static com.belrarex.stub.ApiService.refuse;
import static com.belrarex.stub.ApiService.url;

import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Users {
  private static final String PHONE = "1\\d{10}";
  private static final long SMS_CODE_LIFETIME_MS = 5 * 60_000;

  /** A user: profile, VIP date (yyyy-MM-dd, "" for none) and credit records. */
  static final class User {
    final int id;
    final String createdAt = ApiService.now();
    final String inviteCode;
    String nickname;
    String avatar = "/files/avatar.png";
    String phone = "";
    String wxOpenid = "";
    int sex;
    String vipDate = "";
    int attribute;
    int invitedBy;
    /** Credit records as the app reads them: type 1 income, 2 spending; score is positive. */
    final List<Map<String, Object>> creditRecords = new ArrayList<>();

    User(int id) {
      this.id = id;
      this.nickname = "游客" + id;
      this.inviteCode = Integer.toString(id * 7 + 46656, 36).toUpperCase();
    }

    boolean isVip() {
      return !vipDate.isEmpty() && !LocalDate.parse(vipDate).isBefore(LocalDate.now());
    }

    /** Credits held now: income minus spending. */
    int credits() {
      return creditRecords.stream()
          .mapToInt(r -> (int) r.get("type") == 1 ? (int) r.get("score") : -(int) r.get("score")).sum();
    }

    /** Credits received from source (vip, buy or give). */
    int credits(String source) {
      return creditRecords.stream().filter(r -> source.equals(r.get("source")))
          .mapToInt(r -> (int) r.get("score")).sum();
    }

    void addCredits(int score, String source, String content) {
      creditRecords.add(0, map("type", 1, "score", score, "valid_flag", 1, "content", content,
          "create_time", ApiService.now(), "source", source));
    }

    void spendCredits(int score, String content) {
      creditRecords.add(0, map("type", 2, "score", score, "valid_flag", 1, "content", content,
          "create_time", ApiService.now(), "source", "consume"));
    }

    Map<String, Object> info(String base) {
      return map("user_id", id, "nickname", nickname, "avatar", url(base, avatar), "phone", phone,
          "sex", sex, "is_vip", isVip(), "vip_date", vipDate, "is_attribute", attribute,
          "credits", credits(), "invite_code", inviteCode, "is_wx_login", !wxOpenid.isEmpty());
    }
  }

  private final Content content;
  private final Map<Integer, User> users = new LinkedHashMap<>();
  /** The user each device is signed in as. */
  private final Map<String, User> devices = new HashMap<>();
  /** SMS codes sent, by phone: the code and when it was sent. */
  private final Map<String, String[]> smsCodes = new HashMap<>();
  private final SecureRandom random = new SecureRandom();
  private int nextId = 10001;

  Users(Content content) {
    this.content = content;
  }

  /** The user whose id is the request's field key (user_id or mid); refused when missing or unknown. */
  User require(StubServer.Request request, String key) {
    String id = request.param(key);
    if (id.isEmpty()) {
      throw refuse("缺少用户ID");
    }
    User user = users.get(ApiService.number(id, -1));
    if (user == null) {
      throw refuse("用户不存在");
    }
    return user;
  }

  User byDevice(String androdid) {
    return devices.get(androdid);
  }

  String lastSmsCode(String phone) {
    String[] sent = smsCodes.get(phone);
    return sent == null ? null : sent[0];
  }

  private User create() {
    User user = new User(nextId++);
    users.put(user.id, user);
    return user;
  }

  private User byDeviceOrNew(String androdid) {
    User user = devices.get(androdid);
    if (user == null) {
      user = create();
      if (!androdid.isEmpty()) {
        devices.put(androdid, user);
      }
    }
    return user;
  }

  private static Map<String, Object> login(User user, String base) {
    return ok(map("user_id", user.id, "user_info", user.info(base)));
  }

  Object visitor(StubServer.Request request) {
    String androdid = request.param("androdid");
    if (androdid.isEmpty()) {
      throw refuse("缺少设备号");
    }
    User user = byDeviceOrNew(androdid);
    if (!request.param("bddid").isEmpty()) {
      user.attribute = 1;
    }
    return ok(map("user_info", user.info(request.base())));
  }

  Object sendSmsCode(StubServer.Request request) {
    String phone = request.param("phone_num");
    if (!phone.matches(PHONE)) {
      throw refuse("请输入正确的手机号");
    }
    String code = String.format("%06d", random.nextInt(1_000_000));
    smsCodes.put(phone, new String[] {code, String.valueOf(System.currentTimeMillis())});
    return ok(map("phone_num", phone, "expire_in", SMS_CODE_LIFETIME_MS / 1000));
  }

  Object phoneLogin(StubServer.Request request) {
    String phone = request.param("phone_num");
    String code = request.param("sms_code");
    String[] sent = smsCodes.get(phone);
    if (code.isEmpty() || sent == null || !sent[0].equals(code)
        || System.currentTimeMillis() - Long.parseLong(sent[1]) > SMS_CODE_LIFETIME_MS) {
      throw refuse("验证码错误或已过期");
    }
    smsCodes.remove(phone);
    User user = users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    if (user == null) {
      User device = devices.get(request.param("androdid"));
      user = device != null && device.phone.isEmpty() ? device : create();
      user.phone = phone;
    }
    if (!request.param("androdid").isEmpty()) {
      devices.put(request.param("androdid"), user);
    }
    return login(user, request.base());
  }

  /** The sign-in code stands for a WeChat account: the same code is the same user. */
  Object wxLogin(StubServer.Request request) {
    String code = request.param("wx_code");
    if (code.isEmpty()) {
      throw refuse("微信授权失败，请重试");
    }
    String openid = "wx-" + code;
    User user = users.values().stream().filter(u -> u.wxOpenid.equals(openid)).findFirst().orElse(null);
    if (user == null) {
      User current = users.get(ApiService.number(request.param("user_id"), -1));
      if (current == null) {
        current = devices.get(request.param("androdid"));
      }
      user = current != null && current.wxOpenid.isEmpty() ? current : create();
      user.wxOpenid = openid;
      user.nickname = "微信用户" + user.id;
    }
    if (!request.param("androdid").isEmpty()) {
      devices.put(request.param("androdid"), user);
    }
    return login(user, request.base());
  }

  /** Logs the user out of every device; the account and its WeChat binding stay. */
  Object logOut(StubServer.Request request) {
    User user = require(request, "user_id");
    devices.values().removeIf(u -> u == user);
    return login(user, request.base());
  }

  Object updateSex(StubServer.Request request) {
    User user = require(request, "user_id");
    int sex = ApiService.number(request.param("sex"), -1);
    if (sex < 0 || sex > 2) {
      throw refuse("性别参数错误");
    }
    user.sex = sex;
    return ok(map("sex", sex));
  }

  Object bindPhone(StubServer.Request request) {
    User user = require(request, "user_id");
    String phone = request.param("phone");
    if (!phone.matches(PHONE)) {
      throw refuse("请输入正确的手机号");
    }
    if (users.values().stream().anyMatch(u -> u != user && u.phone.equals(phone))) {
      throw refuse("该手机号已绑定其他账号");
    }
    user.phone = phone;
    return ok(map("user_id", user.id, "phone", phone));
  }

  Object cancelMobile(StubServer.Request request) {
    User user = require(request, "user_id");
    if (user.phone.isEmpty()) {
      throw refuse("未绑定手机号");
    }
    user.phone = "";
    return ok(map("user_id", user.id, "phone", ""));
  }

  Object bindInviteCode(StubServer.Request request) {
    User user = require(request, "user_id");
    String code = request.param("invite_code").trim();
    User inviter = users.values().stream().filter(u -> u.inviteCode.equalsIgnoreCase(code))
        .findFirst().orElse(null);
    if (inviter == null) {
      throw refuse("邀请码不存在");
    }
    if (inviter == user) {
      throw refuse("不能绑定自己的邀请码");
    }
    if (user.invitedBy != 0) {
      throw refuse("已绑定过邀请码");
    }
    user.invitedBy = inviter.id;
    inviter.addCredits(content.data.get("invite_reward").getAsInt(), "give", "邀请好友奖励");
    return ok(map("inviter_id", inviter.id));
  }

  /** The share card for kind wx (invite a friend) or face (share a portrait). */
  Object invite(StubServer.Request request, String kind) {
    User user = require(request, "user_id");
    JsonObject card = content.data.getAsJsonObject("invite").getAsJsonObject(kind);
    String base = request.base();
    return ok(map("invite_code", user.inviteCode, "title", card.get("title").getAsString(),
        "desc", card.get("desc").getAsString(), "image", url(base, card.get("image").getAsString()),
        "share_url", url(base, card.get("page").getAsString()) + "?invite_code=" + user.inviteCode));
  }

  Object invitees(StubServer.Request request) {
    User user = require(request, "user_id");
    List<Map<String, Object>> list = new ArrayList<>();
    for (User invitee : users.values()) {
      if (invitee.invitedBy == user.id) {
        list.add(map("user_id", invitee.id, "nickname", invitee.nickname,
            "avatar", url(request.base(), invitee.avatar), "created_at", invitee.createdAt));
      }
    }
    return ok(list);
  }
}
