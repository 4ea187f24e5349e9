package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for SectionedRecyclerViewAdapter (the library is not served by any registry): lays its
 * sections out one after another in the order they were added, each as header then items.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    /** Never reset, so holders of removed sections are not handed to sections added later. */
    private int nextViewType = 0;

    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        section.viewType = nextViewType;
        // Each section gets only two view types here, one for its header and one for its items;
        // the library also reserves view types for each section's footer and for its loading,
        // failed and empty states.
        nextViewType += 2;
        sections.put(tag, section);
        return tag;
    }

    public void removeAllSections() {
        sections.clear();
    }

    public Map<String, Section> getSectionsMap() {
        return sections;
    }

    public Map<String, Section> getCopyOfSectionsMap() {
        return new LinkedHashMap<>(sections);
    }

    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        for (Section section : sections.values()) {
            int size = section.getSectionItemsTotal();
            if (position < size) {
                boolean header = section.headerResourceId != null && position == 0;
                return header ? section.viewType : section.viewType + 1;
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("Position past the last section");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        for (Section section : sections.values()) {
            if (viewType == section.viewType) {
                View view = inflater.inflate(section.headerResourceId, parent, false);
                return section.getHeaderViewHolder(view);
            }
            if (viewType == section.viewType + 1) {
                View view = inflater.inflate(section.itemResourceId, parent, false);
                return section.getItemViewHolder(view);
            }
        }
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (Section section : sections.values()) {
            int size = section.getSectionItemsTotal();
            if (position < size) {
                if (section.headerResourceId != null) {
                    if (position == 0) {
                        section.onBindHeaderViewHolder(holder);
                        return;
                    }
                    position--;
                }
                section.onBindItemViewHolder(holder, position);
                return;
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("Position past the last section");
    }
}
