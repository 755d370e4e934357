// Stand-in server for the weather (TianXingWeatherService), elevation (AltitudeService) and drawing-video
// (DrawVideoDao) APIs, which cannot be reached here. Answers hold only the fields the app reads, computed
// from the JSON files in stubs/server/data; routes are matched by the end of the path, so any base-URL
// prefix works.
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

/**
 * Reads the three data files once when constructed and answers every request from that unchanging
 * state on a pool of daemon threads. Weather figures are derived rather than looked up: each city
 * has base low, high, wind, visibility and humidity values, and its forecast cycles through its
 * list of day codes by day index modulo the list's length. Each code's dt offset shifts the
 * temperatures, visibility and humidity. An elevation answer is the value of the closest listed
 * point by great-circle distance, however far away it is, and each thumbnail is a generated
 * single-colour PNG.
 */
public final class StubServer {
  private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
  private static final int[] BEAUFORT = {1, 6, 12, 20, 29, 39, 50, 62, 75, 89, 103, 118};
  private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00");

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
    Map<String, Object> result;
    if (hourly) {
      List<Object> list = new ArrayList<>();
      LocalDateTime now = LocalDateTime.now();
      for (int i = 0; i < 24; i++) {
        LocalDateTime t = now.plusHours(i);
        int day = (int) (t.toLocalDate().toEpochDay() - now.toLocalDate().toEpochDay());
        list.add(map("temp", temp(city, day, t.getHour()) + "℃", "time", t.format(HOUR),
            "weather", code(city, day).get("name").getAsString(), "weathercode", codeName(city, day)));
      }
      result = map("list", list);
    } else if ("7".equals(q.get("type"))) {
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < 7; i++) {
        list.add(day(city, i));
      }
      result = map("list", list);
    } else if ("1".equals(q.getOrDefault("type", "1"))) {
      int dt = code(city, 0).get("dt").getAsInt();
      result = map("real", temp(city, 0, LocalTime.now().getHour()) + "℃", "lowest", low(city, 0) + "℃",
          "highest", high(city, 0) + "℃", "windspeed", city.get("windspeed").getAsString(), "windsc", windsc(city),
          "vis", String.valueOf(Math.max(1, city.get("vis").getAsInt() + dt * 2)),
          "humidity", String.valueOf(Math.min(100, city.get("humidity").getAsInt() - dt * 8)));
    } else {
      return map("code", 240, "msg", "参数错误");
    }
    return map("code", 200, "result", result);
  }

  private Map<String, Object> day(JsonObject city, int i) {
    LocalDate date = LocalDate.now().plusDays(i);
    return map("week", WEEK[date.getDayOfWeek().getValue() - 1], "weathercode", codeName(city, i),
        "lowest", low(city, i) + "℃", "highest", high(city, i) + "℃");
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
      results.add(map("elevation", best == null ? 0 : best.get("elevation").getAsInt()));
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
    JsonObject group = pid == null ? null : videos.getAsJsonObject("pids").getAsJsonObject(pid);
    if (group == null) {
      return map("code", 404);
    }
    List<Object> list = new ArrayList<>();
    JsonArray titles = group.getAsJsonArray("titles");
    for (int i = 0; i < titles.size(); i++) {
      String vid = pid + "_p" + (i + 1);
      list.add(map("img_oss_id", base + "/img/" + vid + ".png", "title", titles.get(i).getAsString(), "vid", vid));
    }
    return map("code", 200, "data", map("search_lists", list));
  }

  private Object videoUrl(String vid, String base) {
    int cut = vid == null ? -1 : vid.lastIndexOf("_p");
    JsonObject group = cut < 0 ? null : videos.getAsJsonObject("pids").getAsJsonObject(vid.substring(0, cut));
    try {
      int n = Integer.parseInt(vid.substring(cut + 2));
      if (group != null && n >= 1 && n <= group.getAsJsonArray("titles").size()) {
        return map("data", base + "/play/" + vid + ".mp4");
      }
    } catch (RuntimeException ignored) {
      // falls through to the no-such-video answer
    }
    return map("data", "");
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
