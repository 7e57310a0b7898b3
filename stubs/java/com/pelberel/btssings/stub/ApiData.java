// Stand-in for the app's backend API server (see ApiServer): the data it serves and the work of each
// endpoint. The data comes from api-data.json (on the classpath as /api-data.json, shipped in
// stubs/resources; else the file named by the system property btssings.api.data, else
// stubs/resources/api-data.json under the working directory). Push tokens and event entries sent
// by the app are kept in memory. The JSON names are those of the app's Data* classes.
package com.pelberel.btssings.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelberel.btssings.stub.ApiServer.ApiException;
import com.pelberel.btssings.stub.ApiServer.EventEntry;
import com.pelberel.btssings.stub.ApiServer.Form;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ApiData {

    static final String RESOURCE = "/api-data.json";
    static final String PROPERTY_DATA_FILE = "btssings.api.data";
    static final String DEFAULT_DATA_FILE = "stubs/resources/api-data.json";

    /** Page size when a paged call sends no max, and the largest page served. */
    private static final int DEFAULT_MAX = 20;
    private static final int LARGEST_MAX = 100;

    /** /yt/v6/song/list types worked out from the songs themselves; other types are the data file's song_lists. */
    private static final int TYPE_CATEGORY = 1;
    private static final int TYPE_NEWEST = 3;
    private static final int TYPE_POPULAR = 7;

    /** One answer of an endpoint: the "data" of the envelope, or null for none. */
    interface Endpoint {
        JsonElement answer(Form form);
    }

    private final JsonObject root;
    private final List<JsonObject> songs;
    private final long newSince;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final List<EventEntry> eventEntries = new ArrayList<>();

    private ApiData(JsonObject root) {
        this.root = root;
        this.songs = objects(root, "songs");
        long newest = Long.MIN_VALUE;
        for (JsonObject song : songs) {
            newest = Math.max(newest, dateMillis(song, "date"));
        }
        newSince = newest - root.get("new_song_days").getAsLong() * 24L * 60 * 60 * 1000;

        endpoints.put("/app/v3/event/list", this::eventList);
        endpoints.put("/yt/buddhist/home", this::home);
        endpoints.put("/push/token2", this::pushToken);
        endpoints.put("/yt/news", this::news);
        endpoints.put("/app/v2/recommend", this::otherApps);
        endpoints.put("/yt/v5/search/main", this::keywords);
        endpoints.put("/yt/search", this::search);
        endpoints.put("/yt/v6/song/list", this::songList);
        endpoints.put("/yt/song/info", this::songInfo);
        endpoints.put("/app/event/register", this::eventRegister);
    }

    static ApiData load() throws IOException {
        InputStream in = ApiData.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            in = new FileInputStream(new File(System.getProperty(PROPERTY_DATA_FILE, DEFAULT_DATA_FILE)));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new ApiData(new JsonParser().parse(reader).getAsJsonObject());
        }
    }

    Endpoint endpoint(String path) {
        return endpoints.get(path);
    }

    synchronized Map<String, String> getTokens() {
        return new LinkedHashMap<>(tokens);
    }

    synchronized List<EventEntry> getEventEntries() {
        return new ArrayList<>(eventEntries);
    }

    // ---- endpoints ----

    /** The events running today, in their sort order. */
    private JsonElement eventList(Form form) {
        form.require("appid");
        form.require("lang");
        JsonArray result = new JsonArray();
        for (JsonObject event : sorted(activeEvents(), "sort")) {
            result.add(publicCopy(event, "sort", "start_date", "end_date"));
        }
        return result;
    }

    /** The common data: the categories in their sort order with their newest songs, the tab bar, the ad config. */
    private JsonElement home(Form form) {
        form.require("app_id");
        form.require("lang");
        form.requireInt("type");
        int perCategory = root.get("home_songs_per_category").getAsInt();

        JsonArray categories = new JsonArray();
        for (JsonObject category : sorted(objects(root, "categories"), "sort")) {
            List<JsonObject> categorySongs = new ArrayList<>();
            for (JsonObject song : songs) {
                if (song.get("category_idx").getAsInt() == category.get("category_idx").getAsInt()) {
                    categorySongs.add(song);
                }
            }
            Collections.sort(categorySongs, NEWEST_FIRST);
            JsonObject out = publicCopy(category, "sort");
            out.add("contents_list", songArray(categorySongs.subList(0, Math.min(perCategory, categorySongs.size()))));
            categories.add(out);
        }

        // Tab-bar entries that point at no category are left out; the app sorts the rest itself.
        JsonArray tabbar = new JsonArray();
        for (JsonObject tab : objects(root, "tabbar_list")) {
            if (category(tab.get("cate_idx").getAsInt()) != null) {
                tabbar.add(tab.deepCopy());
            }
        }

        JsonObject result = new JsonObject();
        result.add("category_list", categories);
        result.add("tabbar_list", tabbar);
        result.add("ad_config", root.get("ad_config").deepCopy());
        return result;
    }

    /** Stores the device's push token under its uid, replacing an earlier one. */
    private JsonElement pushToken(Form form) {
        form.requireInt("app_type");
        form.require("lang");
        String uid = form.requireText("uid");
        String token = form.requireText("token");
        synchronized (this) {
            tokens.put(uid, token);
        }
        ApiServer.log("token of " + uid + ": " + token);
        return null;
    }

    /** News newest first, those matching every word of keyword in title or contents when one is sent, one page. */
    private JsonElement news(Form form) {
        form.require("app_id");
        form.require("lang");
        String keyword = form.get("keyword");
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject item : objects(root, "news")) {
            if (keyword == null || matchesAll(item.get("title").getAsString() + " " + item.get("contents").getAsString(), keyword)) {
                matches.add(item);
            }
        }
        Collections.sort(matches, (a, b) -> Long.compare(dateMillis(b, "date"), dateMillis(a, "date")));
        JsonArray result = new JsonArray();
        for (JsonObject item : page(matches, form)) {
            result.add(publicCopy(item, "date"));
        }
        return result;
    }

    /** The maker's other apps in their sort order, without the app that asks. */
    private JsonElement otherApps(Form form) {
        int appId = form.requireInt("app_id");
        form.require("lang");
        JsonArray result = new JsonArray();
        for (JsonObject app : sorted(objects(root, "other_apps"), "sort")) {
            if (app.get("app_id").getAsInt() != appId) {
                result.add(publicCopy(app, "sort", "app_id"));
            }
        }
        return result;
    }

    /** The search keywords that lead to at least one song, category keywords first. */
    private JsonElement keywords(Form form) {
        form.require("app_id");
        form.require("lang");
        List<JsonObject> keywords = new ArrayList<>();
        for (JsonObject keyword : objects(root, "keywords")) {
            if (!filterSongs(keyword.get("category_idx").getAsInt(), keyword.get("search_idx").getAsInt()).isEmpty()) {
                keywords.add(keyword);
            }
        }
        Collections.sort(keywords, (a, b) -> {
            int byKind = Boolean.compare(b.get("is_category").getAsBoolean(), a.get("is_category").getAsBoolean());
            return byKind != 0 ? byKind : Integer.compare(a.get("search_idx").getAsInt(), b.get("search_idx").getAsInt());
        });
        JsonArray result = new JsonArray();
        for (JsonObject keyword : keywords) {
            result.add(keyword.deepCopy());
        }
        return result;
    }

    /**
     * Songs whose title holds every word of keyword (and that carry search_idx when it is above 0),
     * most played first; one page, picked by nextToken when one is sent, else by page. The result's
     * nextToken names the following page, "" after the last.
     */
    private JsonElement search(Form form) {
        form.require("app_id");
        form.require("lang");
        String keyword = form.requireText("keyword");
        int searchIdx = form.getInt("search_idx", 0);
        int max = max(form);
        String nextToken = form.get("nextToken");
        int offset;
        if (nextToken != null && !nextToken.isEmpty()) {
            offset = offsetOf(nextToken, keyword, searchIdx);
        } else {
            offset = (page(form) - 1) * max;
        }

        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject song : searchIdx > 0 ? filterSongs(0, searchIdx) : songs) {
            if (matchesAll(song.get("title").getAsString(), keyword)) {
                matches.add(song);
            }
        }
        Collections.sort(matches, MOST_PLAYED_FIRST);

        int end = Math.min(matches.size(), offset + max);
        JsonObject result = new JsonObject();
        result.add("list", songArray(offset < end ? matches.subList(offset, end) : new ArrayList<JsonObject>()));
        result.addProperty("nextToken", end < matches.size() ? tokenOf(keyword, searchIdx, end) : "");
        return result;
    }

    /**
     * One page of a song list. Type 1: the songs of category_idx and/or keyword search_idx, newest
     * first; 3: all songs, newest first; 7: all songs, most played first; any other type: the data
     * file's song list of that type, in its order.
     */
    private JsonElement songList(Form form) {
        form.require("app_id");
        form.require("lang");
        int type = form.requireInt("type");
        int categoryIdx = form.getInt("category_idx", 0);
        int searchIdx = form.getInt("search_idx", 0);

        List<JsonObject> list;
        if (type == TYPE_CATEGORY) {
            if (categoryIdx <= 0 && searchIdx <= 0) {
                throw new ApiException(ApiServer.CODE_BAD_REQUEST, "type 1 needs category_idx or search_idx");
            }
            list = filterSongs(categoryIdx, searchIdx);
            Collections.sort(list, NEWEST_FIRST);
        } else if (type == TYPE_NEWEST) {
            list = new ArrayList<>(songs);
            Collections.sort(list, NEWEST_FIRST);
        } else if (type == TYPE_POPULAR) {
            list = new ArrayList<>(songs);
            Collections.sort(list, MOST_PLAYED_FIRST);
        } else {
            list = curatedList(type);
        }
        return songArray(page(list, form));
    }

    /** One song by song_idx. */
    private JsonElement songInfo(Form form) {
        form.require("lang");
        form.require("app_id");
        JsonObject song = song(form.requireInt("song_idx"));
        if (song == null) {
            throw new ApiException(ApiServer.CODE_NOT_FOUND, "no song " + form.get("song_idx"));
        }
        return songJson(song);
    }

    /** Stores an entry for a running event; refuses an empty name or phone. */
    private JsonElement eventRegister(Form form) {
        form.require("app_id");
        String lang = form.require("lang");
        int eventIdx = form.requireInt("event_idx");
        String userName = form.requireText("user_name");
        String userPhone = form.requireText("user_phone");
        boolean running = false;
        for (JsonObject event : activeEvents()) {
            running |= event.get("event_idx").getAsInt() == eventIdx;
        }
        if (!running) {
            throw new ApiException(ApiServer.CODE_NOT_FOUND, "no running event " + eventIdx);
        }
        EventEntry entry = new EventEntry(eventIdx, userName, userPhone, form.getInt("user_idx", 0),
                form.get("token"), form.getInt("layout", 0), lang);
        synchronized (this) {
            eventEntries.add(entry);
        }
        ApiServer.log("entry for event " + eventIdx + ": " + userName + ", " + userPhone);
        return null;
    }

    // ---- helpers ----

    private static final Comparator<JsonObject> NEWEST_FIRST = (a, b) -> {
        int byDate = Long.compare(dateMillis(b, "date"), dateMillis(a, "date"));
        return byDate != 0 ? byDate : Integer.compare(b.get("song_idx").getAsInt(), a.get("song_idx").getAsInt());
    };

    private static final Comparator<JsonObject> MOST_PLAYED_FIRST = (a, b) -> {
        int byPlays = Integer.compare(b.get("play_cnt").getAsInt(), a.get("play_cnt").getAsInt());
        return byPlays != 0 ? byPlays : Integer.compare(a.get("song_idx").getAsInt(), b.get("song_idx").getAsInt());
    };

    /** Songs of the category (when categoryIdx > 0) that carry the keyword tag (when searchIdx > 0), in file order. */
    private List<JsonObject> filterSongs(int categoryIdx, int searchIdx) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject song : songs) {
            if (categoryIdx > 0 && song.get("category_idx").getAsInt() != categoryIdx) {
                continue;
            }
            if (searchIdx > 0 && !hasTag(song, searchIdx)) {
                continue;
            }
            result.add(song);
        }
        return result;
    }

    private static boolean hasTag(JsonObject song, int searchIdx) {
        for (JsonElement tag : song.getAsJsonArray("search_idx")) {
            if (tag.getAsInt() == searchIdx) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> curatedList(int type) {
        for (JsonObject list : objects(root, "song_lists")) {
            if (list.get("type").getAsInt() == type) {
                List<JsonObject> result = new ArrayList<>();
                for (JsonElement idx : list.getAsJsonArray("song_idx")) {
                    JsonObject song = song(idx.getAsInt());
                    if (song != null) {
                        result.add(song);
                    }
                }
                return result;
            }
        }
        throw new ApiException(ApiServer.CODE_BAD_REQUEST, "unknown song list type " + type);
    }

    private JsonObject song(int songIdx) {
        for (JsonObject song : songs) {
            if (song.get("song_idx").getAsInt() == songIdx) {
                return song;
            }
        }
        return null;
    }

    private JsonObject category(int categoryIdx) {
        for (JsonObject category : objects(root, "categories")) {
            if (category.get("category_idx").getAsInt() == categoryIdx) {
                return category;
            }
        }
        return null;
    }

    private List<JsonObject> activeEvents() {
        long today = LocalDate.now(ZoneOffset.UTC).toEpochDay() * 24L * 60 * 60 * 1000;
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject event : objects(root, "events")) {
            if (dateMillis(event, "start_date") <= today && today <= dateMillis(event, "end_date")) {
                result.add(event);
            }
        }
        return result;
    }

    /** A song as DataSong reads it: date as date_reg (epoch ms), is_new worked out, server-only fields left out. */
    private JsonObject songJson(JsonObject song) {
        JsonObject out = publicCopy(song, "date", "category_idx", "search_idx");
        long dateReg = dateMillis(song, "date");
        out.addProperty("date_reg", dateReg);
        out.addProperty("is_new", dateReg >= newSince);
        return out;
    }

    private JsonArray songArray(List<JsonObject> list) {
        JsonArray result = new JsonArray();
        for (JsonObject song : list) {
            result.add(songJson(song));
        }
        return result;
    }

    private static int max(Form form) {
        int max = form.getInt("max", DEFAULT_MAX);
        if (max <= 0) {
            max = DEFAULT_MAX;
        }
        return Math.min(max, LARGEST_MAX);
    }

    private static int page(Form form) {
        int page = form.requireInt("page");
        if (page < 1) {
            throw new ApiException(ApiServer.CODE_BAD_REQUEST, "page starts at 1: " + page);
        }
        return page;
    }

    /** Page (1-based) of size max of the list; empty past its end. */
    private static List<JsonObject> page(List<JsonObject> list, Form form) {
        int max = max(form);
        int from = (page(form) - 1) * max;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + max)));
    }

    private static String tokenOf(String keyword, int searchIdx, int offset) {
        String plain = offset + "\n" + searchIdx + "\n" + keyword;
        return Base64.getUrlEncoder().withoutPadding().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }

    /** The offset a nextToken stands for; refused when it is not one of this search's tokens. */
    private static int offsetOf(String token, String keyword, int searchIdx) {
        try {
            String[] parts = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8).split("\n", 3);
            if (parts.length == 3 && parts[2].equals(keyword) && Integer.parseInt(parts[1]) == searchIdx) {
                return Integer.parseInt(parts[0]);
            }
        } catch (IllegalArgumentException e) {
            // falls through to the refusal below (NumberFormatException is one too)
        }
        throw new ApiException(ApiServer.CODE_BAD_REQUEST, "nextToken does not belong to this search");
    }

    /** Whether text holds every whitespace-separated word of query, ignoring case. */
    private static boolean matchesAll(String text, String query) {
        String haystack = text.toLowerCase(Locale.ROOT);
        for (String word : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!haystack.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static List<JsonObject> objects(JsonObject root, String name) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : root.getAsJsonArray(name)) {
            result.add(element.getAsJsonObject());
        }
        return result;
    }

    private static List<JsonObject> sorted(List<JsonObject> list, final String field) {
        List<JsonObject> result = new ArrayList<>(list);
        Collections.sort(result, (a, b) -> Integer.compare(a.get(field).getAsInt(), b.get(field).getAsInt()));
        return result;
    }

    private static JsonObject publicCopy(JsonObject object, String... hidden) {
        JsonObject copy = object.deepCopy();
        for (String name : hidden) {
            copy.remove(name);
        }
        return copy;
    }

    /** A yyyy-MM-dd field as epoch milliseconds at UTC midnight. */
    private static long dateMillis(JsonObject object, String field) {
        try {
            return LocalDate.parse(object.get(field).getAsString()).toEpochDay() * 24L * 60 * 60 * 1000;
        } catch (DateTimeParseException e) {
            throw new IllegalStateException("bad date in api-data.json: " + object.get(field), e);
        }
    }
}
