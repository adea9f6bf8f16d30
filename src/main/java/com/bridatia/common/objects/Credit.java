/*
 * Holds attribution for one question: the question's id plus an author and a license, each with a
 * link, all starting as empty strings rather than null.
 */
package com.bridatia.common.objects;

public class Credit {

    private String questionID = "";
    private String author = "";
    private String authorLink = "";
    private String license = "";
    private String licenseLink = "";

    public Credit() {
    }

    public String getQuestionID() {
        return questionID;
    }

    /**
     * Each setter returns this, so a credit can be built in one chain, e.g. new
     * Credit().setQuestionID(id).setAuthor(name).setLicense(text).
     */
    public Credit setQuestionID(String questionID) {
        this.questionID = questionID;
        return this;
    }

    public String getAuthor() {
        return author;
    }

    public Credit setAuthor(String author) {
        this.author = author;
        return this;
    }

    public String getAuthorLink() {
        return authorLink;
    }

    public Credit setAuthorLink(String authorLink) {
        this.authorLink = authorLink;
        return this;
    }

    public String getLicense() {
        return license;
    }

    public Credit setLicense(String license) {
        this.license = license;
        return this;
    }

    public String getLicenseLink() {
        return licenseLink;
    }

    public Credit setLicenseLink(String licenseLink) {
        this.licenseLink = licenseLink;
        return this;
    }
}
