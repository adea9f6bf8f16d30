/*
 * Holds one image's name, credit text and link, license and image link, all starting as empty
 * strings, with setters that return this so an entry can be built in one chain.
 */
package com.bridatia.common.objects;

public class Image {
    private String name = "";
    private String credit = "";
    private String credit_link = "";
    private String license = "";
    private String image_link = "";

    public Image() {
    }

    //region getters&setters
    public String getName() {
        return name;
    }

    /**
     * Returns this so calls chain, e.g. new Image().setName(n).setLicense(l).
     */
    public Image setName(String name) {
        this.name = name;
        return this;
    }

    public String getCredit() {
        return credit;
    }

    public Image setCredit(String credit) {
        this.credit = credit;
        return this;
    }

    public String getCredit_link() {
        return credit_link;
    }

    public Image setCredit_link(String credit_link) {
        this.credit_link = credit_link;
        return this;
    }

    public String getLicense() {
        return license;
    }

    public Image setLicense(String license) {
        this.license = license;
        return this;
    }

    public String getImage_link() {
        return image_link;
    }

    public Image setImage_link(String image_link) {
        this.image_link = image_link;
        return this;
    }
    //endregion
}
