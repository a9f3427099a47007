// Stand-in for Baidu Map SDK's place data behind its search (BaiduMapSDK search, not served; no place service here): the named
// places near the seeded schools, read once from data/places.json (stubs/server/data/places.json, on the test class path
// beside the server stand-in's seed data), and those places nearest first from a point (the reverse geocode, a location fix).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class Places {
    private static List<PoiInfo> all;

    @SuppressWarnings("unchecked")
    public static synchronized List<PoiInfo> all() {
        if (all != null) return all;
        List<PoiInfo> l = new ArrayList<>();
        try (InputStream in = Places.class.getClassLoader().getResourceAsStream("data/places.json")) {
            Map<String, List<Map<String, String>>> m = in == null ? Collections.emptyMap() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
            for (Map<String, String> p : m.getOrDefault("mapPlaces", Collections.emptyList())) {
                PoiInfo i = new PoiInfo();
                i.name = p.get("name");
                i.address = p.get("address");
                String[] ll = p.get("location").split(",");
                i.location = new LatLng(Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
                l.add(i);
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        return all = Collections.unmodifiableList(l);
    }

    public static List<PoiInfo> byDistance(LatLng from) {
        List<PoiInfo> l = new ArrayList<>(all());
        l.sort(Comparator.comparingDouble(p -> DistanceUtil.getDistance(from, p.location)));
        return l;
    }
}
