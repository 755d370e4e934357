// Stand-in server for the weather (TianXingWeatherService), elevation (AltitudeService) and drawing-video
// (DrawVideoDao) APIs, which cannot be reached here. Answers are computed from the JSON files in
// stubs/server/data; routes are matched by the end of the path, so any base-URL prefix works.
// Start: java -cp <classes>:<gson.jar> stubs.server.StubServer 18080 [dataDir]
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class StubServer {
  private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
  private static final int[] BEAUFORT = {1, 6, 12, 20, 29, 39, 50, 62, 75, 89, 103, 118};
  private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00");
  private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

  private final HttpServer server;
  private final JsonObject weather;
  private final JsonArray elevations;
  private final JsonObject videos;
  private final Gson gson = new Gson();

  private StubServer(int port, File dataDir) throws IOException {
    weather = read(dataDir, "weather.json").getAsJsonObject();
    elevations = read(dataDir, "elevations.json").getAsJsonArray();
    videos = read(dataDir, "videos.json").getAsJsonObject();
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    server.setExecutor(Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "stub-server");
      t.setDaemon(true);
      return t;
    }));
    server.start();
  }

  /** Starts on the port (0: any free port) with the data files of stubs/server/data. */
  public static StubServer start(int port) throws IOException {
    return start(port, defaultDataDir());
  }

  public static StubServer start(int port, File dataDir) throws IOException {
    return new StubServer(port, dataDir);
  }

  public int getPort() {
    return server.getAddress().getPort();
  }

  /** The value for the lib_net.host setting, e.g. http://127.0.0.1:18080. */
  public String getUrl() {
    return "http://127.0.0.1:" + getPort();
  }

  public void stop() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
    StubServer s = args.length > 1 ? start(port, new File(args[1])) : start(port);
    System.out.println("StubServer on " + s.getUrl());
  }

  private static File defaultDataDir() {
    String set = System.getProperty("stubs.server.data");
    if (set != null) {
      return new File(set);
    }
    for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
      File data = new File(d, "stubs/server/data");
      if (data.isDirectory()) {
        return data;
      }
    }
    throw new IllegalStateException("stubs/server/data not found; set -Dstubs.server.data");
  }

  private static JsonElement read(File dir, String name) throws IOException {
    return JsonParser.parseString(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
  }

  private void handle(HttpExchange ex) throws IOException {
    try {
      String path = ex.getRequestURI().getPath();
      Map<String, String> q = query(ex.getRequestURI().getRawQuery());
      String base = "http://" + ex.getRequestHeaders().getFirst("Host");
      if (path.endsWith("/tianqi/index") || path.endsWith("/tianqi/hour")) {
        send(ex, 200, weather(q, path.endsWith("/hour")));
      } else if (path.endsWith("/v1/lookup")) {
        Object r = lookup(q.get("locations"));
        send(ex, r == null ? 400 : 200, r == null ? map("error", "Invalid locations") : r);
      } else if (path.endsWith("/getBsyVideos")) {
        send(ex, 200, videoList(q.get("pid"), base));
      } else if (path.endsWith("/getBsyVideoUrl")) {
        send(ex, 200, videoUrl(q.get("vid"), base));
      } else if (path.startsWith("/img/")) {
        image(ex, path);
      } else {
        send(ex, 404, map("error", "Not found"));
      }
    } catch (RuntimeException e) {
      send(ex, 500, map("error", String.valueOf(e)));
    } finally {
      ex.close();
    }
  }

  private Object weather(Map<String, String> q, boolean hourly) {
    String key = q.getOrDefault("key", "");
    JsonObject city = weather.getAsJsonObject("cities").getAsJsonObject(q.getOrDefault("city", "").trim());
    if (key.trim().isEmpty()) {
      return map("code", 230, "msg", "key错误或为空");
    }
    if (city == null) {
      return map("code", 250, "msg", "数据返回为空");
    }
    String name = q.get("city").trim();
    Map<String, Object> result;
    if (hourly) {
      result = area(name, city);
      List<Object> list = new ArrayList<>();
      LocalDateTime now = LocalDateTime.now();
      for (int i = 0; i < 24; i++) {
        LocalDateTime t = now.plusHours(i);
        int day = (int) (t.toLocalDate().toEpochDay() - now.toLocalDate().toEpochDay());
        JsonObject code = code(city, day);
        list.add(map("temp", temp(city, day, t.getHour()) + "℃", "time", t.format(HOUR),
            "weather", code.get("name").getAsString(), "weathercode", codeName(city, day),
            "wind", city.get("wind").getAsString(), "windsc", windsc(city)));
      }
      result.put("list", list);
    } else if ("7".equals(q.get("type"))) {
      result = area(name, city);
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < 7; i++) {
        list.add(day(city, i));
      }
      result.put("list", list);
    } else if ("1".equals(q.getOrDefault("type", "1"))) {
      result = area(name, city);
      result.putAll(day(city, 0));
      result.put("alarmlist", new ArrayList<>());
    } else {
      return map("code", 240, "msg", "参数错误");
    }
    return map("code", 200, "msg", "success", "result", result);
  }

  private Map<String, Object> area(String name, JsonObject city) {
    return map("area", name, "areaid", city.get("areaid").getAsString(), "province", city.get("province").getAsString());
  }

  private Map<String, Object> day(JsonObject city, int i) {
    LocalDate date = LocalDate.now().plusDays(i);
    JsonObject code = code(city, i);
    LocalTime sunset = LocalTime.parse(city.get("sunset").getAsString());
    return map("date", date.toString(), "week", WEEK[date.getDayOfWeek().getValue() - 1],
        "weather", code.get("name").getAsString(), "weatherimg", codeName(city, i) + ".png",
        "weathercode", codeName(city, i), "real", temp(city, i, LocalTime.now().getHour()) + "℃",
        "lowest", low(city, i) + "℃", "highest", high(city, i) + "℃", "wind", city.get("wind").getAsString(),
        "windspeed", city.get("windspeed").getAsString(), "windsc", windsc(city),
        "sunrise", city.get("sunrise").getAsString(), "sunset", sunset.format(TIME),
        "moonrise", sunset.plusMinutes(50L * i).format(TIME), "moondown", sunset.plusMinutes(50L * i + 720).format(TIME),
        "pcpn", code.get("pcpn").getAsString(), "uv_index", code.get("uv").getAsString(),
        "vis", String.valueOf(Math.max(1, city.get("vis").getAsInt() + code.get("dt").getAsInt() * 2)),
        "humidity", String.valueOf(Math.min(100, city.get("humidity").getAsInt() - code.get("dt").getAsInt() * 8)),
        "tips", code.get("tips").getAsString());
  }

  private String codeName(JsonObject city, int day) {
    JsonArray days = city.getAsJsonArray("days");
    return days.get(day % days.size()).getAsString();
  }

  private JsonObject code(JsonObject city, int day) {
    return weather.getAsJsonObject("codes").getAsJsonObject(codeName(city, day));
  }

  private int low(JsonObject city, int day) {
    return city.get("low").getAsInt() + code(city, day).get("dt").getAsInt() / 2;
  }

  private int high(JsonObject city, int day) {
    return city.get("high").getAsInt() + code(city, day).get("dt").getAsInt();
  }

  /** Lowest at 5 o'clock, highest at 14 o'clock, cosine in between. */
  private int temp(JsonObject city, int day, int hour) {
    double f = hour >= 5 && hour <= 14 ? (1 - Math.cos(Math.PI * (hour - 5) / 9)) / 2
        : (1 + Math.cos(Math.PI * ((hour + 24 - 14) % 24) / 15)) / 2;
    return (int) Math.round(low(city, day) + (high(city, day) - low(city, day)) * f);
  }

  private String windsc(JsonObject city) {
    int speed = city.get("windspeed").getAsInt();
    int level = 0;
    while (level < BEAUFORT.length && speed >= BEAUFORT[level]) {
      level++;
    }
    return level + "级";
  }

  private Object lookup(String locations) {
    if (locations == null || locations.trim().isEmpty()) {
      return null;
    }
    List<Object> results = new ArrayList<>();
    for (String loc : locations.split("\\|")) {
      String[] p = loc.split(",");
      double lat;
      double lng;
      try {
        lat = Double.parseDouble(p[0].trim());
        lng = Double.parseDouble(p[1].trim());
      } catch (RuntimeException e) {
        return null;
      }
      if (p.length != 2 || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
        return null;
      }
      JsonObject best = null;
      double bestKm = Double.MAX_VALUE;
      for (JsonElement e : elevations) {
        JsonObject point = e.getAsJsonObject();
        double km = distanceKm(lat, lng, point.get("lat").getAsDouble(), point.get("lng").getAsDouble());
        if (km < bestKm) {
          bestKm = km;
          best = point;
        }
      }
      results.add(map("latitude", lat, "longitude", lng, "elevation", best == null ? 0 : best.get("elevation").getAsInt()));
    }
    return map("results", results);
  }

  private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLng = Math.toRadians(lng2 - lng1);
    double a = Math.pow(Math.sin(dLat / 2), 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
    return 6371 * 2 * Math.asin(Math.sqrt(a));
  }

  private Object videoList(String pid, String base) {
    JsonObject pids = videos.getAsJsonObject("pids");
    List<Object> list = new ArrayList<>();
    int id = 0;
    for (Map.Entry<String, JsonElement> group : pids.entrySet()) {
      JsonArray titles = group.getValue().getAsJsonObject().getAsJsonArray("titles");
      for (int i = 0; i < titles.size(); i++) {
        id++;
        if (group.getKey().equals(pid)) {
          String vid = pid + "_p" + (i + 1);
          LocalDateTime created = LocalDate.parse(videos.get("since").getAsString()).plusDays(id).atTime(9, 0);
          list.add(map("badge", group.getValue().getAsJsonObject().get("badge").getAsString(),
              "create_time", created.toString().replace('T', ' ') + ":00", "desc", "", "id", id, "img", "",
              "img_oss_id", base + "/img/" + vid + ".png", "pid", pid, "status", 1,
              "title", titles.get(i).getAsString(), "url", base + "/play/" + vid + ".mp4", "vid", vid,
              "weight", titles.size() - i));
        }
      }
    }
    if (pid == null || !pids.has(pid)) {
      return map("code", 404, "msg", "分类不存在", "data", map("search_lists", list, "total", 0));
    }
    return map("code", 200, "msg", "ok", "data", map("search_lists", list, "total", list.size()));
  }

  private Object videoUrl(String vid, String base) {
    int cut = vid == null ? -1 : vid.lastIndexOf("_p");
    JsonObject group = cut < 0 ? null : videos.getAsJsonObject("pids").getAsJsonObject(vid.substring(0, cut));
    try {
      int n = Integer.parseInt(vid.substring(cut + 2));
      if (group != null && n >= 1 && n <= group.getAsJsonArray("titles").size()) {
        return map("code", 200, "msg", "ok", "data", base + "/play/" + vid + ".mp4");
      }
    } catch (RuntimeException ignored) {
      // falls through to the no-such-video answer
    }
    return map("code", 404, "msg", "视频不存在", "data", "");
  }

  /** A 24x24 thumbnail of one colour derived from the name. */
  private void image(HttpExchange ex, String path) throws IOException {
    BufferedImage img = new BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB);
    int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
    for (int x = 0; x < 24; x++) {
      for (int y = 0; y < 24; y++) {
        img.setRGB(x, y, rgb);
      }
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(img, "png", out);
    ex.getResponseHeaders().set("Content-Type", "image/png");
    write(ex, 200, out.toByteArray());
  }

  private void send(HttpExchange ex, int status, Object body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    write(ex, status, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
  }

  private static void write(HttpExchange ex, int status, byte[] bytes) throws IOException {
    ex.sendResponseHeaders(status, bytes.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(bytes);
    }
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> q = new HashMap<>();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        int eq = pair.indexOf('=');
        String k = eq < 0 ? pair : pair.substring(0, eq);
        String v = eq < 0 ? "" : pair.substring(eq + 1);
        try {
          q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        } catch (IOException e) {
          throw new IllegalArgumentException(e);
        }
      }
    }
    return q;
  }

  private static Map<String, Object> map(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) {
      m.put((String) kv[i], kv[i + 1]);
    }
    return m;
  }
}
