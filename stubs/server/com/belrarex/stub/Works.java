// Part of the stand-in servers (see StubServer): what users upload and make. Uploaded files
// (kept in memory, served under /files/up/), materials, feedback, works and wallpaper likes;
// also serves the data file's files (stubs/server/data/files) under /files/.
package com.belrarex.stub;

import static com.belrarex.stub.ApiService.map;
import static com.belrarex.stub.ApiService.ok;
import static com.belrarex.stub.ApiService.refuse;
import static com.belrarex.stub.ApiService.url;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Works {
  /** A work: dataType 3 holds one URL (a video), other types a list of image URLs. */
  static final class Work {
    final int id;
    final Users.User user;
    final String type;
    final List<String> images;
    final String title;
    final String createdAt = ApiService.now();

    Work(int id, Users.User user, String type, List<String> images, String title) {
      this.id = id;
      this.user = user;
      this.type = type;
      this.images = images;
      this.title = title;
    }
  }

  private final Content content;
  private final Users users;
  private final Map<String, ApiService.File> uploads = new HashMap<>();
  private final List<Map<String, Object>> materials = new ArrayList<>();
  private final List<Map<String, Object>> feedback = new ArrayList<>();
  private final List<Work> works = new ArrayList<>();
  /** Likes: user id and wallpaper id. */
  private final List<int[]> likes = new ArrayList<>();
  private int nextId = 1;

  Works(Content content, Users users) {
    this.content = content;
    this.users = users;
  }

  /** An uploaded file, else one of stubs/server/data/files; null when neither. */
  ApiService.File file(String path) {
    if (uploads.containsKey(path)) {
      return uploads.get(path);
    }
    Path dir = StubServer.dataDir().resolve("files");
    Path file = dir.resolve(path.substring("/files/".length())).normalize();
    if (!file.startsWith(dir) || !Files.isRegularFile(file)) {
      return null;
    }
    String name = file.getFileName().toString();
    String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
        : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    try {
      return new ApiService.File(type, Files.readAllBytes(file));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Keeps bytes as a file this server serves; returns its path. */
  String store(byte[] bytes, String type, String filename) {
    String extension = filename != null && filename.matches(".*\\.\\w{1,5}")
        ? filename.substring(filename.lastIndexOf('.')) : type.startsWith("image/") ? ".png" : "";
    String path = "/files/up/" + nextId++ + extension;
    uploads.put(path, new ApiService.File(type, bytes));
    return path;
  }

  /** A base64 image (as the generator's stand-in answers) kept as a file; URLs stay as they are. */
  private String storeIfBase64(String image) {
    if (image.startsWith("http") || image.startsWith("/")) {
      return image;
    }
    try {
      return store(Base64.getMimeDecoder().decode(image), "image/png", null);
    } catch (IllegalArgumentException e) {
      throw refuse("图片无效");
    }
  }

  // Materials (uploaded videos).

  Object upload(StubServer.Request request) {
    Users.User user = users.require(request, "user_id");
    StubServer.Part part = request.parts.get("image");
    if (part == null || part.filename == null || part.bytes.length == 0) {
      throw refuse("请选择要上传的文件");
    }
    String path = store(part.bytes, part.type, part.filename);
    String cover = part.type.startsWith("image/") ? path : "/files/cover.png";
    Map<String, Object> material = map("id", nextId++, "user_id", user.id, "cover", cover, "url", path,
        "created_at", ApiService.now());
    materials.add(0, material);
    return ok(map("id", material.get("id"), "cover", url(request.base(), cover), "url", url(request.base(), path)));
  }

  Object materials(StubServer.Request request) {
    Users.User user = users.require(request, "user_id");
    List<Map<String, Object>> list = new ArrayList<>();
    for (Map<String, Object> material : materials) {
      if (material.get("user_id").equals(user.id)) {
        list.add(map("id", material.get("id"), "cover", url(request.base(), (String) material.get("cover")),
            "url", url(request.base(), (String) material.get("url")), "created_at", material.get("created_at")));
      }
    }
    return ok(ApiService.page(list, request.param("page"), request.param("size"), 10));
  }

  // Feedback.

  Object addFeedback(StubServer.Request request) {
    Users.User user = users.require(request, "user_id");
    if (request.param("content").trim().isEmpty()) {
      throw refuse("请填写反馈内容");
    }
    List<String> images = new ArrayList<>();
    for (int i = 1; i <= 3; i++) {
      StubServer.Part part = request.parts.get("image" + i);
      if (part != null && part.bytes.length > 0) {
        images.add(url(request.base(), store(part.bytes, part.type, part.filename)));
      }
    }
    int id = nextId++;
    feedback.add(map("id", id, "user_id", user.id, "content", request.param("content"),
        "mobile", request.param("mobile"), "images", images, "created_at", ApiService.now()));
    return ok(map("id", id));
  }

  List<Map<String, Object>> feedback() {
    return new ArrayList<>(feedback);
  }

  // Works.

  Work add(Users.User user, String type, List<String> images, String title) {
    Work work = new Work(nextId++, user, type, images, title);
    works.add(0, work);
    return work;
  }

  /** Saves a work: image is a list (type "1") or one URL; base64 images are kept as files. */
  Object save(StubServer.Request request) {
    Users.User user = users.require(request, "user_id");
    List<String> images = new ArrayList<>();
    JsonElement image = request.body.get("image");
    if (image != null && image.isJsonArray()) {
      image.getAsJsonArray().forEach(item -> images.add(storeIfBase64(item.getAsString())));
    } else if (!request.param("image").isEmpty()) {
      images.add(storeIfBase64(request.param("image")));
    }
    if (images.isEmpty()) {
      throw refuse("缺少作品图片");
    }
    return ok(map("id", add(user, request.param("type"), images, request.param("title")).id));
  }

  /** The user's works of a type, newest first, as the app's list: dataType and image. */
  Object list(StubServer.Request request) {
    Users.User user = users.require(request, "user_id");
    String type = request.param("type");
    List<Map<String, Object>> list = new ArrayList<>();
    for (Work work : works) {
      if (work.user == user && (type.isEmpty() || work.type.equals(type))) {
        List<String> urls = new ArrayList<>();
        work.images.forEach(image -> urls.add(url(request.base(), image)));
        int dataType = work.type.equals("3") ? 3 : ApiService.number(work.type, 1);
        list.add(map("id", work.id, "dataType", dataType, "type", work.type, "title", work.title,
            "image", dataType == 3 ? urls.get(0) : StubServer.GSON.toJson(urls), "created_at", work.createdAt));
      }
    }
    return ok(ApiService.page(list, request.param("page"), request.param("size"), 100));
  }

  /** Deletes the user's works with these ids (and of this type, when given). */
  Object remove(StubServer.Request request, List<String> ids, String type) {
    Users.User user = users.require(request, "user_id");
    if (ids.isEmpty()) {
      throw refuse("请选择要删除的作品");
    }
    int before = works.size();
    works.removeIf(work -> work.user == user && ids.contains(String.valueOf(work.id))
        && (type.isEmpty() || work.type.equals(type)));
    if (works.size() == before) {
      throw refuse("作品不存在");
    }
    return ok(map("count", before - works.size()));
  }

  // Likes of wallpapers.

  private int[] like(Users.User user, int imageId) {
    return likes.stream().filter(l -> l[0] == user.id && l[1] == imageId).findFirst().orElse(null);
  }

  Object like(StubServer.Request request) {
    Users.User user = users.require(request, "user_id");
    JsonObject image = content.image(request.param("image_id"));
    if (image == null) {
      throw refuse("图片不存在");
    }
    int id = image.get("id").getAsInt();
    if (like(user, id) != null) {
      throw refuse("已经点过赞了");
    }
    likes.add(0, new int[] {user.id, id});
    return ok(map("image_id", id));
  }

  Object unlike(StubServer.Request request) {
    Users.User user = users.require(request, "user_id");
    int[] like = like(user, ApiService.number(request.param("image_id"), -1));
    if (like == null) {
      throw refuse("尚未点赞");
    }
    likes.remove(like);
    return ok(map("image_id", like[1]));
  }

  Object likes(StubServer.Request request) {
    Users.User user = users.require(request, "user_id");
    List<JsonElement> list = new ArrayList<>();
    for (int[] like : likes) {
      if (like[0] == user.id) {
        list.add(Content.absolute(content.image(String.valueOf(like[1])), request.base()));
      }
    }
    return ok(ApiService.page(list, request.param("page"), request.param("size"), 100));
  }
}
