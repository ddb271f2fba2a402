/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on loopback. It
 * answers the app's request classes (a JSON body with "Pack":"App" and a "Class") from the data
 * file stubs/server/data.json, keeps the orders it is sent in memory, and draws the placeholder
 * images that the data names: the word on a plain colour (up, down, or a picture).
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public class StandInServer {
    /** The port of the manifest's server_url. */
    public static final int PORT = 18095;
    private static final Map<String, Color> COLOURS = Map.of(
            "up", new Color(0x607D8B), "down", new Color(0x1565C0), "pic", new Color(0x2E7D32));
    private final JSONArray apps;
    private final Map<String, JSONArray> orders = new HashMap<>();
    private final HttpServer http;

    public StandInServer(int port, File data) throws IOException {
        System.setProperty("java.awt.headless", "true");
        apps = JSON.parseObject(Files.readString(data.toPath())).getJSONArray("apps");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/app", this::answer);
        http.createContext("/img/", this::image);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        new StandInServer(port, new File("stubs/server/data.json"));
        System.out.println("stand-in server: http://localhost:" + port + "/app");
    }

    private void answer(HttpExchange exchange) throws IOException {
        JSONObject request = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/";
        Object reply;
        try {
            reply = reply(request, base);
        } catch (RuntimeException e) {
            reply = null; // an app, shop or class that the data does not hold
        }
        byte[] body = (reply instanceof String ? (String) reply : JSON.toJSONString(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : body.length);
        if (reply != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    private Object reply(JSONObject request, String base) {
        JSONObject app = find(apps, "AppId", request.getString("AppId"));
        switch (request.getString("Class")) {
            case "APP_MENU": {
                JSONArray list = new JSONArray();
                for (Object menu : app.getJSONArray("menus")) {
                    JSONArray pair = (JSONArray) menu;
                    list.add(new JSONObject().fluentPut("MenuId", pair.get(0)).fluentPut("AppId", app.get("AppId"))
                            .fluentPut("Name", pair.get(1)).fluentPut("Icon", url(base, "pic", pair.getString(1))));
                }
                return new JSONObject().fluentPut("list", list).fluentPut("color", app.get("color"));
            }
            case "APP_VIEW": {
                JSONArray template = app.getJSONObject("templates").getJSONArray(request.getString("Template"));
                if (template == null) {
                    return null;
                }
                JSONArray entries = new JSONArray();
                for (Object menuId : template) {
                    JSONArray menu = (JSONArray) app.getJSONArray("menus").stream()
                            .filter(m -> ((JSONArray) m).get(0).equals(menuId)).findFirst().orElse(null);
                    String word = menu == null ? (String) menuId : menu.getString(1);
                    entries.add(new JSONObject().fluentPut("MenuId", menuId)
                            .fluentPut("ImageUrl", url(base, "up", word)).fluentPut("ImageUrlOn", url(base, "down", word)));
                }
                return entries;
            }
            case "APP_ABOUTUS":
                return app.get("company");
            case "SHOP_HOMEPAGE": {
                JSONArray shops = new JSONArray();
                for (Object shop : app.getJSONArray("shops")) {
                    JSONObject s = (JSONObject) shop;
                    shops.add(new JSONObject().fluentPut("Id", s.get("Id")).fluentPut("ShopName", s.get("ShopName"))
                            .fluentPut("Image", url(base, "pic", s.getString("ShopName"))));
                }
                JSONArray pictures = new JSONArray();
                for (Object word : app.getJSONArray("pictures")) {
                    pictures.add(new JSONObject().fluentPut("Image", url(base, "pic", (String) word)));
                }
                return new JSONObject().fluentPut("res", shops).fluentPut("Img", pictures);
            }
            case "SHOP_INSIDE": {
                if (request.containsKey("Id")) {
                    JSONObject shop = find(app.getJSONArray("shops"), "Id", request.getString("Id"));
                    JSONArray categories = new JSONArray();
                    for (Object category : shop.getJSONArray("categories")) {
                        JSONObject c = (JSONObject) category;
                        categories.add(new JSONObject().fluentPut("Id", c.get("Id")).fluentPut("Name", c.get("Name")));
                    }
                    return new JSONObject().fluentPut("dishlist", categories).fluentPut("dishnames",
                            dishes(shop, shop.getJSONArray("categories").getJSONObject(0), base));
                }
                for (Object shop : app.getJSONArray("shops")) {
                    JSONObject category = find(((JSONObject) shop).getJSONArray("categories"), "Id", request.getString("categoryId"));
                    if (category != null) {
                        return dishes((JSONObject) shop, category, base);
                    }
                }
                return null;
            }
            case "SHOP_CHOICETABLE": {
                JSONArray tables = new JSONArray();
                for (Object table : shop(request.getString("ShopId")).getJSONArray("tables")) {
                    tables.add(new JSONObject().fluentPut("TableNumber", table));
                }
                return tables;
            }
            case "SHOP_SUBMITCART": {
                JSONObject order = new JSONObject(request);
                order.remove("Pack");
                order.remove("Class");
                orders.computeIfAbsent(request.getString("UserId"), id -> new JSONArray()).add(order);
                return "ok";
            }
            case "SHOP_QUERYORDER":
                return orders.getOrDefault(request.getString("UserId"), new JSONArray());
            default:
                return null;
        }
    }

    private JSONArray dishes(JSONObject shop, JSONObject category, String base) {
        JSONArray dishes = new JSONArray();
        for (Object dish : category.getJSONArray("dishes")) {
            JSONObject d = new JSONObject((JSONObject) dish);
            d.put("Image", url(base, "pic", d.getString("Name")));
            d.put("ShopId", shop.get("Id"));
            d.put("ShopName", shop.get("ShopName"));
            dishes.add(d);
        }
        return dishes;
    }

    private JSONObject shop(String shopId) {
        for (Object app : apps) {
            JSONObject shop = find(((JSONObject) app).getJSONArray("shops"), "Id", shopId);
            if (shop != null) {
                return shop;
            }
        }
        return null;
    }

    private static JSONObject find(JSONArray array, String key, String value) {
        for (Object item : array) {
            if (((JSONObject) item).getString(key).equals(value)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private static String url(String base, String state, String word) {
        return base + state + "/" + URLEncoder.encode(word, StandardCharsets.UTF_8) + ".png";
    }

    /** /img/{up|down|pic}/{word}.png: the word in white on the state's colour. */
    private void image(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getRawPath().split("/");
        Color colour = path.length == 4 ? COLOURS.get(path[2]) : null;
        if (colour == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String word = URLDecoder.decode(path[3].replace(".png", ""), StandardCharsets.UTF_8);
        BufferedImage image = new BufferedImage(120, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, 120, 60);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 16));
        g.drawString(word, 8, 36);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.sendResponseHeaders(200, png.size());
        OutputStream out = exchange.getResponseBody();
        png.writeTo(out);
        exchange.close();
    }
}
