// Part of the stand-in servers (see StubServer): the refund service. It holds members (a mobile
// number, VIP start and end dates, and the order numbers they paid with) and records refund
// applications.
package com.belrarex.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RefundService {
  static final int FOUND = 10200;
  static final int NOT_FOUND = 10404;

  /** A member and the orders it paid with. */
  public static final class Member {
    final String mobile;
    final String vipStart;
    final String vipEnd;
    final List<String> orders;

    Member(String mobile, String vipStart, String vipEnd, List<String> orders) {
      this.mobile = mobile;
      this.vipStart = vipStart;
      this.vipEnd = vipEnd;
      this.orders = orders;
    }
  }

  private final List<Member> members = new ArrayList<>();
  /** The applications received, each as its fields. */
  public final List<Map<String, String>> applications = new ArrayList<>();

  public synchronized void addMember(String mobile, String vipStart, String vipEnd, String... orders) {
    members.add(new Member(mobile, vipStart, vipEnd, List.of(orders)));
  }

  synchronized Object handle(String path, StubServer.Request request) {
    switch (path) {
      case "h5/huaqianji/v1/index/memberVipInfo":
        Member member = find(request.param("mobile"), request.param("pay_order_no"));
        if (member == null) {
          return answer(NOT_FOUND, "未查询到会员信息", null);
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("vip_start", member.vipStart);
        data.put("vip_end", member.vipEnd);
        return answer(FOUND, "ok", data);
      case "h5/huaqianji/v1/index/memberApplyRefund":
        String mobile = request.param("mobile");
        String type = request.param("type");
        String order = request.param("pay_order_no");
        Member applicant = "2".equals(type) ? find("", order) : find(mobile, "");
        if (mobile.isEmpty() || applicant == null) {
          return answer(NOT_FOUND, "未查询到可退款的会员", null);
        }
        Map<String, String> application = new LinkedHashMap<>();
        application.put("mobile", mobile);
        application.put("type", type);
        application.put("source", request.param("source"));
        application.put("pay_order_no", order);
        application.put("channel", request.header("channel"));
        applications.add(application);
        return answer(FOUND, "退款申请已提交", null);
      default:
        return null;
    }
  }

  private Member find(String mobile, String order) {
    for (Member member : members) {
      if ((!mobile.isEmpty() && member.mobile.equals(mobile))
          || (!order.isEmpty() && member.orders.contains(order))) {
        return member;
      }
    }
    return null;
  }

  private static Map<String, Object> answer(int code, String message, Object data) {
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("code", code);
    answer.put("message", message);
    answer.put("data", data);
    return answer;
  }
}
