// Part of the backend stand-in (see Backend): notices and articles (article/*).
package backend;

class ArticleApi {
    static void register(Backend b) {
    }
}
