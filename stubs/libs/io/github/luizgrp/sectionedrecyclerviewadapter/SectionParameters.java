package io.github.luizgrp.sectionedrecyclerviewadapter;

/**
 * Stand-in for SectionedRecyclerViewAdapter's SectionParameters (the library is not served by any
 * registry): the layouts a Section inflates for its items and, optionally, its header.
 */
public class SectionParameters {

    final int itemResourceId;
    final Integer headerResourceId;

    private SectionParameters(Builder builder) {
        this.itemResourceId = builder.itemResourceId;
        this.headerResourceId = builder.headerResourceId;
    }

    public static class Builder {
        private final int itemResourceId;
        private Integer headerResourceId;

        public Builder(int itemResourceId) {
            this.itemResourceId = itemResourceId;
        }

        public Builder headerResourceId(int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
