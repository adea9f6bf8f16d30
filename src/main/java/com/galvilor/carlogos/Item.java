package com.galvilor.carlogos;

import java.util.ArrayList;

/**
 * Data for one entry. Every setter returns this so calls can be chained.
 */
public class Item {
        /**
         * Defaults: empty strings, year 0, both difficulties 1, canAskName true and haveClean
         * false. An unset field keeps these values rather than null.
         */
        private String name = "";
        private String image = "";
        private boolean canAskName = true;
        private boolean haveClean = false;
        /**
         * 0 stands for a year that was never set.
         */
        private int year = 0;
        private String Country = "";
        private int nameDiff = 1;
        private int countryDiff = 1;
        private ArrayList<String> nameAnswers = new ArrayList<>();
        private ArrayList<String> countryAnswers = new ArrayList<>();

        /**
         * Gets name
         *
         * @return the name
         */
        public String getName() {
            return name;
        }

        /**
         * Sets name
         *
         * @param name the name
         * @return the local object
         */
        public Item setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Gets image
         *
         * @return the image
         */
        public String getImage() {
            return image;
        }

        /**
         * Sets image
         *
         * @param image the image
         * @return the local object
         */
        public Item setImage(String image) {
            this.image = image;
            return this;
        }

        /**
         * Gets canAskName
         *
         * @return the canAskName
         */
        public boolean isCanAskName() {
            return canAskName;
        }

        /**
         * Sets canAskName
         *
         * @param canAskName the canAskName
         * @return the local object
         */
        public Item setCanAskName(boolean canAskName) {
            this.canAskName = canAskName;
            return this;
        }

        /**
         * Gets haveClean
         *
         * @return the haveClean
         */
        public boolean isHaveClean() {
            return haveClean;
        }

        /**
         * Sets haveClean
         *
         * @param haveClean the haveClean
         * @return the local object
         */
        public Item setHaveClean(boolean haveClean) {
            this.haveClean = haveClean;
            return this;
        }

        /**
         * Gets year
         *
         * @return the year
         */
        public int getYear() {
            return year;
        }

        /**
         * Sets year
         *
         * @param year the year
         * @return the local object
         */
        public Item setYear(int year) {
            this.year = year;
            return this;
        }

        /**
         * Gets Country
         *
         * @return the Country
         */
        public String getCountry() {
            return Country;
        }

        /**
         * Sets Country
         *
         * @param country the Country
         * @return the local object
         */
        public Item setCountry(String country) {
            this.Country = country;
            return this;
        }

        /**
         * Gets nameDiff
         *
         * @return the nameDiff
         */
        public int getNameDiff() {
            return nameDiff;
        }

        /**
         * Sets nameDiff
         *
         * @param nameDiff the nameDiff
         * @return the local object
         */
        public Item setNameDiff(int nameDiff) {
            this.nameDiff = nameDiff;
            return this;
        }

    public int getCountryDiff() {
        return countryDiff;
    }

    public Item setCountryDiff(int countryDiff) {
        this.countryDiff = countryDiff;
        return this;
    }

    /**
         * Gets nameAnswers
         *
         * @return the nameAnswers
         */
        public ArrayList<String> getNameAnswers() {
            // Returns the stored list itself, not a copy, so changes made by the caller change
            // this item.
            return nameAnswers;
        }

        /**
         * Sets nameAnswers
         *
         * @param nameAnswers the nameAnswers
         * @return the local object
         */
        public Item setNameAnswers(ArrayList<String> nameAnswers) {
            // Keeps the reference it is given. Passing null makes getNameAnswers return null, and
            // later changes to the caller's list show up here.
            this.nameAnswers = nameAnswers;
            return this;
        }

        /**
         * Gets countryAnswers
         *
         * @return the countryAnswers
         */
        public ArrayList<String> getCountryAnswers() {
            // Same as getNameAnswers: the stored list is returned, not a copy.
            return countryAnswers;
        }

        /**
         * Sets countryAnswers
         *
         * @param countryAnswers the countryAnswers
         * @return the local object
         */
        public Item setCountryAnswers(ArrayList<String> countryAnswers) {
            this.countryAnswers = countryAnswers;
            return this;
        }

    }
