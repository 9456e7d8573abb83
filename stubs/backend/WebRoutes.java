// The backend stand-in's web pages: the plain page that the in-app browser (BrowserActivity / BrowserFragment) loads for a link of the mobile site.
package backend;

final class WebRoutes {

    static void register(Backend b) {
        // AppConfig.mobileHomeUrl's pages (PageType.Appweb links, WebPageNavigator.openBrowser)
        b.route("GET", "m.shop.example/*", call -> page(call.rest, call.query.getOrDefault("title", "")));
    }

    /** A plain page named by its path (or its title parameter). */
    private static Backend.Reply page(String path, String title) {
        String name = title.isEmpty() ? (path.isEmpty() ? "home" : path) : title;
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + escape(name) + "</title></head>"
                + "<body><h1>" + escape(name) + "</h1>"
                + "</body></html>";
        return Backend.Reply.text("text/html; charset=utf-8", html);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
