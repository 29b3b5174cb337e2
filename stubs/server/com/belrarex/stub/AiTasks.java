// Part of the stand-in servers (see StubServer): the AI generator's stand-in (the generator is
// not rebuilt). Photo conversion and face swap answer the input image; jobs are tasks that run
// until their second status query (or 3 s), then hold a result URL and join the user's works.
// Jobs are paid for by VIP or credits, else refused with the app's quota codes.
package com.belrarex.stub;

import static com.belrarex.stub.ApiService.map;
import static com.belrarex.stub.ApiService.ok;
import static com.belrarex.stub.ApiService.refuse;
import static com.belrarex.stub.ApiService.url;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AiTasks {
  static final int NEEDS_VIP = 101;
  static final int TOO_FEW_CREDITS = 102;
  static final int VIP_TOO_FEW_CREDITS = 103;
  static final int TASK_TYPE_IMAGE = 1;
  static final int TASK_TYPE_KEYWORD_VIDEO = 2;
  static final int TASK_TYPE_TEMPLATE_VIDEO = 3;
  static final long TASK_RUN_MS = 3000;

  /** A generation task: type 1 makes an image, other types a video. */
  static final class Task {
    final String id;
    final Users.User user;
    final int type;
    final String title;
    final String result;
    final long startedAt = System.currentTimeMillis();
    final String createdAt = ApiService.now();
    int queries;
    boolean done;

    Task(String id, Users.User user, int type, String title, String result) {
      this.id = id;
      this.user = user;
      this.type = type;
      this.title = title;
      this.result = result;
    }
  }

  private final Content content;
  private final Users users;
  private final Works works;
  private final Map<String, Task> tasks = new LinkedHashMap<>();

  AiTasks(Content content, Users users, Works works) {
    this.content = content;
    this.users = users;
    this.works = works;
  }

  /**
   * Pays for a job. Generation (vipFree) is free for VIP users; otherwise the job costs credits.
   * Short of credits: 101 (needs VIP) when the user has none and isn't VIP, 102 when a non-VIP
   * user has too few, 103 when a VIP user has too few for a credit-only job.
   */
  private void charge(Users.User user, int cost, boolean vipFree, String job) {
    if (vipFree && user.isVip()) {
      return;
    }
    int credits = user.credits();
    if (credits >= cost) {
      user.spendCredits(cost, job);
    } else if (user.isVip()) {
      throw new ApiService.Refused(VIP_TOO_FEW_CREDITS, "宝贝不足，请购买宝贝");
    } else if (credits == 0) {
      throw new ApiService.Refused(NEEDS_VIP, "开通会员即可使用" + job);
    } else {
      throw new ApiService.Refused(TOO_FEW_CREDITS, "宝贝不足，还需" + (cost - credits) + "个宝贝");
    }
  }

  private Task start(Users.User user, int type, String title, String result) {
    Task task = new Task("T" + (tasks.size() + 1) + "-" + System.currentTimeMillis(), user, type, title, result);
    tasks.put(task.id, task);
    return task;
  }

  /** A status query: the task is done from its second query or once it has run long enough. */
  private void query(Task task) {
    task.queries++;
    if (!task.done && (task.queries >= 2 || System.currentTimeMillis() - task.startedAt >= TASK_RUN_MS)) {
      task.done = true;
      works.add(task.user, task.type == TASK_TYPE_IMAGE ? "1" : "3", List.of(task.result), task.title);
    }
  }

  /** Old-photo repair: the first image of images_list comes back as the result. */
  Object convertPhoto(StubServer.Request request) {
    Users.User user = users.byDevice(request.param("androdid"));
    if (user == null) {
      throw refuse("用户不存在");
    }
    List<String> images = request.list("images_list");
    byte[] image = photo(images);
    charge(user, content.cost("convertPhoto"), true, "老照片修复");
    String path = works.store(image, "image/jpeg", "result.jpg");
    return ok(map("image", images.get(0), "img_url", url(request.base(), path), "code", ApiService.OK, "msg", "ok"));
  }

  /** The first base64 photo of images, refused when there is none. */
  private static byte[] photo(List<String> images) {
    byte[] image;
    try {
      image = images.isEmpty() ? new byte[0] : Base64.getMimeDecoder().decode(images.get(0));
    } catch (IllegalArgumentException e) {
      image = new byte[0];
    }
    if (image.length == 0) {
      throw refuse("图片无效");
    }
    return image;
  }

  /** Face swap of the photo with the style or template named: an image task, answered at once. */
  Object faceswapai(StubServer.Request request) {
    Users.User user = users.require(request, "user_id");
    byte[] image = photo(List.of(request.param("image")));
    charge(user, content.cost("faceswapai"), true, "AI换脸");
    Task task = start(user, TASK_TYPE_IMAGE, request.param("template"), works.store(image, "image/png", null));
    return ok(map("image", request.param("image"), "task_id", task.id, "code", ApiService.OK, "msg", "ok"));
  }

  /** A face movie of the photos: the template video named (type 3), else the keyword's (type 2). */
  Object faceMovie(StubServer.Request request) {
    Users.User user = users.require(request, "user_id");
    byte[] image = photo(request.list("images_list"));
    charge(user, content.cost("视频特效"), true, "视频特效");
    String video = request.param("video_url");
    String keyword = request.param("keyword");
    Task task = video.isEmpty()
        ? start(user, TASK_TYPE_KEYWORD_VIDEO, keyword, works.store(image, "image/png", null))
        : start(user, TASK_TYPE_TEMPLATE_VIDEO, keyword.isEmpty() ? "视频特效" : keyword, video);
    return ok(map("task_id", task.id, "job_id", task.id, "code", ApiService.OK, "msg", "ok"));
  }

  /** The titles of all tasks (the style, template or keyword each request named), oldest first. */
  List<String> titles() {
    List<String> titles = new ArrayList<>();
    tasks.values().forEach(task -> titles.add(task.title));
    return titles;
  }

  Object wordToImage(StubServer.Request request) {
    Users.User user = users.require(request, "user_id");
    String keyword = request.param("keyword").trim();
    if (keyword.isEmpty()) {
      throw refuse("请输入关键词");
    }
    charge(user, content.cost("wordToImage"), true, "文字制图");
    Task task = start(user, TASK_TYPE_IMAGE, keyword, "/files/result.png");
    return ok(map("task_id", task.id, "keyword", keyword, "img_size", request.param("img_size")));
  }

  /** Spends credits on a job (type, e.g. 姓氏头像) that the app does itself; starts no task. */
  Object consume(StubServer.Request request) {
    Users.User user = users.require(request, "mid");
    String job = request.param("type");
    int cost = content.cost(job);
    if (cost < 0) {
      throw refuse("未知的消费类型");
    }
    charge(user, cost, false, job);
    return ok(map("code", ApiService.OK, "msg", "ok", "credits", user.credits()));
  }

  private Map<String, Object> status(Task task, String base) {
    String result = task.done ? url(base, task.result) : "";
    return map("task_id", task.id, "status", task.done ? "SUCCEEDED" : "RUNNING",
        "progress", task.done ? 100 : 50, "video_url", result, "file_url", result);
  }

  /** faceMovieStatus (multipart) and imageToVideoStatus: one task's progress and result. */
  Object status(StubServer.Request request) {
    String id = request.param("task_id");
    if (id.isEmpty()) {
      throw refuse("缺少任务ID");
    }
    Task task = tasks.get(id);
    if (task == null) {
      throw refuse("任务不存在");
    }
    query(task);
    return ok(status(task, request.base()));
  }

  /** The user's tasks of task_type (all when 0), newest first; listing them is a status query. */
  Object ownAiInfo(StubServer.Request request) {
    Users.User user = users.require(request, "user_id");
    int type = ApiService.number(request.param("task_type"), 0);
    List<Map<String, Object>> list = new ArrayList<>();
    for (Task task : tasks.values()) {
      if (task.user == user && (type == 0 || task.type == type)) {
        query(task);
        list.add(0, map("task_id", task.id, "task_type", task.type, "title", task.title,
            "taskStatus", task.done ? "SUCCEEDED" : "RUNNING", "fileUrl", task.done ? url(request.base(), task.result) : "",
            "created_at", task.createdAt));
      }
    }
    return ok(ApiService.page(list, request.param("page"), request.param("page_size"), 20));
  }
}
