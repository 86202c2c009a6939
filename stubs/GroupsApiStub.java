// Stand-in for the groups API (ICashAPI): an HTTP server on 127.0.0.1 keeping its data in memory.
package stubs;

import com.Brarotro.social.Model.Categoris;
import com.Brarotro.social.Model.Groups;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class GroupsApiStub {

    Categoris[] categories;
    public final List<Groups> groups = new ArrayList<>();
    Gson gson = new Gson();

    public GroupsApiStub(String categories) throws IOException {
        this.categories = gson.fromJson(categories, Categoris[].class);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", this::handle);
        server.start();
        System.setProperty("groups.api", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public synchronized Groups add(String name, String link, String categoryId) {
        for (Categoris category : categories) {
            if (category.CategoryId.equals(categoryId)) {
                Groups group = gson.fromJson(gson.toJson(category), Groups.class);
                group.ItemId = "" + (groups.size() + 1);
                group.ItemName = name;
                group.ItemLink = link;
                groups.add(group);
                return group;
            }
        }
        return null;
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        Object body = categories;
        if (exchange.getRequestMethod().equals("POST")) {
            var form = new HashMap<String, String>();
            for (String field : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] pair = field.split("=");
                form.put(pair[0], URLDecoder.decode(pair[1], UTF_8));
            }
            body = add(form.get("ItemName"), form.get("ItemLink"), form.get("CategoryId"));
        } else if (path[2].equals("Items")) {
            boolean search = path[3].equals("searchitems");
            Stream<Groups> found = groups.stream().filter(group -> search ? group.ItemName.contains(path[4])
                    : path[3].equals("getitemspaging") || group.CategoryId.equals(path[4]));
            // Pages of 10, the first being 1.
            body = (search ? found : found.skip(Integer.parseInt(path[path.length - 1]) * 10L - 10).limit(10)).toList();
        }
        byte[] json = gson.toJson(body).getBytes(UTF_8);
        exchange.sendResponseHeaders(body == null ? 400 : 200, json.length);
        exchange.getResponseBody().write(json);
        exchange.close();
    }
}
