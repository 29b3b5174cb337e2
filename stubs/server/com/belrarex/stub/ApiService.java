// Part of the stand-in servers (see StubServer): the app's API server. Every answer is the
// app's GSBaseResponse: {status, message, data}, status 200 for success. This class routes each
// path of the app's network/ApiService.kt to the area that keeps its state in memory: Users,
// Payments (orders, credits, bank signing), Content (the data file), Works (uploads, works,
// likes) and AiTasks (the generator's stand-in).
package com.belrarex.stub;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ApiService {
  static final int OK = 200;
  static final int FAILED = 400;

  private final String appSignatureSha1;
  private final Content content = new Content();
  private final Users users = new Users(content);
  private final Payments payments = new Payments(content, users);
  private final Works works = new Works(content, users);
  private final AiTasks tasks = new AiTasks(content, users, works);

  ApiService(String appSignatureSha1) {
    this.appSignatureSha1 = appSignatureSha1;
  }

  /** The payment gateway's notification: the order was paid. False for an unknown order. */
  public synchronized boolean markPaid(String orderNum) {
    return payments.markPaid(orderNum);
  }

  /** The last SMS code sent to phone, or null. */
  public synchronized String lastSmsCode(String phone) {
    return users.lastSmsCode(phone);
  }

  /** The version v1/user/checkversion announces; model 3 is a forced update, 5 shows none. */
  public synchronized void setLatestVersion(int versionNum, String version, int model) {
    content.setLatestVersion(versionNum, version, model);
  }

  /** Whether v1/notice/getNoticeList answers the data file's notices (the default) or none. */
  public synchronized void setNoticesPublished(boolean published) {
    content.noticesPublished = published;
  }

  /** The feedback received, each as its fields (user_id, content, mobile, images). */
  public synchronized List<Map<String, Object>> feedback() {
    return works.feedback();
  }

  /** The style, template or keyword each generation task was started with, oldest first. */
  public synchronized List<String> taskTitles() {
    return tasks.titles();
  }

  synchronized File file(String path) {
    return works.file(path);
  }

  synchronized Object handle(String path, StubServer.Request request) {
    try {
      return route(path, request);
    } catch (Refused refused) {
      return answer(refused.status, refused.getMessage(), null);
    }
  }

  private Object route(String path, StubServer.Request request) {
    switch (path) {
      case "v1/video/huaqianjiSignVarify":
        Map<String, Object> verdict = new LinkedHashMap<>();
        verdict.put("verification_passed",
            appSignatureSha1.equalsIgnoreCase(request.param("sha1")) ? 1 : 0);
        return ok(verdict);
      // Users
      case "v1/user/visitor": return users.visitor(request);
      case "v1/user/getSmsCode": return users.sendSmsCode(request);
      case "v1/user/userPhoneLogin": return users.phoneLogin(request);
      case "v1/user/wxlogin": return users.wxLogin(request);
      case "v1/user/updateUserInfo": return users.updateSex(request);
      case "user/bindPhone": return users.bindPhone(request);
      case "v1/user/cancelMobile": return users.cancelMobile(request);
      case "user/cancelWxlogin": return users.logOut(request);
      case "user/bindInviteCode": return users.bindInviteCode(request);
      case "invite/wxInvite": return users.invite(request, "wx");
      case "invite/faceShare": return users.invite(request, "face");
      case "invite/inviteDetail": return users.invitees(request);
      case "user/apply": return content.apply(users.require(request, "user_id"), request);
      case "user/savePanicBuying": return payments.savePanicBuying(request);
      case "user/rebateDetail":
        users.require(request, "user_id");
        return content.rebates(request);
      case "user/getTakeoutOrder":
        users.require(request, "user_id");
        return content.takeoutOrders(request);
      case "user/getBawangcanOrder": return content.bawangcanOrders(request);
      case "v1/user/checkversion": return ok(content.version(request));
      // Payments
      case "v1/pay/getconfig": return payments.payConfig(request);
      case "v1/alipay/createorder": return payments.createOrder(request, "alipay");
      case "v1/wxpay/createorder": return payments.createOrder(request, "wxpay");
      case "v1/Wxpay/createCreditOrder": return payments.createOrder(request, "credit");
      case "v1/alipay/paysucess": return payments.confirmAliPay(request);
      case "v1/wxpay/paysucess": return payments.confirmWxPay(request);
      case "v1/Credit/myCredit": return payments.myCredit(request);
      case "v1/Credit/creditDetail": return payments.creditDetail(request);
      case "v1/Credit/getConfig": return payments.creditConfig(request);
      case "baofu/getCardList": return ok(content.list("banks", null));
      case "baofu/index": return payments.sign(request);
      case "v1/baofu/getUserGignStatus": return payments.signStatus(request);
      case "v1/baofu/getSignInfo": return payments.signInfo(request);
      case "v1/baofu/cancelSign": return payments.cancelSign(request);
      // Content
      case "v1/volcImage/getWanfalist": return ok(content.list("home", request.base()));
      case "v2/volcImage/getYqxjConfig": return ok(content.templates(request));
      case "video/getCategory": return ok(content.list("video_categories", request.base()));
      case "video/getVideoList": return ok(content.videos(request));
      case "Wallpaper/getCategray": return ok(content.wallpaperCategories());
      case "Wallpaper/imagesList": return ok(content.images(request));
      case "Wallpaper/searchImage": return ok(content.search(request));
      case "Wallpaper/getHotWord": return ok(content.list("hot_words", null));
      case "idea/getMaterial": return ok(content.materials(request));
      case "V1/notice/getNoticeList": return ok(content.notices(users.require(request, "user_id"), request));
      case "v1/notice/getMsgStatus": return ok(content.msgStatus(users.require(request, "user_id")));
      // Works
      case "v1/Material/upMaterial": return works.upload(request);
      case "v1/Material/getMaterialList": return works.materials(request);
      case "v1/feedback/addfeedback": return works.addFeedback(request);
      case "v1/image/saveUserData": return works.save(request);
      case "v1/image/getImageList": return works.list(request);
      case "v1/image/delimage": return works.remove(request, request.list("id"), "");
      case "artwork/remove": return works.remove(request, request.list("ids"), request.param("type"));
      case "Wallpaper/addPraiseImage": return works.like(request);
      case "Wallpaper/cancelPariseImage": return works.unlike(request);
      case "Wallpaper/getPariseList": return works.likes(request);
      // AI generation
      case "v2/volcImage/convertPhoto": return tasks.convertPhoto(request);
      case "v2/volcImage/faceswapai": return tasks.faceswapai(request);
      case "v1/volcImage/faceMovie": return tasks.faceMovie(request);
      case "idea/wordToImage": return tasks.wordToImage(request);
      case "v1/Credit/consume": return tasks.consume(request);
      case "v1/volcImage/faceMovieStatus": return tasks.status(request);
      case "video/imageToVideoStatus": return tasks.status(request);
      case "v1/index/getOwnAiInfo": return tasks.ownAiInfo(request);
      default:
        return null;
    }
  }

  /** A file this server serves: its content type and bytes. */
  static final class File {
    final String type;
    final byte[] bytes;

    File(String type, byte[] bytes) {
      this.type = type;
      this.bytes = bytes;
    }
  }

  /** A refused request: answered with status and the message, without data. */
  static final class Refused extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int status;

    Refused(int status, String message) {
      super(message);
      this.status = status;
    }
  }

  static Refused refuse(String message) {
    return new Refused(FAILED, message);
  }

  static Map<String, Object> ok(Object data) {
    return answer(OK, "ok", data);
  }

  static Map<String, Object> answer(int status, String message, Object data) {
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("status", status);
    answer.put("message", message);
    answer.put("data", data);
    return answer;
  }

  /** A map of the given keys and values, in order. */
  static Map<String, Object> map(Object... keysAndValues) {
    Map<String, Object> map = new LinkedHashMap<>();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      map.put((String) keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }

  /** A path on this server ("/files/...") as an absolute URL; other text as it is. */
  static String url(String base, String path) {
    return path.startsWith("/") ? base + path : path;
  }

  /** A page of items: page counts from 1, size items each. */
  static <T> List<T> page(List<T> items, String page, String size, int defaultSize) {
    int number = Math.max(1, number(page, 1));
    int count = Math.max(1, number(size, defaultSize));
    int from = Math.min(items.size(), (number - 1) * count);
    return items.subList(from, Math.min(items.size(), from + count));
  }

  static int number(String text, int fallback) {
    try {
      return (int) Double.parseDouble(text.trim());
    } catch (NumberFormatException e) {
      return fallback;
    }
  }

  static String now() {
    return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
  }
}
