/*
 * Draws a row of lane arrows from an AMapLaneInfo. setLaneInfo rebuilds the children on each call.
 * It cuts the lane count at the first 255 marker, picks an arrow for each lane from its background
 * and front types, and gives each lane a backdrop by position, with a separator image between
 * neighbours. Icon choice goes through hasSpecialIcon and lookupIconRes for paired types, then
 * frontIconIds, with backgroundIconIds as the fallback. clearLanes empties and hides the row.
 */
package com.qualerel.cardriver.activities.journey_new.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.navi.model.AMapLaneInfo;
import com.qualerel.cardriver.tools.utils.DimenUtils;

public class DriveWayLinear extends LinearLayout {
    /**
     * Each lane gets a fixed 42dp by 49dp slot. The separator keeps its own image width at the
     * same 49dp height.
     */
    LinearLayout.LayoutParams laneParams;
    LinearLayout.LayoutParams separatorParams;
    /**
     * Arrow resources indexed by background lane type 0 to 21 (22 entries). Used when neither a
     * front lane nor a paired icon applies.
     */
    private final int[] backgroundIconIds = {2131230989, 2131230990, 2131230991, 2131230992, 2131230993, 2131230994, 2131230995,
            2131230996, 2131230997, 2131230998, 2131230999, 2131231000, 2131231001, 2131231002, 2131231003, 2131231004,
            2131231005, 2131231006, 2131231007, 2131231008, 2131231041, 2131231009};
    /**
     * Indexed by front lane type, with the same 22 entries as backgroundIconIds. Many entries
     * match the background ones, such as types 2, 4, 6, 7 and 9 to 12, so those types look the
     * same either way.
     */
    private final int[] frontIconIds = {2131231010, 2131231011, 2131230991, 2131231014, 2131230993, 2131231017, 2131230995,
            2131230996, 2131231024, 2131230998, 2131230999, 2131231000, 2131231001, 2131231033, 2131231003, 2131231004,
            2131231005, 2131231006, 2131231007, 2131231008, 2131231041, 2131231009};

    public DriveWayLinear(Context context) {
        this(context, null);
    }

    public DriveWayLinear(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initLayoutParams(context);
    }

    private void initLayoutParams(Context context) {
        LayoutParams laneLp = new LayoutParams(LayoutParams.WRAP_CONTENT, DimenUtils.dp2px(context, 49.0f));
        this.separatorParams = laneLp;
        LayoutParams l = new LayoutParams(DimenUtils.dp2px(context, 42.0f), DimenUtils.dp2px(context, 49.0f));
        this.laneParams = l;
        laneLp.gravity = 81;
        this.laneParams.gravity = 81;
        setGravity(1);
    }

    /**
     * Builds the separator between adjacent lanes: a fixed image on a solid colour background,
     * sized by separatorParams.
     */
    private View createSeparatorView() {
        ImageView separator = new ImageView(getContext());
        separator.setImageDrawable(getResources().getDrawable(2131231081));
        separator.setBackgroundColor(-16739841);
        return separator;
    }

    public void setLaneInfo(AMapLaneInfo laneInfo) {
        removeAllViews();
        int laneNum = laneInfo.laneCount;
        // 255 marks the end of the valid lanes
        for (int i = 0; i < laneNum; i++) {
            // For example, laneCount 4 with backgroundLane starting {1, 0, 255} leaves laneNum at
            // 2, so only two lanes are drawn.
            if (laneInfo.backgroundLane[i] == 255) {
                laneNum = i;
                break;
            }
        }
        for (int i2 = 0; i2 < laneNum; i2++) {
            int backgroundLane = laneInfo.backgroundLane[i2];
            int frontLane = laneInfo.frontLane[i2];
            int iconId = -1;
            // Icons are chosen in order. A special background type goes through lookupIconRes,
            // which returns a resource id rather than -1. Otherwise a front lane other than 255
            // indexes frontIconIds, and otherwise backgroundIconIds is used. For example,
            // background 1 with front 255 uses backgroundIconIds[1], while background 2 with front
            // 1 uses the paired icon.
            if (hasSpecialIcon(backgroundLane)) {
                iconId = lookupIconRes(backgroundLane, frontLane);
            } else if (hasFrontLane(backgroundLane, frontLane)) {
                iconId = this.frontIconIds[frontLane];
            }
            if (iconId == -1) {
                iconId = this.backgroundIconIds[backgroundLane];
            }
            // The backdrop depends on position: one for a single lane, and otherwise separate ones
            // for the first lane, the last lane and each lane in between. With 3 lanes, indices 0,
            // 1 and 2 get the first, middle and last backdrops.
            addView(createLaneView(iconId, laneNum == 1 ? 2131231086
                            : laneNum > 1 && i2 == 0 ? 2131231085
                            : laneNum > 1 && i2 == laneNum - 1 ? 2131231087 : 2131231084),
                    this.laneParams);
            // A separator follows every lane except the last, so n lanes give 2n−1 children; 3
            // lanes give 5.
            if (laneNum > 1 && i2 < laneNum - 1) {
                addView(createSeparatorView(), this.separatorParams);
            }
        }
    }

    /**
     * Clears each ImageView drawable's callback before removing the views, so the drawables keep
     * no reference to the discarded views, then hides the row. setLaneInfo does not change
     * visibility, so the row must be made visible again before it shows new lanes.
     */
    public void clearLanes() {
        int count = getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View v = getChildAt(i);
                if (v != null && (v instanceof ImageView)) {
                    Drawable d = ((ImageView) v).getDrawable();
                    if (d != null) {
                        d.setCallback(null);
                    }
                }
            }
        }
        removeAllViews();
        setVisibility(View.GONE);
    }

    /**
     * Lane types whose arrow depends on the front type: 2, 4, 6, 7, 9, 10, 11, 12, 14, 16 and
     * every type from 17 up. Type 12 has no branch in lookupIconRes, so it falls back to
     * backgroundIconIds[12].
     */
    private boolean hasSpecialIcon(int laneType) {
        return laneType == 14 || laneType == 2 || laneType == 4 || laneType == 9 || laneType == 10 ||
                laneType == 11 || laneType == 12 || laneType == 6 || laneType == 7 ||
                laneType == 16 || laneType >= 17;
    }

    /**
     * True whenever the front entry is not the 255 marker; the background type is not consulted.
     */
    private boolean hasFrontLane(int laneType, int frontLaneType) {
        return frontLaneType != 255;
    }

    /**
     * Maps a background and front pair to a combined icon. A pair without a branch, such as type 2
     * with front 3, returns backgroundIconIds[laneType]. Types 23 and 21 ignore the front type.
     * Type 19 returns the same three icons as type 7 but matches front 8 where type 7 matches
     * front 1.
     */
    private int lookupIconRes(int laneType, int frontLaneType) {
        int iconId = -1;
        if (laneType == 2) {
            if (frontLaneType == 0) {
                iconId = 2131231012;
            } else if (frontLaneType == 1) {
                iconId = 2131231013;
            }
        } else if (laneType == 4) {
            if (frontLaneType == 0) {
                iconId = 2131231015;
            } else if (frontLaneType == 3) {
                iconId = 2131231016;
            }
        } else if (laneType == 9) {
            if (frontLaneType == 0) {
                iconId = 2131231025;
            } else if (frontLaneType == 5) {
                iconId = 2131231026;
            }
        } else if (laneType == 10) {
            if (frontLaneType == 0) {
                iconId = 2131231027;
            } else if (frontLaneType == 8) {
                iconId = 2131231028;
            }
        } else if (laneType == 6) {
            if (frontLaneType == 1) {
                iconId = 2131231019;
            } else if (frontLaneType == 3) {
                iconId = 2131231020;
            }
        } else if (laneType == 11) {
            if (frontLaneType == 5) {
                iconId = 2131231030;
            } else if (frontLaneType == 1) {
                iconId = 2131231029;
            }
        } else if (laneType == 7) {
            if (frontLaneType == 0) {
                iconId = 2131231021;
            } else if (frontLaneType == 1) {
                iconId = 2131231022;
            } else if (frontLaneType == 3) {
                iconId = 2131231023;
            }
        } else if (laneType == 20 || laneType == 14) {
            if (frontLaneType == 1) {
                iconId = 2131231034;
            } else if (frontLaneType == 5) {
                iconId = 2131231035;
            }
        } else if (laneType == 16) {
            if (frontLaneType == 0) {
                iconId = 2131231036;
            } else if (frontLaneType == 1) {
                iconId = 2131231037;
            } else if (frontLaneType == 5) {
                iconId = 2131231038;
            }
        } else if (laneType == 18) {
            if (frontLaneType == 1) {
                iconId = 2131231039;
            } else if (frontLaneType == 5) {
                iconId = 2131231040;
            }
        } else if (laneType == 17) {
            if (frontLaneType == 8) {
                iconId = 2131231032;
            } else if (frontLaneType == 3) {
                iconId = 2131231031;
            }
        } else if (laneType == 19) {
            if (frontLaneType == 0) {
                iconId = 2131231021;
            } else if (frontLaneType == 8) {
                iconId = 2131231022;
            } else if (frontLaneType == 3) {
                iconId = 2131231023;
            }
        } else if (laneType == 23) {
            iconId = 2131231009;
        } else if (laneType == 21) {
            iconId = 2131231041;
        }
        if (iconId == -1) {
            return this.backgroundIconIds[laneType];
        }
        return iconId;
    }

    /**
     * Layers the arrow over the position backdrop. CENTER_INSIDE scales the arrow down, never up,
     * to fit the fixed lane slot without cropping.
     */
    private View createLaneView(int iconId, int background) {
        ImageView laneView = new ImageView(getContext());
        laneView.setImageDrawable(getResources().getDrawable(iconId));
        laneView.setBackgroundDrawable(getResources().getDrawable(background));
        laneView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return laneView;
    }
}
