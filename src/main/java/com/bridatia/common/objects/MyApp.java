/*
 * Describes an app entry for a listing: package id, title, text, icon and image references, a
 * color string and a set of filter tags. buildAppsArray returns a fixed list of such entries built
 * with the chaining setters. Fields start as empty strings or an empty set, except the color.
 */
package com.bridatia.common.objects;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;

public class MyApp {

    private String packageId = "";
    private String title = "";
    private String content = "";
    private String icon = "";
    private String image = "";
    /**
     * A hex color string; every entry from buildAppsArray keeps this default because none of them
     * sets a color.
     */
    private String color = "#0000FF";
    private HashSet<String> filter = new HashSet<>();


    public MyApp() {
    }

    public String getPackageId() {
        return packageId;
    }

    public MyApp setPackageId(String packageId) {
        this.packageId = packageId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public MyApp setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public MyApp setContent(String content) {
        this.content = content;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public MyApp setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getImage() {
        return image;
    }

    public MyApp setImage(String image) {
        this.image = image;
        return this;
    }

    public String getColor() {
        return color;
    }

    public MyApp setColor(String color) {
        this.color = color;
        return this;
    }

    public HashSet<String> getFilter() {
        return filter;
    }

    public MyApp setFilter(HashSet<String> filter) {
        this.filter = filter;
        return this;
    }

    /**
     * Each call builds new objects, with two entries setting only title, content, icon and package
     * id, so image stays empty and filter stays an empty set.
     */
    public static ArrayList<MyApp> buildAppsArray() {

        ArrayList<MyApp> myApps = new ArrayList<>();

        myApps.add(new MyApp()
                .setTitle("Geography Quiz - Flags & Maps")
                .setContent("This game takes all the pros of similar games in the store and allows you to play a lot of different and unique types of games in geography, countries, flags, maps, capital cities and currency.")
                .setIcon("https://play-lh.googleusercontent.com/JZUMbOV1qPuNiUxEuhxfWTR6GuqETKwAcK9PYltjvEb4vOMt4LpgTTIAcV091G_Vn9E=s360-rw")
                .setPackageId("com.example.geographyquiz")
        );

        myApps.add(new MyApp()
                .setTitle("Car Logos Quiz")
                .setContent("One of the top addictive and exciting quiz logo games where you guess the car logos from pictures.")
                .setIcon("https://play-lh.googleusercontent.com/VlminmqSy2f8UH54h5ldEZw8EcfDsDkQW7iGEnDbM8fzQ25F6j4MbRTBqJxSYcgpoXQ=s360-rw")
                .setPackageId("com.example.carlogos")
        );

        Gson gson = new Gson();
        gson.toJson(myApps);

        return myApps;
    }

    /**
     * Duplicates collapse, e.g. ("a", "b", "a") gives a two-element set; with no arguments the set
     * is empty.
     */
    private static HashSet<String> getFilterSet(String... filters) {
        HashSet<String> set = new HashSet<String>();
        for (String s: filters)
            set.add(s);
        return set;
    }
}
