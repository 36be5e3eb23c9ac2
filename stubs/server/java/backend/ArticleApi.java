// Part of the backend stand-in (see Backend): notices and articles (article/*), and the pages (files/*.html) that the agreements and address links (linkTo 1) open.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class ArticleApi {
    /** article/pageArticle sends no page size. */
    private static final int ARTICLE_PAGE_SIZE = 5;

    static void register(Backend b) {
        JsonArray notices = b.list("article", "notices"), articles = b.list("article", "articles");
        b.get("article/getYear", r -> b.list("article", "years"));
        b.get("article/listTarget", r -> filter(b.list("article", "categories"), c -> c.get("targetId").getAsInt() == r.qi("targetId", 0)));
        b.get("article/pageArticleNotice", r -> {
            int year = r.qi("year", 0), category = r.qi("targetId", 0);
            String province = r.q("provinces", ""), city = r.q("cityName", "");
            return Backend.page(filter(notices, n -> (year == 0 || n.get("year").getAsInt() == year)
                    && (category == 0 || n.get("categoryId").getAsInt() == category)
                    && (province.isEmpty() || province.equals(n.get("province").getAsString()))
                    && (city.isEmpty() || city.equals(n.get("cityName").getAsString()))), r.qi("pageNo", 1), r.qi("pageSize", 20));
        });
        b.get("article/detailArticleNotice", r -> read(notices, r.qi("articleNoticeId", 0), "该公告不存在"));
        b.get("article/pageArticle", r -> {
            int category = r.qi("targetId", 0);
            return Backend.page(filter(articles, a -> category == 0 || a.get("categoryId").getAsInt() == category), r.qi("pageNo", 1), ARTICLE_PAGE_SIZE);
        });
        b.get("article/detail", r -> read(articles, r.qi("articleId", 0), "该文章不存在"));
        JsonObject pages = b.seed.getAsJsonObject("article").getAsJsonObject("pages");
        for (String name : pages.keySet()) b.files.put(name, pages.get(name).getAsString().getBytes(StandardCharsets.UTF_8));
    }

    private static List<JsonElement> filter(JsonArray all, Predicate<JsonObject> test) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : all) if (test.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    /** One notice or article by id; reading it counts one more read. */
    private static Object read(JsonArray all, int id, String missing) {
        JsonObject o = Backend.find(all, x -> x.get("id").getAsInt() == id);
        if (o == null) return Backend.fail(900, missing);
        synchronized (o) {
            o.addProperty("readNum", o.get("readNum").getAsInt() + 1);
        }
        return o;
    }
}
