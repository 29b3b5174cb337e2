// Part of the stand-in servers (see StubServer): the API's payments. Orders for VIP plans and
// credit tiers (plans from the data file), paid only when the gateway says so (markPaid) and
// granted once: VIP when the app confirms, credits on the gateway's notice; the credit wallet;
// bank-card auto-debit signing.
package com.belrarex.stub;

import static com.belrarex.stub.ApiService.answer;
import static com.belrarex.stub.ApiService.map;
import static com.belrarex.stub.ApiService.ok;
import static com.belrarex.stub.ApiService.refuse;
import static com.belrarex.stub.ApiService.url;

import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Payments {
  static final String FOREVER = "2099-12-31";

  /** An order: kind vip, credit, sign (bank signing's first debit) or panic (a saved flash sale). */
  static final class Order {
    final String orderNum;
    final String kind;
    final Users.User user;
    final JsonObject plan;
    boolean paid;
    boolean granted;

    Order(String orderNum, String kind, Users.User user, JsonObject plan) {
      this.orderNum = orderNum;
      this.kind = kind;
      this.user = user;
      this.plan = plan;
    }
  }

  /** A bank-card signing: status 0 waiting for its first debit, 1 signed, 2 cancelled. */
  static final class Signing {
    final int id;
    final Order order;
    final JsonObject bank;
    final String username;
    final String createdAt = ApiService.now();
    int status;

    Signing(int id, Order order, JsonObject bank, String username) {
      this.id = id;
      this.order = order;
      this.bank = bank;
      this.username = username;
    }
  }

  private final Content content;
  private final Users users;
  private final Map<String, Order> orders = new HashMap<>();
  private final List<Signing> signings = new ArrayList<>();
  private long orderCount;

  Payments(Content content, Users users) {
    this.content = content;
    this.users = users;
  }

  /** 28 digits: the time, then a counter, so every order number is new. */
  private Order newOrder(String kind, Users.User user, JsonObject plan) {
    String orderNum = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(LocalDateTime.now())
        + String.format("%014d", ++orderCount);
    Order order = new Order(orderNum, kind, user, plan);
    orders.put(orderNum, order);
    return order;
  }

  /** A credit order is granted here: the app takes WeChat's answer and never confirms it. */
  boolean markPaid(String orderNum) {
    Order order = orders.get(orderNum);
    if (order != null) {
      order.paid = true;
      if (order.kind.equals("credit")) {
        grant(order);
      }
    }
    return order != null;
  }

  /** Grants a paid order once: a credit tier's credits, or a VIP plan's time and credits. */
  private void grant(Order order) {
    if (order.granted || !order.paid) {
      return;
    }
    order.granted = true;
    Users.User user = order.user;
    if (order.kind.equals("credit")) {
      user.addCredits(order.plan.get("num").getAsInt(), "buy", "购买" + order.plan.get("desc").getAsString());
    } else if (order.kind.equals("vip") || order.kind.equals("sign")) {
      int days = order.plan.get("days").getAsInt();
      if (days < 0) {
        user.vipDate = FOREVER;
      } else if (!user.vipDate.equals(FOREVER)) {
        LocalDate from = user.isVip() ? LocalDate.parse(user.vipDate) : LocalDate.now();
        user.vipDate = from.plusDays(days).toString();
      }
      user.addCredits(order.plan.get("credits").getAsInt(), "vip", "开通会员赠送");
    }
  }

  Object payConfig(StubServer.Request request) {
    return ok(map("data", Content.absolute(content.data.get("pay"), request.base())));
  }

  /** channel alipay or wxpay (VIP plans) or credit (credit tiers, paid by WeChat). */
  Object createOrder(StubServer.Request request, String channel) {
    Users.User user = users.require(request, "user_id");
    String code = request.param("code");
    JsonObject plan = channel.equals("credit") ? content.creditTier(code)
        : content.plan(channel.equals("alipay") ? "alipay_conf" : "weixin_conf", code);
    if (plan == null && !channel.equals("credit")) {
      plan = content.plan(channel.equals("alipay") ? "weixin_conf" : "alipay_conf", code);
    }
    if (plan == null) {
      throw refuse("套餐不存在");
    }
    String money = plan.get("money").getAsString();
    if (!isMoney(request.param("money")) || new BigDecimal(request.param("money")).compareTo(new BigDecimal(money)) != 0) {
      throw refuse("订单金额不符");
    }
    Order order = newOrder(channel.equals("credit") ? "credit" : "vip", user, plan);
    if (!channel.equals("alipay")) {
      return ok(map("order_num", order.orderNum));
    }
    String subject = URLEncoder.encode(plan.get("desc").getAsString(), StandardCharsets.UTF_8);
    // The order string puts out_trade_no, total_amount and subject in as plain parameters and
    // carries no sign. Alipay's own app-payment order string carries a sign and puts the trade
    // fields inside biz_content.
    String body = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no="
        + order.orderNum + "&total_amount=" + money + "&subject=" + subject;
    return ok(map("order_num", order.orderNum, "body", body));
  }

  private static boolean isMoney(String text) {
    return text.matches("\\d+(\\.\\d+)?");
  }

  /** The order the request names (order_num), when it is the requesting user's (user_id, if sent). */
  private Order order(StubServer.Request request) {
    Order order = orders.get(request.param("order_num"));
    String userId = request.param("user_id");
    if (order == null || (!userId.isEmpty() && !userId.equals(String.valueOf(order.user.id)))) {
      throw refuse("订单不存在");
    }
    return order;
  }

  Object confirmAliPay(StubServer.Request request) {
    Order order = order(request);
    if (!order.paid) {
      return answer(ApiService.FAILED, "订单未支付", null);
    }
    grant(order);
    return ok(map("order_num", order.orderNum, "body", "", "trade_status", "TRADE_SUCCESS"));
  }

  Object confirmWxPay(StubServer.Request request) {
    Order order = order(request);
    if (!order.paid) {
      return answer(ApiService.FAILED, "订单未支付", map("order_num", order.orderNum, "trade_state", "NOTPAY"));
    }
    grant(order);
    return ok(map("order_num", order.orderNum, "trade_state", "SUCCESS"));
  }

  Object savePanicBuying(StubServer.Request request) {
    Users.User user = users.require(request, "user_id");
    JsonObject fields = request.body.deepCopy();
    return ok(map("order_num", newOrder("panic", user, fields).orderNum));
  }

  // The credit wallet: the credit endpoints name the user "mid".

  Object myCredit(StubServer.Request request) {
    Users.User user = users.require(request, "mid");
    return ok(map("total", user.credits(), "vip_num", user.credits("vip"), "buy_num", user.credits("buy"),
        "give_num", user.credits("give")));
  }

  /** Records of type 0 (all), 1 (income) or -1 (spending), newest first. */
  Object creditDetail(StubServer.Request request) {
    Users.User user = users.require(request, "mid");
    int type = ApiService.number(request.param("type"), 0);
    List<Map<String, Object>> records = new ArrayList<>();
    for (Map<String, Object> record : user.creditRecords) {
      if (type == 0 || (type == 1) == ((int) record.get("type") == 1)) {
        records.add(record);
      }
    }
    return ok(ApiService.page(records, request.param("page"), request.param("size"), 100));
  }

  Object creditConfig(StubServer.Request request) {
    return ok(content.data.get("credit_config"));
  }

  // Bank-card auto-debit signing (Baofu).

  Object sign(StubServer.Request request) {
    Users.User user = users.require(request, "user_id");
    if (request.param("username").trim().isEmpty()) {
      throw refuse("请输入姓名");
    }
    if (!request.param("idcard").matches("\\d{17}[\\dXx]")) {
      throw refuse("身份证号格式不正确");
    }
    JsonObject bank = content.bank(request.param("card_code"));
    if (bank == null) {
      throw refuse("不支持该银行");
    }
    JsonObject plan = content.planByProduct(request.param("product_id"));
    if (plan == null) {
      throw refuse("套餐不存在");
    }
    Signing signing = new Signing(signings.size() + 1, newOrder("sign", user, plan), bank, request.param("username"));
    signings.add(signing);
    return ok(map("url", request.base() + "/auto-pay?sign_id=" + signing.id, "sign_id", signing.id,
        "order_num", signing.order.orderNum));
  }

  private Signing latestSigning(Users.User user) {
    for (int i = signings.size() - 1; i >= 0; i--) {
      if (signings.get(i).order.user == user) {
        return signings.get(i);
      }
    }
    return null;
  }

  /** Status 1 once the signing's first debit is paid, which grants its plan. */
  Object signStatus(StubServer.Request request) {
    Users.User user = users.require(request, "user_id");
    Signing signing = latestSigning(user);
    if (signing != null && signing.status == 0 && signing.order.paid) {
      signing.status = 1;
      grant(signing.order);
    }
    JsonObject xieyi = content.data.getAsJsonObject("pay").getAsJsonObject("xieyi");
    return ok(map("status", signing == null ? 0 : signing.status, "sign_id", signing == null ? 0 : signing.id,
        "bangka", url(request.base(), xieyi.get("bangka").getAsString()),
        "pay_hebing", url(request.base(), xieyi.get("pay_hebing").getAsString())));
  }

  Object signInfo(StubServer.Request request) {
    Signing signing = latestSigning(users.require(request, "user_id"));
    if (signing == null) {
      throw refuse("暂无签约信息");
    }
    JsonObject plan = signing.order.plan;
    return ok(map("sign_id", signing.id, "status", signing.status, "username", signing.username,
        "bank_name", signing.bank.get("name").getAsString(), "card_code", signing.bank.get("code").getAsString(),
        "product_id", plan.get("product_id").getAsString(), "money", plan.get("money").getAsString(),
        "sign_money", plan.getAsJsonObject("signpay").get("money").getAsString(), "created_at", signing.createdAt));
  }

  Object cancelSign(StubServer.Request request) {
    Users.User user = users.require(request, "user_id");
    int id = ApiService.number(request.param("sign_id"), -1);
    for (Signing signing : signings) {
      if (signing.id == id && signing.order.user == user && signing.status == 1) {
        signing.status = 2;
        return ok(map("sign_id", id, "status", 2));
      }
    }
    throw refuse("签约不存在或已取消");
  }
}
