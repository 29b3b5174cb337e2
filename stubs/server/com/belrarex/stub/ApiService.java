// Part of the stand-in servers (see StubServer): the app's API server. Every answer is the
// app's GSBaseResponse: {status, message, data}, status 200 for success.
package com.belrarex.stub;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ApiService {
  static final int OK = 200;
  static final int FAILED = 400;

  private final String appSignatureSha1;

  ApiService(String appSignatureSha1) {
    this.appSignatureSha1 = appSignatureSha1;
  }

  synchronized Object handle(String path, StubServer.Request request) {
    switch (path) {
      case "v1/video/huaqianjiSignVarify":
        Map<String, Object> verdict = new LinkedHashMap<>();
        verdict.put("verification_passed",
            appSignatureSha1.equalsIgnoreCase(request.param("sha1")) ? 1 : 0);
        return ok(verdict);
      default:
        return null;
    }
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
}
