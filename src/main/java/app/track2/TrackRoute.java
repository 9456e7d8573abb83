package app.track2;

import android.net.Uri;

public enum TrackRoute {

    TRACK_MAIN("trackMain", "{fromGoodsDetail}/{fromBottomBar}"),

    TRACK_GOODS("talleZo", "{listTitle}/{listId}/{isDefaultList}"),

    ADD_OR_MODIFY("AddOrModify", "{mode}?listTitle={listTitle}?listId={listId}");


    public final String route;
    public final String argumentPattern;

    TrackRoute(String route, String argumentPattern) {
        this.route = route;
        this.argumentPattern = argumentPattern;
    }

    /**
     * Returns a new array on each call, in declaration order, so each index equals that constant's
     * ordinal.
     */
    public static final TrackRoute[] all() {
        return new TrackRoute[]{TRACK_MAIN, TRACK_GOODS, ADD_OR_MODIFY};
    }

    /**
     * Route pattern including the track:// scheme.
     */
    public final String toTemplate() {
        return "track://" + route + "/" + argumentPattern;
    }

    /**
     * Route pattern without the scheme.
     */
    public final String pathTemplate() {
        return route + "/" + argumentPattern;
    }

    /**
     * Each argument is appended after a slash as given, with no encoding;
     * TRACK_MAIN.buildPath("true", "false") gives trackMain/true/false, and no arguments give just
     * the route.
     */
    public final Uri buildUri(String... args) {
        final StringBuilder uri = new StringBuilder("track://" + route);
        for (String arg : args) {
            uri.append("/" + arg);
        }
        return Uri.parse(uri.toString());
    }

    public final String buildPath(String... args) {
        final StringBuilder uri = new StringBuilder(route);
        for (String arg : args) {
            uri.append("/" + arg);
        }
        return uri.toString();
    }
}
