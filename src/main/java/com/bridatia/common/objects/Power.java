/*
 * Holds a power-up's id, name, description, asset image name and a count of actives. Adapter_Power
 * treats a count above zero as unlocked and loads the image from the assets powers folder.
 */
package com.bridatia.common.objects;

public class Power {
    private String id = "";
    private String name = "";
    private String description = "";
    private String image = "";
    private int actives = 0;

    public Power() {
    }

    //region getters&setters
    public String getId() {
        return id;
    }

    public Power setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public Power setName(String name) {
        this.name = name;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public Power setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getImage() {
        return image;
    }

    public Power setImage(String image) {
        this.image = image;
        return this;
    }

    public int getActives() {
        return actives;
    }

    /**
     * Adds one each call and returns void, unlike setActives, so it can't be chained.
     */
    public void addActive() {
        this.actives++;
    }

    public Power setActives(int actives) {
        this.actives = actives;
        return this;
    }
    //endregion
}
