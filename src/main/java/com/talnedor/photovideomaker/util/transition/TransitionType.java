/*
 * Lists nineteen transition choices and what each one supplies: a display name passed to the
 * constructor, a preview drawable, a raw resource and a list of TransitionStyle values. Each
 * constant has its own body that overrides the three abstract methods, so a new constant must
 * implement all three. HORIZONTAL_RECT, VERTICAL_RECT, WIND_MILL and CIRCLE_IN return eight or
 * nine styles that include other shapes. The other fifteen each return a one-element list holding
 * only the style of the same name. Every getRawResId body returns R.raw._1.
 */
package com.talnedor.photovideomaker.util.transition;

import com.talnedor.photovideomaker.util.transition.TransitionMasks.TransitionStyle;

import com.photovideo.birthdayvideomaker.R;

import java.util.ArrayList;

/**
 * values() and ordinal() follow the declaration order, so HORIZONTAL_RECT is ordinal 0 and
 * SKEW_RIGHT_MEARGE is ordinal 18.
 */
public enum TransitionType {
    /**
     * Its list has eight entries but seven distinct styles: VERTICAL_RECT sits at index 1 and
     * again at index 4, so it takes two of the eight slots.
     */
    HORIZONTAL_RECT("Horizontal Rect") {
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public ArrayList<TransitionStyle> getCompatibleTransitions() {
            // Each call builds a new list, so a caller can add to or remove from the result
            // without changing what later calls return.
            ArrayList<TransitionStyle> arrayList = new ArrayList<>();
            arrayList.add(TransitionStyle.HORIZONTAL_RECT);
            arrayList.add(TransitionStyle.VERTICAL_RECT);
            arrayList.add(TransitionStyle.SQUARE_IN);
            arrayList.add(TransitionStyle.CIRCLE_IN);
            arrayList.add(TransitionStyle.VERTICAL_RECT);
            arrayList.add(TransitionStyle.WIND_MILL);
            arrayList.add(TransitionStyle.OPEN_DOOR);
            arrayList.add(TransitionStyle.CIRCLE_OUT);
            return arrayList;
        }

        // Drawable ids come from the generated R class and are fixed at build time, so each call
        // returns the same int.
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getPreviewResId() {
            return R.drawable.vertical_rect;
        }

        // Every constant returns this same raw resource, so the raw id does not tell one
        // transition from another.
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getRawResId() {
            return R.raw._1;
        }
    },
    /**
     * Nine entries but eight distinct styles: HORIZONTAL_RECT appears at index 1 and again at
     * index 4. This is the longest list in the enum.
     */
    VERTICAL_RECT("Vertical rect") {
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public ArrayList<TransitionStyle> getCompatibleTransitions() {
            // As in every list here, index 0 holds the constant's own style. Positions 1 to 8 add
            // seven other shapes.
            ArrayList<TransitionStyle> arrayList = new ArrayList<>();
            arrayList.add(TransitionStyle.VERTICAL_RECT);
            arrayList.add(TransitionStyle.HORIZONTAL_RECT);
            arrayList.add(TransitionStyle.CIRCLE_IN);
            arrayList.add(TransitionStyle.OPEN_DOOR);
            arrayList.add(TransitionStyle.HORIZONTAL_RECT);
            arrayList.add(TransitionStyle.PIN_WHEEL);
            arrayList.add(TransitionStyle.FOUR_TRIANGLE);
            arrayList.add(TransitionStyle.SQUARE_IN);
            arrayList.add(TransitionStyle.WIND_MILL);
            return arrayList;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getPreviewResId() {
            return R.drawable.hor_ran;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getRawResId() {
            return R.raw._1;
        }
    },
    /**
     * Its display name is the literal text WIND_MILL, so getDisplayName returns the same text as
     * name() for this constant alone.
     */
    WIND_MILL("WIND_MILL") {
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public ArrayList<TransitionStyle> getCompatibleTransitions() {
            // Eight entries: WIND_MILL sits at index 0 and again at index 4, so its own style
            // takes two of the eight slots. The other six entries are DIAMOND_OUT, OPEN_DOOR,
            // HORIZONTAL_RECT, PIN_WHEEL, FOUR_TRIANGLE and SQUARE_IN.
            ArrayList<TransitionStyle> arrayList = new ArrayList<>();
            arrayList.add(TransitionStyle.WIND_MILL);
            arrayList.add(TransitionStyle.DIAMOND_OUT);
            arrayList.add(TransitionStyle.OPEN_DOOR);
            arrayList.add(TransitionStyle.HORIZONTAL_RECT);
            arrayList.add(TransitionStyle.WIND_MILL);
            arrayList.add(TransitionStyle.PIN_WHEEL);
            arrayList.add(TransitionStyle.FOUR_TRIANGLE);
            arrayList.add(TransitionStyle.SQUARE_IN);
            return arrayList;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getPreviewResId() {
            return R.drawable.fan2;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getRawResId() {
            return R.raw._1;
        }
    },
    /**
     * Eight entries, with HORIZONTAL_RECT at index 1 and 4. In all four multi-style lists, index 4
     * repeats a style already listed earlier. CIRCLE_IN's own style is also offered by the
     * HORIZONTAL_RECT and VERTICAL_RECT lists.
     */
    CIRCLE_IN("Circle In") {
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public ArrayList<TransitionStyle> getCompatibleTransitions() {
            ArrayList<TransitionStyle> arrayList = new ArrayList<>();
            arrayList.add(TransitionStyle.CIRCLE_IN);
            arrayList.add(TransitionStyle.HORIZONTAL_RECT);
            arrayList.add(TransitionStyle.DIAMOND_OUT);
            arrayList.add(TransitionStyle.PIN_WHEEL);
            arrayList.add(TransitionStyle.HORIZONTAL_RECT);
            arrayList.add(TransitionStyle.WIND_MILL);
            arrayList.add(TransitionStyle.FOUR_TRIANGLE);
            arrayList.add(TransitionStyle.VERTICAL_RECT);
            return arrayList;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getPreviewResId() {
            return R.drawable.circle_in;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getRawResId() {
            return R.raw._1;
        }
    },
    /**
     * This is the first of the fifteen constants whose list holds only their own style, so a
     * caller choosing among its styles has exactly one choice. The SQUARE_IN style is also offered
     * by the HORIZONTAL_RECT, VERTICAL_RECT and WIND_MILL lists.
     */
    SQUARE_IN("Square In") {
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public ArrayList<TransitionStyle> getCompatibleTransitions() {
            ArrayList<TransitionStyle> arrayList = new ArrayList<>();
            arrayList.add(TransitionStyle.SQUARE_IN);
            return arrayList;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getPreviewResId() {
            return R.drawable.square_in;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getRawResId() {
            return R.raw._1;
        }
    },
    /**
     * No other constant's list includes SQUARE_OUT, so this list is the only place it appears.
     */
    SQUARE_OUT("Square Out") {
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public ArrayList<TransitionStyle> getCompatibleTransitions() {
            ArrayList<TransitionStyle> arrayList = new ArrayList<>();
            arrayList.add(TransitionStyle.SQUARE_OUT);
            return arrayList;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getPreviewResId() {
            return R.drawable.square_out;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getRawResId() {
            return R.raw._1;
        }
    },
    /**
     * OPEN_DOOR is also offered by the HORIZONTAL_RECT, VERTICAL_RECT and WIND_MILL lists, but not
     * by CIRCLE_IN.
     */
    OPEN_DOOR("Open Door") {
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public ArrayList<TransitionStyle> getCompatibleTransitions() {
            ArrayList<TransitionStyle> arrayList = new ArrayList<>();
            arrayList.add(TransitionStyle.OPEN_DOOR);
            return arrayList;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getPreviewResId() {
            return R.drawable.open_door;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getRawResId() {
            return R.raw._1;
        }
    },
    /**
     * No other list includes ECLIPSE_IN.
     */
    ECLIPSE_IN("Eclipse In") {
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public ArrayList<TransitionStyle> getCompatibleTransitions() {
            ArrayList<TransitionStyle> arrayList = new ArrayList<>();
            arrayList.add(TransitionStyle.ECLIPSE_IN);
            return arrayList;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getPreviewResId() {
            return R.drawable.eclipse_in;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getRawResId() {
            return R.raw._1;
        }
    },
    /**
     * Of the two diamond styles, only DIAMOND_OUT appears in other lists, so DIAMOND_IN is
     * returned only here.
     */
    DIAMOND_IN("Diamond In") {
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public ArrayList<TransitionStyle> getCompatibleTransitions() {
            ArrayList<TransitionStyle> arrayList = new ArrayList<>();
            arrayList.add(TransitionStyle.DIAMOND_IN);
            return arrayList;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getPreviewResId() {
            return R.drawable.daimond_in;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getRawResId() {
            return R.raw._1;
        }
    },
    /**
     * DIAMOND_OUT is also offered by the WIND_MILL and CIRCLE_IN lists.
     */
    DIAMOND_OUT("Diamond out") {
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public ArrayList<TransitionStyle> getCompatibleTransitions() {
            ArrayList<TransitionStyle> arrayList = new ArrayList<>();
            arrayList.add(TransitionStyle.DIAMOND_OUT);
            return arrayList;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getPreviewResId() {
            return R.drawable.daimond_out;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getRawResId() {
            return R.raw._1;
        }
    },
    /**
     * FOUR_TRIANGLE is also offered by the VERTICAL_RECT, WIND_MILL and CIRCLE_IN lists.
     */
    FOUR_TRIANGLE("Four Triangle") {
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public ArrayList<TransitionStyle> getCompatibleTransitions() {
            ArrayList<TransitionStyle> arrayList = new ArrayList<>();
            arrayList.add(TransitionStyle.FOUR_TRIANGLE);
            return arrayList;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getPreviewResId() {
            return R.drawable.four_train;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getRawResId() {
            return R.raw._1;
        }
    },
    /**
     * PIN_WHEEL appears in the same three other lists as FOUR_TRIANGLE: VERTICAL_RECT, WIND_MILL
     * and CIRCLE_IN.
     */
    PIN_WHEEL("Pin Wheel") {
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public ArrayList<TransitionStyle> getCompatibleTransitions() {
            ArrayList<TransitionStyle> arrayList = new ArrayList<>();
            arrayList.add(TransitionStyle.PIN_WHEEL);
            return arrayList;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getPreviewResId() {
            return R.drawable.pin_wheel;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getRawResId() {
            return R.raw._1;
        }
    },
    /**
     * No other list includes RECT_RANDOM.
     */
    RECT_RANDOM("Rect Random") {
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public ArrayList<TransitionStyle> getCompatibleTransitions() {
            ArrayList<TransitionStyle> arrayList = new ArrayList<>();
            arrayList.add(TransitionStyle.RECT_RANDOM);
            return arrayList;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getPreviewResId() {
            return R.drawable.rect_rand;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getRawResId() {
            return R.raw._1;
        }
    },
    /**
     * No other list includes CIRCLE_LEFT_BOTTOM.
     */
    CIRCLE_LEFT_BOTTOM("Circle Left Bottom") {
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public ArrayList<TransitionStyle> getCompatibleTransitions() {
            ArrayList<TransitionStyle> arrayList = new ArrayList<>();
            arrayList.add(TransitionStyle.CIRCLE_LEFT_BOTTOM);
            return arrayList;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getPreviewResId() {
            return R.drawable.circle_left_up;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getRawResId() {
            return R.raw._1;
        }
    },
    /**
     * Of the other lists, only HORIZONTAL_RECT's includes CIRCLE_OUT, as its last entry at index
     * 7.
     */
    CIRCLE_OUT("Circle Out") {
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public ArrayList<TransitionStyle> getCompatibleTransitions() {
            ArrayList<TransitionStyle> arrayList = new ArrayList<>();
            arrayList.add(TransitionStyle.CIRCLE_OUT);
            return arrayList;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getPreviewResId() {
            return R.drawable.circle_out;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getRawResId() {
            return R.raw._1;
        }
    },
    /**
     * No other list includes CIRCLE_RIGHT_BOTTOM.
     */
    CIRCLE_RIGHT_BOTTOM("Circle Right Bottom") {
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public ArrayList<TransitionStyle> getCompatibleTransitions() {
            ArrayList<TransitionStyle> arrayList = new ArrayList<>();
            arrayList.add(TransitionStyle.CIRCLE_RIGHT_BOTTOM);
            return arrayList;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getPreviewResId() {
            return R.drawable.circle_right_bottom;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getRawResId() {
            return R.raw._1;
        }
    },
    /**
     * No other list includes HORIZONTAL_COLUMN_DOWNMASK.
     */
    HORIZONTAL_COLUMN_DOWNMASK("Horizontal column downmask") {
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public ArrayList<TransitionStyle> getCompatibleTransitions() {
            ArrayList<TransitionStyle> arrayList = new ArrayList<>();
            arrayList.add(TransitionStyle.HORIZONTAL_COLUMN_DOWNMASK);
            return arrayList;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getPreviewResId() {
            return R.drawable.hori_column;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getRawResId() {
            return R.raw._1;
        }
    },
    /**
     * SKEW_LEFT_MEARGE and SKEW_RIGHT_MEARGE each appear only in their own one-element list.
     */
    SKEW_LEFT_MEARGE("Skew Left Mearge") {
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public ArrayList<TransitionStyle> getCompatibleTransitions() {
            ArrayList<TransitionStyle> arrayList = new ArrayList<>();
            arrayList.add(TransitionStyle.SKEW_LEFT_MEARGE);
            return arrayList;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getPreviewResId() {
            return R.drawable.skew_left_close;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getRawResId() {
            return R.raw._1;
        }
    },
    SKEW_RIGHT_MEARGE("Skew Right Mearge") {
        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public ArrayList<TransitionStyle> getCompatibleTransitions() {
            ArrayList<TransitionStyle> arrayList = new ArrayList<>();
            arrayList.add(TransitionStyle.SKEW_RIGHT_MEARGE);
            return arrayList;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getPreviewResId() {
            return R.drawable.skew_right_open;
        }

        @Override // com.talnedor.photovideomaker.util.transition.TransitionType
        public int getRawResId() {
            return R.raw._1;
        }
    };

    /**
     * Package-private and not final, so code in this package can reassign it; otherwise it holds
     * the constructor's argument.
     */
    String displayName = "";

    /**
     * An enum constructor runs once for each constant when the enum class initializes, taking the
     * literal written beside that constant.
     */
    TransitionType(String str) {
        this.displayName = str;
    }

    /**
     * Implemented by every constant; the returned list always has that constant's own style at
     * index 0.
     */
    public abstract ArrayList<TransitionStyle> getCompatibleTransitions();

    /**
     * Returns the readable label. It differs from name() for every constant except WIND_MILL, e.g.
     * "Circle In" for CIRCLE_IN.
     */
    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * Each constant returns its own drawable id for the preview image.
     */
    public abstract int getPreviewResId();

    /**
     * Each constant returns a raw resource id; in the constants above every one is R.raw._1.
     */
    public abstract int getRawResId();
}
